// Stand-in for Minecraft's MathHelper (intermediary class_3532): the helpers the mod calls.
package net.minecraft;

public class class_3532 {
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    // Maps value from [oldStart, oldEnd] to [newStart, newEnd], clamped to the new range.
    public static float method_37958(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        float delta = method_15363((value - oldStart) / (oldEnd - oldStart), 0.0F, 1.0F);
        return newStart + delta * (newEnd - newStart);
    }
}
