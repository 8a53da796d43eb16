// Stand-in for Minecraft's RegistryKey (intermediary class_5321): a registry id plus a value id, interned as in Minecraft.
package net.minecraft;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class class_5321<T> {
    /**
     * Minecraft's intern map holds keys by weak reference; this plain map keeps every key it makes
     * for the program's life.
     */
    private static final ConcurrentMap<List<class_2960>, class_5321<?>> field_25136 = new ConcurrentHashMap<>(); // INSTANCES
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");

    private final class_2960 field_25137; // registry
    private final class_2960 field_25138; // value

    private class_5321(class_2960 registry, class_2960 value) {
        this.field_25137 = registry;
        this.field_25138 = value;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) field_25136.computeIfAbsent(List.of(registry, value), k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return intern(registry.field_25138, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return intern(ROOT, registry);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + field_25137 + " / " + field_25138 + "]";
    }
}
