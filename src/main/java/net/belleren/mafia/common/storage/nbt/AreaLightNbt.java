/*
 * Carries an area light's parameters between a Veil AreaLight and an NBT compound, so lights can
 * be stored and rebuilt. The AreaLight constructor takes the light's values, toNbt writes them
 * under fixed keys, fromNbt reads that layout back, and toAreaLight builds a fresh light from the
 * fields. Vectors are written as lists in component order (x, y, z, then w for the orientation).
 * fromNbt reads the same indices, so both sides must change together.
 */
package net.belleren.mafia.common.storage.nbt;

import foundry.veil.api.client.render.light.AreaLight;

import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2494;
import net.minecraft.class_2499;

import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3d;
import org.joml.Vector3f;

public class AreaLightNbt {

    public float brightness;
    public Vector3f color;
    public Vector2f size;
    public Vector3d position;
    public Quaternionf orientation;
    float angle;
    float distance;

    /**
     * Stores the given objects as they are; fromNbt passes freshly built vectors here.
     */
    public AreaLightNbt(float brightness, Vector3f color, Vector2f size, Vector3d position, Quaternionf orientation, float angle, float distance) {
        this.brightness = brightness;
        this.color = color;
        this.size = size;
        this.position = position;
        this.orientation = orientation;
        this.angle = angle;
        this.distance = distance;
    }

    public AreaLightNbt(AreaLight areaLight) {
        this.brightness = areaLight.getBrightness();
        this.size = areaLight.getSize();
        // The cast throws ClassCastException if getColor returns a vector object of another class.
        this.color = (Vector3f) areaLight.getColor();
        this.position = areaLight.getPosition();
        this.orientation = areaLight.getOrientation();
        this.angle = areaLight.getAngle();
        this.distance = areaLight.getDistance();
    }

    public class_2487 toNbt() {
        class_2487 compound = new class_2487();

        // Serialize float values
        compound.method_10548("brightness", this.brightness);

        // Serialize Vector3f color
        class_2499 color = new class_2499();
        // Floats become float tags (type 5), the element type fromNbt asks for. A colour of (1,
        // 0.5, 0) is stored as [1.0f, 0.5f, 0.0f].
        color.add(class_2494.method_23244(this.color.x));
        color.add(class_2494.method_23244(this.color.y));
        color.add(class_2494.method_23244(this.color.z));
        compound.method_10566("color", color);

        // Serialize Vector2f size
        class_2499 size = new class_2499();
        size.add(class_2494.method_23244(this.size.x));
        size.add(class_2494.method_23244(this.size.y));
        compound.method_10566("size", size);

        // Serialize Vector3d position
        class_2499 position = new class_2499();
        // Position uses double tags (type 6) so world coordinates keep full precision, matching
        // the 6 passed when reading.
        position.add(class_2489.method_23241(this.position.x));
        position.add(class_2489.method_23241(this.position.y));
        position.add(class_2489.method_23241(this.position.z));
        compound.method_10566("position", position);

        // Serialize Quaternionf orientation
        class_2499 orientation = new class_2499();
        // Four entries in x, y, z, w order; fromNbt hands them to the Quaternionf constructor in
        // that same order.
        orientation.add(class_2494.method_23244(this.orientation.x));
        orientation.add(class_2494.method_23244(this.orientation.y));
        orientation.add(class_2494.method_23244(this.orientation.z));
        orientation.add(class_2494.method_23244(this.orientation.w));
        compound.method_10566("orientation", orientation);

        // Serialize float angle and distance
        compound.method_10548("angle", this.angle);
        compound.method_10548("distance", this.distance);

        return compound;
    }

    public static AreaLightNbt fromNbt(class_2487 compound) {
        // Deserialize float values
        float brightness = compound.method_10583("brightness");

        // Deserialize Vector3f color
        class_2499 colorList = compound.method_10554("color", 5);
        // A missing key, or a list of another element type, comes back empty, and its indices then
        // read as 0. Such a light decodes with zero values rather than failing.
        Vector3f color = new Vector3f(colorList.method_10604(0), colorList.method_10604(1), colorList.method_10604(2));

        // Deserialize Vector2f size
        class_2499 sizeList = compound.method_10554("size", 5);
        Vector2f size = new Vector2f(sizeList.method_10604(0), sizeList.method_10604(1));

        // Deserialize Vector3d position
        class_2499 positionList = compound.method_10554("position", 6);
        // Read with type 6 to match the double tags toNbt writes; asking for 5 here would return
        // an empty list.
        Vector3d position = new Vector3d(positionList.method_10611(0), positionList.method_10611(1), positionList.method_10611(2));

        // Deserialize Quaternionf orientation
        class_2499 orientationList = compound.method_10554("orientation", 5);
        Quaternionf orientation = new Quaternionf(orientationList.method_10604(0), orientationList.method_10604(1), orientationList.method_10604(2), orientationList.method_10604(3));

        // Deserialize float angle and distance
        float angle = compound.method_10583("angle");
        float distance = compound.method_10583("distance");

        // Return new AreaLightNbt object
        return new AreaLightNbt(brightness, color, size, position, orientation, angle, distance);
    }

    public AreaLight toAreaLight() {
        // Size is passed as two separate components, while the other setters take the stored
        // values directly, all chained on the new light.
        return new AreaLight()
                .setBrightness(this.brightness)
                .setColor(this.color)
                .setSize(this.size.x, this.size.y)
                .setPosition(this.position)
                .setOrientation(this.orientation)
                .setAngle(this.angle)
                .setDistance(this.distance);
    }

    @Override
    public String toString() {
        // The label reads AreaLightNbtElement rather than the class name.
        return "AreaLightNbtElement:[" +
                "brightness: " + this.brightness + ", " +
                "color: " + this.color + ", " +
                "size: " + this.size + ", " +
                "position: " + this.position + ", " +
                "orientation: " + this.orientation + ", " +
                "angle: " + this.angle + ", " +
                "distance: " + this.distance + "]";
    }
}
