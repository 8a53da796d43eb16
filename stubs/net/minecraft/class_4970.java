// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): settings and the placement hooks blocks override.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 field_23155; // settings

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    // Stand-in for AbstractBlock.Settings (intermediary class_4970$class_2251).
    public static class class_2251 {
        /**
         * Minecraft's settings also carry hardness, sounds, collision and other block properties;
         * this stub records only whether the block is opaque.
         */
        private boolean field_20721 = true; // opaque

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_22488() {
            this.field_20721 = false;
            return this;
        }
    }

    // Stand-in for AbstractBlock.AbstractBlockState (intermediary class_4970$class_4971): hands world changes to its block.
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() {
            return field_24739;
        }

        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            field_24739.method_9615((class_2680) this, world, pos, oldState, notify);
        }

        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            field_24739.method_9536((class_2680) this, world, pos, newState, moved);
        }
    }
}
