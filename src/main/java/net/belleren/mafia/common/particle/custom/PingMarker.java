/*
 * Client particle that marks a ping location. Each tick it cycles its sprite and moves to the
 * static MafiaClient.pingPos, and it calls method_3085 once that field is null. Factory builds
 * markers from the sprite provider it was registered with. GHOST_PARTICLE sets up the render state
 * the marker draws with.
 */
package net.belleren.mafia.common.particle.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1060;
import net.minecraft.class_2400;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;
import net.belleren.mafia.MafiaClient;

public class PingMarker extends class_708 {
    public static final class_3999 GHOST_PARTICLE = new class_3999() {
        // Turns on depth writes, binds field_17898 to texture unit 0 and enables blending with the
        // default function. It then starts a buffer from the tessellator in the given mode and
        // vertex format.
        public class_287 method_18130(class_289 tessellator, class_1060 textureManager) {
            RenderSystem.depthMask(true);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            return tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1584);
        }

        public String toString() {
            return "GHOST_PARTICLE";
        }
    };

    public PingMarker(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider, 0.0125f);
        this.field_17867 = 1.0f;
        this.field_3847 = 100000000;
        this.field_3844 = 0.0f;
        this.field_3841 = 1.0f;
        this.method_3092(15916745);
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // field_3841 is set back to 1.0 after the superclass tick, so whatever that tick changed
        // is overridden every frame.
        this.field_3841 = 1.0f;
        // The mask keeps bits 1 to 4 of field_3866, so the first argument is an even number from 0
        // to 30, against a range of 30. For example, 37 & 0x1E = 4, and the pattern repeats every
        // 32 steps of field_3866.
        this.method_18141(this.field_17866.method_18138(this.field_3866 & 0x1E, 30));
        if (MafiaClient.pingPos != null) this.method_3063(MafiaClient.pingPos.field_1352, MafiaClient.pingPos.field_1351, MafiaClient.pingPos.field_1350);
        // Runs only when there is no ping: the position is left where it was, method_3085 is
        // called, and field_3866 is set equal to field_3847.
        if (MafiaClient.pingPos == null) {
            this.method_3085();
            this.field_3866 = this.field_3847;
        }
    }

    @Override
    public class_3999 method_18122() {
        return GHOST_PARTICLE;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        /**
         * The particle parameters and velocity are ignored; each marker starts at the given x, y,
         * z with this factory's sprite provider.
         */
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new PingMarker(world, x, y, z, this.spriteProvider);
        }
    }
}
