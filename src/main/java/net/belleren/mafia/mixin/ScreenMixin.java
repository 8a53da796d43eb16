/*
 * Cancels the panorama background at its head for every screen and draws a mod texture over the
 * whole screen in its place.
 */
package net.belleren.mafia.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public class ScreenMixin {

    @Inject(
            method = "renderPanoramaBackground",
            at = @At("HEAD"),
            cancellable = true
    )
    protected void renderPanoramaBackground(class_332 context, float delta, CallbackInfo ci) {
        ci.cancel();
        // The full 1920 by 1080 texture is stretched from the top-left corner to the screen's
        // width and height.
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/menu_background.png"), 0, 0, context.method_51421(), context.method_51443(), 0.0F, 0.0F, 1920, 1080, 1920, 1080);
    }
}
