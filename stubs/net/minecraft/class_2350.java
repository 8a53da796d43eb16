// Stand-in for Minecraft's Direction (intermediary class_2350): the six faces, in Minecraft's order.
package net.minecraft;

public enum class_2350 {
    field_11033(1, -1), // DOWN
    field_11036(0, -1), // UP
    field_11043(3, 2), // NORTH
    field_11035(2, 0), // SOUTH
    field_11039(5, 1), // WEST
    field_11034(4, 3); // EAST

    private final int field_11031; // idOpposite
    private final int field_11030; // idHorizontal

    class_2350(int idOpposite, int idHorizontal) {
        this.field_11031 = idOpposite;
        this.field_11030 = idHorizontal;
    }

    public class_2350 method_10153() {
        return values()[field_11031];
    }

    // Horizontal index 0..3 is south, west, north, east, a quarter turn of yaw each.
    public static class_2350 method_10150(double rotation) {
        int index = Math.floorMod((int) Math.floor(rotation / 90.0 + 0.5), 4);
        for (class_2350 d : values()) if (d.field_11030 == index) return d;
        throw new IllegalStateException();
    }
}
