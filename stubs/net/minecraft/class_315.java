// Stand-in for Minecraft's GameOptions (intermediary class_315): the options the mod's mixins touch.
package net.minecraft;

public class class_315 {
    public boolean field_1842; // hudHidden
    public boolean field_1914; // smoothCameraEnabled
    private class_5498 field_26677 = class_5498.field_26664; // perspective

    public void method_31043(class_5498 perspective) {
        this.field_26677 = perspective;
    }
}
