// Stand-in for Minecraft's Item (intermediary class_1792): a registered item; using it on a block does nothing by default.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    // Stand-in for Item.Settings (intermediary class_1792$class_1793); no setting is read here.
    public static class class_1793 {
    }
}
