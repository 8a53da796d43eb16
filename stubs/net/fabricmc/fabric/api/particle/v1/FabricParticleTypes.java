// Stand-in for Fabric API's FabricParticleTypes: makes particle types whose constructors Minecraft keeps protected.
package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

public final class FabricParticleTypes {
    private FabricParticleTypes() {
    }

    public static class_2400 simple(boolean alwaysSpawn) {
        return new class_2400(alwaysSpawn) { };
    }
}
