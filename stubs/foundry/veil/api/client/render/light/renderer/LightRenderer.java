// Stand-in for Veil's LightRenderer: the lights the client shows, per light type; draws nothing.
package foundry.veil.api.client.render.light.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import foundry.veil.api.client.registry.LightTypeRegistry;
import foundry.veil.api.client.render.light.Light;

public class LightRenderer {
    private final Map<LightTypeRegistry.LightType<?>, List<Light>> lights = new LinkedHashMap<>();

    public void addLight(Light light) {
        lights.computeIfAbsent(light.getType(), type -> new ArrayList<>()).add(light);
    }

    // Removes that very light object, not an equal one.
    public void removeLight(Light light) {
        List<Light> list = lights.get(light.getType());
        if (list != null) list.removeIf(l -> l == light);
    }

    // A copy, so callers can remove lights while walking it.
    @SuppressWarnings("unchecked")
    public <T extends Light> List<T> getLights(LightTypeRegistry.LightType<? extends T> type) {
        return new ArrayList<>((List<T>) lights.getOrDefault(type, List.of()));
    }
}
