// Stand-in for Minecraft's DrawContext (intermediary class_332): keeps each draw call as a line, in screen coordinates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.systems.RenderSystem;

import org.joml.Vector3f;

public class class_332 {
    private final class_310 field_44656; // client
    private final class_4587 field_44657 = new class_4587(); // matrices
    // "texture ID X Y W H", "text "STRING" X Y", "fill X Y W H #ARGB", ... in drawing order; a shader colour other
    // than white is added as " tint R G B A".
    public final List<String> lines = new ArrayList<>();

    public class_332(class_310 client) {
        this.field_44656 = client;
    }

    public int method_51421() {
        return field_44656.method_22683().method_4486();
    }

    public int method_51443() {
        return field_44656.method_22683().method_4502();
    }

    public class_4587 method_51448() {
        return field_44657;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // u, v and the texture size are not recorded; Minecraft draws that region.
        add("texture " + texture + " " + rect(x, y, width, height));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        add("texture " + texture + " " + rect(x, y, width, height));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        add("fill " + rect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)) + String.format(" #%08X", color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        add("border " + rect(x, y, width, height) + String.format(" #%08X", color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        add("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " " + rect(x, y, 16, 16));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    // Returns the x after the text, one more with a shadow, as Minecraft's does.
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        Vector3f at = at(x, y);
        // Colour and shadow are not recorded, though Minecraft draws the text in them.
        add("text \"" + text + "\" " + Math.round(at.x) + " " + Math.round(at.y));
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    private void add(String line) {
        float[] c = RenderSystem.getShaderColor();
        lines.add(c[0] == 1 && c[1] == 1 && c[2] == 1 && c[3] == 1 ? line
                : line + String.format(Locale.ROOT, " tint %.2f %.2f %.2f %.2f", c[0], c[1], c[2], c[3]));
    }

    // The rectangle after the current matrix: "X Y W H".
    private String rect(int x, int y, int width, int height) {
        Vector3f a = at(x, y);
        Vector3f b = at(x + width, y + height);
        return Math.round(Math.min(a.x, b.x)) + " " + Math.round(Math.min(a.y, b.y)) + " "
                + Math.round(Math.abs(b.x - a.x)) + " " + Math.round(Math.abs(b.y - a.y));
    }

    private Vector3f at(int x, int y) {
        return field_44657.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
    }
}
