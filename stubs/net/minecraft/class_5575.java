// Stand-in for Minecraft's TypeFilter (intermediary class_5575).
package net.minecraft;

public interface class_5575<B, T extends B> {
    static <B, T extends B> class_5575<B, T> method_55374(Class<T> type) {
        return new class_5575<>() {
            @Override
            public T method_31796(B object) {
                return type.isInstance(object) ? type.cast(object) : null;
            }
        };
    }

    // Returns the object as T, or null when it is not one.
    T method_31796(B object);
}
