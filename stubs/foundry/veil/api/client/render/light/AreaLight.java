// Stand-in for Veil's AreaLight: position, orientation, size, angle, distance; each setter returns the AreaLight and copies vectors.
package foundry.veil.api.client.render.light;

import org.joml.Quaternionf;
import org.joml.Quaternionfc;
import org.joml.Vector2f;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.Vector3fc;

import foundry.veil.api.client.registry.LightTypeRegistry;

public class AreaLight extends Light {
    protected final Vector3d position = new Vector3d();
    protected final Quaternionf orientation = new Quaternionf();
    protected final Vector2f size = new Vector2f(1.0f);
    protected float angle;
    protected float distance = 1.0f;

    public Vector3d getPosition() {
        return position;
    }

    public Quaternionf getOrientation() {
        return orientation;
    }

    public Vector2f getSize() {
        return size;
    }

    public float getAngle() {
        return angle;
    }

    public float getDistance() {
        return distance;
    }

    public AreaLight setPosition(double x, double y, double z) {
        position.set(x, y, z);
        return this;
    }

    public AreaLight setPosition(Vector3dc position) {
        this.position.set(position);
        return this;
    }

    public AreaLight setOrientation(Quaternionfc orientation) {
        this.orientation.set(orientation);
        return this;
    }

    public AreaLight setSize(double width, double height) {
        size.set((float) width, (float) height);
        return this;
    }

    public AreaLight setAngle(float angle) {
        this.angle = angle;
        return this;
    }

    public AreaLight setDistance(float distance) {
        this.distance = distance;
        return this;
    }

    @Override
    public AreaLight setColor(float red, float green, float blue) {
        super.setColor(red, green, blue);
        return this;
    }

    @Override
    public AreaLight setColor(Vector3fc color) {
        super.setColor(color);
        return this;
    }

    @Override
    public AreaLight setBrightness(float brightness) {
        super.setBrightness(brightness);
        return this;
    }

    @Override
    public LightTypeRegistry.LightType<?> getType() {
        return LightTypeRegistry.AREA.get();
    }
}
