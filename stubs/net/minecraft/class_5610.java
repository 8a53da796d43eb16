// Stand-in for Minecraft's ModelPartData (intermediary class_5610): a part's transform and named children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    private final class_5603 transform;
    private final Map<String, class_5610> field_27730 = new LinkedHashMap<>();

    class_5610(class_5603 transform) {
        this.transform = transform;
    }

    // A part added again under the same name keeps the old one's children, as in Minecraft.
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        // The builder is ignored, so no cuboids are kept, unlike Minecraft.
        class_5610 child = new class_5610(transform);
        class_5610 old = field_27730.put(name, child);
        if (old != null) child.field_27730.putAll(old.field_27730);
        return child;
    }

    public class_630 method_32112(int textureWidth, int textureHeight) {
        Map<String, class_630> children = new LinkedHashMap<>();
        field_27730.forEach((name, data) -> children.put(name, data.method_32112(textureWidth, textureHeight)));
        class_630 part = new class_630(children);
        part.method_32085(transform);
        return part;
    }
}
