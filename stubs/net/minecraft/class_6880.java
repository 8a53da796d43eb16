// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a handle on a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    // Stand-in for RegistryEntry.Reference (intermediary class_6880$class_6883).
    class class_6883<T> implements class_6880<T> {
        private final T field_36453; // value

        public class_6883(T value) {
            this.field_36453 = value;
        }

        @Override
        public T comp_349() {
            return field_36453;
        }
    }
}
