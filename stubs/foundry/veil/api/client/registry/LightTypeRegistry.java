// Stand-in for Veil's LightTypeRegistry: the point, area and directional light types.
package foundry.veil.api.client.registry;

import java.util.function.Supplier;

import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.DirectionalLight;
import foundry.veil.api.client.render.light.Light;
import foundry.veil.api.client.render.light.PointLight;

public final class LightTypeRegistry {
    public static final Supplier<LightType<DirectionalLight>> DIRECTIONAL = register("directional");
    public static final Supplier<LightType<PointLight>> POINT = register("point");
    public static final Supplier<LightType<AreaLight>> AREA = register("area");

    private LightTypeRegistry() {
    }

    private static <T extends Light> Supplier<LightType<T>> register(String name) {
        LightType<T> type = new LightType<>(name);
        return () -> type;
    }

    public record LightType<T extends Light>(String name) {
    }
}
