// Stand-in for Blaze3D's RenderSystem: GL state calls, no-ops here (no rendering).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    private RenderSystem() {
    }

    // Kept, as Blaze3D keeps it, so the draw context can record what colour each call is drawn in.
    private static final float[] shaderColor = {1, 1, 1, 1};

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    /**
     * Does nothing here, unlike Blaze3D, which changes GL state.
     */
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void depthFunc(int func) {
    }

    public static void setShaderTexture(int texture, class_2960 id) {
    }

    public static void setShader(Supplier<class_5944> program) {
    }
}
