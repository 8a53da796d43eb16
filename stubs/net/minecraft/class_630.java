// Stand-in for Minecraft's ModelPart (intermediary class_630): pivot, angles and named children; draws nothing.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;
    private final Map<String, class_630> field_3661;

    public class_630(Map<String, class_630> children) {
        this.field_3661 = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = field_3661.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_32085(class_5603 transform) {
        this.field_3657 = transform.field_27702;
        this.field_3656 = transform.field_27703;
        this.field_3655 = transform.field_27704;
        this.field_3654 = transform.field_27705;
        this.field_3675 = transform.field_27706;
        this.field_3674 = transform.field_27707;
    }

    // Visits this part and its children as Minecraft's render does; the stand-in only reports each part.
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (!field_3665) return;
        // Unlike Minecraft, the stack is not pushed and this part's pivot and angles are not
        // applied.
        vertices.hostPart(this, matrices);
        for (class_630 child : field_3661.values()) child.method_22699(matrices, vertices, light, overlay, color);
    }
}
