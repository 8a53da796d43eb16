// Stand-in for Fabric API's ParticleFactoryRegistry: keeps the pending factory per particle type for the ParticleManager.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public interface ParticleFactoryRegistry {
    // Host state: class_702 makes each type's factory from here when the first particle of it is added.
    Map<class_2396<?>, PendingParticleFactory<?>> HOST_FACTORIES = new HashMap<>();

    static ParticleFactoryRegistry getInstance() {
        return new ParticleFactoryRegistry() {
            @Override
            public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
                HOST_FACTORIES.put(type, factory);
            }
        };
    }

    <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory);

    @FunctionalInterface
    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
