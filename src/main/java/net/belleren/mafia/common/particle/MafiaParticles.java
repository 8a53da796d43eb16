/*
 * Holds the ping marker particle type. register adds it to the registry as mafia:ping_marker, and
 * registerClient binds it to PingMarker.Factory.
 */
package net.belleren.mafia.common.particle;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.belleren.mafia.common.particle.custom.PingMarker;

public class MafiaParticles {
    /**
     * The true flag passed to FabricParticleTypes.simple asks for the particle to be shown even
     * when the client's particle setting would otherwise skip it.
     */
    public static final class_2400 PING_MARKER = FabricParticleTypes.simple(true);

    public static void register() {
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("mafia", "ping_marker"), PING_MARKER);
    }

    public static void registerClient() {
        ParticleFactoryRegistry.getInstance().register(PING_MARKER, PingMarker.Factory::new);
    }
}
