// Stand-in for Minecraft's NbtFloat (intermediary class_2494): NBT type 5.
package net.minecraft;

public class class_2494 implements class_2520 {
    final float field_11523; // value

    private class_2494(float value) {
        this.field_11523 = value;
    }

    public static class_2494 method_23244(float value) {
        return new class_2494(value);
    }

    @Override
    public byte method_10711() {
        return 5;
    }
}
