// Stand-in for Minecraft's PlayerSkinDrawer (intermediary class_7532): a head is its face and hat regions of the skin.
package net.minecraft;

public class class_7532 {
    public static void method_44445(class_332 context, class_2960 texture, int x, int y, int size, boolean hatVisible, boolean upsideDown) {
        int v = 8 + (upsideDown ? 8 : 0);
        int regionHeight = 8 * (upsideDown ? -1 : 1);
        context.method_25293(texture, x, y, size, size, 8.0F, v, 8, regionHeight, 64, 64);
        if (hatVisible) context.method_25293(texture, x, y, size, size, 40.0F, v, 8, regionHeight, 64, 64);
    }
}
