// Stand-in for Minecraft's NbtCompound (intermediary class_2487): NBT type 10, named elements.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> field_11515 = new LinkedHashMap<>(); // entries

    @Override
    public byte method_10711() {
        return 10;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return field_11515.put(key, element);
    }

    public void method_10548(String key, float value) {
        method_10566(key, class_2494.method_23244(value));
    }

    // Missing keys and other types read as zero, an empty compound or an empty list, as in Minecraft.
    public float method_10583(String key) {
        class_2520 e = field_11515.get(key);
        if (e instanceof class_2494 f) return f.field_11523;
        if (e instanceof class_2489 d) return (float) d.field_11520;
        // Int or long tags read 0 here; Minecraft converts any numeric tag.
        return 0.0F;
    }

    public class_2487 method_10562(String key) {
        return field_11515.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        if (field_11515.get(key) instanceof class_2499 list && (list.isEmpty() || list.heldType() == type)) return list;
        return new class_2499();
    }
}
