// Stand-in for Minecraft's Window (intermediary class_1041): only its scaled (GUI) size.
package net.minecraft;

public class class_1041 {
    private final int field_5180; // scaledWidth
    private final int field_5194; // scaledHeight

    public class_1041(int scaledWidth, int scaledHeight) {
        this.field_5180 = scaledWidth;
        this.field_5194 = scaledHeight;
    }

    public int method_4486() {
        return field_5180;
    }

    public int method_4502() {
        return field_5194;
    }
}
