// Stand-in for Veil's Light: colour and brightness; setters copy what they are given.
package foundry.veil.api.client.render.light;

import org.joml.Vector3f;
import org.joml.Vector3fc;

import foundry.veil.api.client.registry.LightTypeRegistry;

public abstract class Light {
    protected final Vector3f color = new Vector3f(1.0f);
    protected float brightness = 1.0f;

    public Vector3fc getColor() {
        return color;
    }

    public float getBrightness() {
        return brightness;
    }

    public Light setColor(float red, float green, float blue) {
        color.set(red, green, blue);
        return this;
    }

    public Light setColor(Vector3fc color) {
        this.color.set(color);
        return this;
    }

    public Light setBrightness(float brightness) {
        this.brightness = brightness;
        return this;
    }

    public abstract LightTypeRegistry.LightType<?> getType();
}
