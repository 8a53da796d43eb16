/*
 * At the head of renderParticles, draws the particles queued under the PingMarker.GHOST_PARTICLE
 * sheet in a pass of their own, with the depth test set to always pass. It reads the sheet's queue
 * from the shadowed sheet-to-queue map and hands the shadowed field_3831 to the sheet to begin the
 * buffer. Each particle writes its vertices, the buffer is built and drawn once, and the render
 * state changed at the start is set back at the end.
 */
package net.belleren.mafia.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Map;
import java.util.Queue;

import net.minecraft.class_1060;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_3999;
import net.minecraft.class_4184;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_757;
import net.minecraft.class_765;
import net.minecraft.class_9801;
import net.belleren.mafia.common.particle.custom.PingMarker;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_702.class)
public class ParticleManagerMixin {

    @Shadow @Final private Map<class_3999, Queue<class_703>> field_3830;
    @Shadow @Final private class_1060 field_3831;

    @Inject(
            method = "renderParticles",
            at = @At("HEAD")
    )
    private void onRenderParticles(class_765 lightmapTextureManager, class_4184 camera, float tickDelta, CallbackInfo ci) {
        class_3999 customSheet = PingMarker.GHOST_PARTICLE;

        // An absent, null or empty queue returns before any render state is touched, so there is
        // nothing to restore.
        if (!field_3830.containsKey(customSheet)) return;

        Queue<class_703> queue = field_3830.get(customSheet);
        if (queue == null || queue.isEmpty()) return;

        lightmapTextureManager.method_3316();
        // GL_ALWAYS (519): the ghost particles show through blocks. GL_LEQUAL (515), the usual
        // depth function, is restored after they are drawn.
        RenderSystem.depthFunc(519);
        RenderSystem.setShader(class_757::method_34546);

        class_289 tessellator = class_289.method_1348();
        class_287 bufferBuilder = customSheet.method_18130(tessellator, field_3831);

        if (bufferBuilder == null) return;

        // An exception from one particle is swallowed, so the rest still get drawn and the state
        // reset below still runs.
        for (class_703 particle : queue) {
            try {
                particle.method_3074(bufferBuilder, camera, tickDelta);
            } catch (Throwable ignored) {

            }
        }

        // The built buffer can be null, so it is drawn only when present.
        class_9801 builtBuffer = bufferBuilder.method_60794();
        if (builtBuffer != null) {
            class_286.method_43433(builtBuffer);
        }

        // Undoes the setup in reverse: shader colour back to opaque white, then the depth
        // function, then the method_3315 call that pairs with method_3316 above.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.depthFunc(515);
        lightmapTextureManager.method_3315();
    }
}
