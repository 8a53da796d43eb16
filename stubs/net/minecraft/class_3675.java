// Stand-in for Minecraft's InputUtil (intermediary class_3675): key types and keys, one Key object per code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    // Stand-in for Minecraft's InputUtil.Type (intermediary class_3675$class_307).
    public enum class_307 {
        field_1668; // KEYSYM

        private final Map<Integer, class_306> field_1674 = new HashMap<>(); // map

        public class_306 method_1447(int code) {
            return field_1674.computeIfAbsent(code, class_306::new);
        }
    }

    // Stand-in for Minecraft's InputUtil.Key (intermediary class_3675$class_306).
    public static final class class_306 {
        private final int field_1665; // code

        class_306(int code) {
            this.field_1665 = code;
        }

        public int method_1444() {
            return field_1665;
        }
    }
}
