// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): takes no vertices.
package net.minecraft;

public interface class_4588 {
    // Host hook: class_630 hands each part it draws here with the matrices it is drawn under, so a test can see what
    // was drawn, how it was turned and where.
    default void hostPart(class_630 part, class_4587 matrices) {
    }
}
