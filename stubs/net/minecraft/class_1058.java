// Stand-in for Minecraft's Sprite (intermediary class_1058): which texture of which atlas; no pixels.
package net.minecraft;

public class class_1058 {
    private final class_2960 field_40552;
    private final class_2960 textureId;

    public class_1058(class_2960 atlasId, class_2960 textureId) {
        this.field_40552 = atlasId;
        this.textureId = textureId;
    }

    @Override
    public String toString() {
        return "Sprite{" + textureId + " in " + field_40552 + "}";
    }
}
