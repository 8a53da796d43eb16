// Stand-in for Minecraft's OptionsScreen (intermediary class_429): only opened by the title screen mixin, never here.
package net.minecraft;

public class class_429 extends class_437 {
    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43471("options.title"));
    }
}
