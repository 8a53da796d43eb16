// Stand-in for Minecraft's BlockEntityRendererFactories (intermediary class_5616): the renderer factory per block entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> field_27752 = new HashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        field_27752.put(type, factory);
    }

    // Host hook: makes the renderer for a type, as Minecraft does on resource reload; null when none is registered.
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> class_827<T> hostCreate(class_2591<T> type) {
        class_5614<T> factory = (class_5614<T>) field_27752.get(type);
        return factory == null ? null : factory.create(new class_5614.class_5615());
    }
}
