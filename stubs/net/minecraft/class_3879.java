// Stand-in for Minecraft's Model (intermediary class_3879): the layer factory and the render entry points.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3879 {
    protected final Function<class_2960, class_1921> field_21343;

    public class_3879(Function<class_2960, class_1921> layerFactory) {
        this.field_21343 = layerFactory;
    }

    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);

    // -1 is opaque white, the colour Minecraft passes when none is given.
    public final void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        method_2828(matrices, vertices, light, overlay, -1);
    }
}
