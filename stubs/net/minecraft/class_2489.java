// Stand-in for Minecraft's NbtDouble (intermediary class_2489): NBT type 6.
package net.minecraft;

public class class_2489 implements class_2520 {
    final double field_11520; // value

    private class_2489(double value) {
        this.field_11520 = value;
    }

    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    @Override
    public byte method_10711() {
        return 6;
    }
}
