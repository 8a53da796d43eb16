// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): takes no vertices.
package net.minecraft;

public interface class_4588 {
    // Host hook: class_630 hands each part it draws here, so a test can see what was drawn and how it was turned.
    default void hostPart(class_630 part) {
    }
}
