// Stand-in for Minecraft's ParticleTextureSheet (intermediary class_3999).
package net.minecraft;

public interface class_3999 {
    class_287 method_18130(class_289 tessellator, class_1060 textureManager);
}
