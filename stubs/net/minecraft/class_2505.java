// Stand-in for Minecraft's NbtSizeTracker (intermediary class_2505): the limits a read is given (not enforced here).
package net.minecraft;

public class class_2505 {
    private final long field_11557; // maxBytes
    private final int field_46209; // maxDepth

    public class_2505(long maxBytes, int maxDepth) {
        this.field_11557 = maxBytes;
        this.field_46209 = maxDepth;
    }
}
