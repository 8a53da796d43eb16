// Stand-in for Minecraft's SelectWorldScreen (intermediary class_526): only opened by the title screen mixin, never here.
package net.minecraft;

public class class_526 extends class_437 {
    public class_526(class_437 parent) {
        super(class_2561.method_43471("selectWorld.title"));
    }
}
