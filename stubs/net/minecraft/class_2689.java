// Stand-in for Minecraft's StateManager (intermediary class_2689): every state of a block, one per combination of values.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> field_12315; // states

    private class_2689(List<S> states) {
        this.field_12315 = states;
    }

    public S method_11664() {
        return field_12315.getFirst();
    }

    // Stand-in for StateManager.Builder (intermediary class_2689$class_2690).
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O field_12318; // owner
        private final Map<String, class_2769<?>> field_12319 = new LinkedHashMap<>(); // namedProperties

        public class_2690(O owner) {
            this.field_12318 = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // A repeated name silently replaces the earlier property here; Minecraft's Builder.add
            // throws on a duplicate name and also checks names and value counts.
            for (class_2769<?> property : properties) field_12319.put(property.method_11899(), property);
            return this;
        }

        // Host form of Minecraft's build (which also takes the default-state getter and a codec).
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(Map.of());
            for (class_2769<?> property : field_12319.values()) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                    for (Comparable<?> value : property.method_11898()) {
                        Map<class_2769<?>, Comparable<?>> m = new HashMap<>(combo);
                        m.put(property, value);
                        next.add(m);
                    }
                }
                combos = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                S state = factory.apply(field_12318, Map.copyOf(combo));
                state.field_24741 = table;
                table.put(combo, state);
                states.add(state);
            }
            return new class_2689<>(states);
        }
    }
}
