// Stand-in for Minecraft's State (intermediary class_2688): property values, and the sibling states `with` moves between.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739; // owner
    private final Map<class_2769<?>, Comparable<?>> field_24738; // propertyMap
    // withTable: every state of the owner by its values, filled by the StateManager.
    Map<Map<class_2769<?>, Comparable<?>>, S> field_24741;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.field_24738 = entries;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = field_24738.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!field_24738.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(field_24738);
        wanted.put(property, value);
        S state = field_24741.get(wanted);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
        return state;
    }

    @Override
    public String toString() {
        // Prints the map in braces, where Minecraft prints owner[name=value,...] with each
        // property by name.
        return field_24739 + (field_24738.isEmpty() ? "" : field_24738.toString());
    }
}
