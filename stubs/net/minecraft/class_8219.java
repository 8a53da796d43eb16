// Stand-in for Minecraft's CreditsAndAttributionScreen (intermediary class_8219): only opened by the title screen mixin, never here.
package net.minecraft;

public class class_8219 extends class_437 {
    /**
     * The parent is dropped; Minecraft's screen keeps it to go back to on close.
     */
    public class_8219(class_437 parent) {
        super(class_2561.method_43471("credits_and_attribution.screen.title"));
    }
}
