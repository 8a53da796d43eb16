/*
 * Draws a full-screen black overlay whose opacity follows the static fadeOut counter. Each HUD
 * frame moves fadeOut toward 40 while toBlack is set, and toward 0 otherwise. Other code, such as
 * PingRenderer, reads fadeOut to match this opacity.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class BlackFadeOut implements HudRenderCallback {
    public static float fadeOut = 0;
    public static boolean toBlack = false;

    /**
     * Fading to black starts at 0, so it brightens into black over 20 counter units. Fading back
     * starts at 40, so the screen stays fully black for 20 units before it clears over the next
     * 20.
     */
    public static void setFade(boolean toBlack) {
        fadeOut = toBlack ? 0 : 40;
        BlackFadeOut.toBlack = toBlack;
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        if (fadeOut > 0 && fadeOut < 20) {
            // Opacity is fadeOut / 20, so a fadeOut of 5 draws black at 0.25. The tint is reset
            // right after so it does not affect other drawing.
            RenderSystem.setShaderColor(1, 1, 1, fadeOut / 20);
            drawContext.method_25294(0, 0 , drawContext.method_51421(), drawContext.method_51443(), 0xFF000000);
            RenderSystem.setShaderColor(1, 1, 1, 1);
        } else if (fadeOut >= 20) {
            RenderSystem.setShaderColor(1, 1, 1, 1);
            drawContext.method_25294(0, 0 , drawContext.method_51421(), drawContext.method_51443(), 0xFF000000);
        }

        // The step is the render counter's delta, so the fade speed follows that value rather than
        // the number of frames drawn.
        if (toBlack) fadeOut += renderTickCounter.method_60638();
        else fadeOut -= renderTickCounter.method_60638();

        // Clamped to 0 through 40; values from 20 to 40 draw the same opaque black.
        if (fadeOut > 40) fadeOut = 40;
        if (fadeOut < 0) fadeOut = 0;
    }
}
