// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779), with its constant ONE.
package net.minecraft;

public interface class_9779 {
    class_9779 field_51956 = new class_9779() { // ONE: a frame of exactly one tick
        @Override
        public float method_60636() {
            return 1.0F;
        }

        @Override
        public float method_60638() {
            return 1.0F;
        }
    };

    float method_60636();

    float method_60638();
}
