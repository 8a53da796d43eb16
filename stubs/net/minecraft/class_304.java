// Stand-in for Minecraft's KeyBinding (intermediary class_304): counts presses of its key until they are consumed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>(); // KEY_TO_BINDINGS
    private final String field_1660; // translationKey
    private final String field_1659; // category
    private final class_3675.class_306 field_1654; // defaultKey
    private int field_1661; // timesPressed

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.field_1660 = translationKey;
        this.field_1659 = category;
        this.field_1654 = type.method_1447(code);
        field_1658.put(field_1654, this);
    }

    // Called by the client for a key pressed while no screen is open.
    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = field_1658.get(key);
        if (binding != null) binding.field_1661++;
    }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }

    public String method_1431() {
        return field_1660;
    }

    public String method_1423() {
        return field_1659;
    }

    public class_3675.class_306 method_1429() {
        return field_1654;
    }
}
