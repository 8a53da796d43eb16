// Stand-in for Veil's PointLight: position and radius; each setter returns the PointLight and copies vectors.
package foundry.veil.api.client.render.light;

import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.Vector3fc;

import foundry.veil.api.client.registry.LightTypeRegistry;

public class PointLight extends Light {
    protected final Vector3d position = new Vector3d();
    protected float radius = 1.0f;

    public Vector3d getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }

    public PointLight setPosition(double x, double y, double z) {
        position.set(x, y, z);
        return this;
    }

    public PointLight setPosition(Vector3dc position) {
        this.position.set(position);
        return this;
    }

    public PointLight setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public PointLight setColor(float red, float green, float blue) {
        super.setColor(red, green, blue);
        return this;
    }

    @Override
    public PointLight setColor(Vector3fc color) {
        super.setColor(color);
        return this;
    }

    @Override
    public PointLight setBrightness(float brightness) {
        super.setBrightness(brightness);
        return this;
    }

    @Override
    public LightTypeRegistry.LightType<?> getType() {
        return LightTypeRegistry.POINT.get();
    }
}
