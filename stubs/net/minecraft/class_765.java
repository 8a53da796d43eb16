// Stand-in for Minecraft's LightmapTextureManager (intermediary class_765): no rendering.
package net.minecraft;

public class class_765 {
    public void method_3316() {
    }

    public void method_3315() {
    }
}
