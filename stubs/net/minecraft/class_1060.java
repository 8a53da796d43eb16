// Stand-in for Minecraft's TextureManager (intermediary class_1060): holds no textures.
package net.minecraft;

public class class_1060 {
}
