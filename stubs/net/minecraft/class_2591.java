// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): the factory and the blocks it serves.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> field_11892; // factory
    private final Set<class_2248> field_19315; // blocks

    private class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.field_11892 = factory;
        this.field_19315 = blocks;
    }

    // Stand-in for BlockEntityType.BlockEntityFactory (intermediary class_2591$class_5559).
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    // Stand-in for BlockEntityType.Builder (intermediary class_2591$class_2592).
    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> field_11915; // factory
        private final Set<class_2248> field_19316; // blocks

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.field_11915 = factory;
            this.field_19316 = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            // A block listed twice throws here (Set.of); Minecraft's builder keeps one copy.
            return new class_2592<>(factory, Set.of(blocks));
        }

        // Fabric API's build() without a data-fixer type (Minecraft's own build takes one).
        public class_2591<T> build() {
            return new class_2591<>(field_11915, field_19316);
        }
    }
}
