// Stand-in for Minecraft's TextRenderer (intermediary class_327): every glyph is 6 wide and 9 high.
package net.minecraft;

public class class_327 {
    public static final int GLYPH_WIDTH = 6;
    public final int field_2000 = 9; // fontHeight

    public int method_1727(String text) {
        return text.length() * GLYPH_WIDTH;
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }
}
