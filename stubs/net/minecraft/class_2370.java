// Stand-in for Minecraft's SimpleRegistry (intermediary class_2370): entries kept by id in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    // Minecraft's MutableRegistry.add: a second entry under one id is an error.
    void add(class_2960 id, T entry) {
        // This stub has no frozen-registry check, unlike Minecraft, which refuses any addition
        // once the registry is frozen.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key);
        if (idOf.containsKey(entry)) throw new IllegalStateException("Adding duplicate value '" + entry + "' to registry " + key);
        byId.put(id, entry);
        idOf.put(entry, id);
    }

    @Override
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    @Override
    public class_2960 method_10221(T value) {
        return idOf.get(value);
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key + " (" + byId.size() + ")]";
    }
}
