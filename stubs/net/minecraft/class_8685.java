// Stand-in for Minecraft's SkinTextures record (intermediary class_8685): only the skin texture.
package net.minecraft;

public record class_8685(class_2960 comp_1626) { // texture
}
