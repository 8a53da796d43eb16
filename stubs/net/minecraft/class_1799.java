// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1792 field_8038; // item
    private int field_8031; // count
    private final Map<class_9331<?>, Object> field_49270 = new HashMap<>(); // components

    public class_1799(class_1935 item) {
        this.field_8038 = item.method_8389();
        this.field_8031 = 1;
    }

    public class_1792 method_7909() {
        return field_8038;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) field_49270.put(type, value);
    }
}
