// Stand-in for Veil's DirectionalLight: only its type is asked for (the client clears these lights).
package foundry.veil.api.client.render.light;

import foundry.veil.api.client.registry.LightTypeRegistry;

public class DirectionalLight extends Light {
    @Override
    public LightTypeRegistry.LightType<?> getType() {
        return LightTypeRegistry.DIRECTIONAL.get();
    }
}
