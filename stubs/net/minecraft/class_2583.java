// Stand-in for Minecraft's Style (intermediary class_2583): colour, bold and font of a text; immutable.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null); // EMPTY

    private final Integer field_11855; // color, as RGB
    private final Boolean field_11856; // bold
    private final class_2960 field_24361; // font

    private class_2583(Integer color, Boolean bold, class_2960 font) {
        this.field_11855 = color;
        this.field_11856 = bold;
        this.field_24361 = font;
    }

    // Host side of MutableText.withColor (Minecraft goes through TextColor).
    class_2583 withColor(int rgb) {
        return new class_2583(rgb & 0xFFFFFF, field_11856, field_24361);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(field_11855, bold, field_24361);
    }

    public class_2583 method_27704(class_2960 font) {
        return new class_2583(field_11855, field_11856, font);
    }

    // The default font when none is set, as in Minecraft.
    public class_2960 method_27708() {
        return field_24361 != null ? field_24361 : class_2960.method_60655("minecraft", "default");
    }
}
