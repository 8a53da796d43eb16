// Stand-in for Minecraft's Vec2f (intermediary class_241): an immutable 2D float vector.
package net.minecraft;

public class class_241 {
    public final float field_1343; // x
    public final float field_1342; // y

    public class_241(float x, float y) {
        this.field_1343 = x;
        this.field_1342 = y;
    }

    // As in Minecraft: a vector too short to normalize comes back as zero.
    public class_241 method_35581() {
        float length = (float) Math.sqrt(field_1343 * field_1343 + field_1342 * field_1342);
        return length < 1.0E-4F ? new class_241(0, 0) : new class_241(field_1343 / length, field_1342 / length);
    }

    public class_241 method_35582(float value) {
        return new class_241(field_1343 * value, field_1342 * value);
    }
}
