// Stand-in for Minecraft's TextIconButtonWidget (intermediary class_8662): a button with an icon; the icon is not kept here.
package net.minecraft;

public class class_8662 extends class_4185 {
    protected class_8662(int width, int height, class_2561 message, class_4241 onPress) {
        super(0, 0, width, height, message, onPress);
    }

    public static class_8663 method_52723(class_2561 message, class_4241 onPress, boolean hideText) {
        return new class_8663(message, onPress);
    }

    // Stand-in for Minecraft's TextIconButtonWidget.Builder (intermediary class_8662$class_8663).
    public static class class_8663 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int width = 150;

        class_8663(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_8663 method_52725(int width) {
            this.width = width;
            return this;
        }

        /**
         * The texture and its size are dropped here, unlike Minecraft, which keeps them and draws
         * them as the button's icon.
         */
        public class_8663 method_52727(class_2960 texture, int textureWidth, int textureHeight) {
            return this;
        }

        public class_8662 method_52724() {
            return new class_8662(width, 20, message, onPress);
        }
    }
}
