/*
 * Carries a point light's brightness, colour, position and radius between a Veil PointLight and an
 * NBT compound. It uses the same scheme as AreaLightNbt: a constructor from a light, toNbt under
 * fixed keys, fromNbt reading that layout back, and toPointLight building a fresh light. Colour is
 * stored as a three-entry float list and position as a three-entry double list.
 */
package net.belleren.mafia.common.storage.nbt;

import foundry.veil.api.client.render.light.PointLight;

import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2494;
import net.minecraft.class_2499;

import org.joml.Vector3d;
import org.joml.Vector3f;

public class PointLightNbt {

    public float brightness;
    public Vector3f color;
    public Vector3d position;
    public float radius;

    public PointLightNbt(float brightness, Vector3f color, Vector3d position, float radius) {
        this.brightness = brightness;
        this.color = color;
        this.position = position;
        this.radius = radius;
    }

    public PointLightNbt(PointLight pointLight) {
        this.brightness = pointLight.getBrightness();
        // The cast throws ClassCastException when getColor returns another vector class.
        this.color = (Vector3f) pointLight.getColor();
        this.position = pointLight.getPosition();
        this.radius = pointLight.getRadius();
    }

    public class_2487 toNbt() {
        class_2487 compound = new class_2487();

        // Serialize float values
        compound.method_10548("brightness", this.brightness);

        // Serialize Vector3f color
        class_2499 color = new class_2499();
        color.add(class_2494.method_23244(this.color.x));
        color.add(class_2494.method_23244(this.color.y));
        color.add(class_2494.method_23244(this.color.z));
        compound.method_10566("color", color);

        // Serialize Vector3d position
        class_2499 position = new class_2499();
        // Doubles (tag type 6) keep world coordinates precise. fromNbt must request type 6, or it
        // gets an empty list and a position of (0, 0, 0).
        position.add(class_2489.method_23241(this.position.x));
        position.add(class_2489.method_23241(this.position.y));
        position.add(class_2489.method_23241(this.position.z));
        compound.method_10566("position", position);

        // Serialize float radius
        compound.method_10548("radius", this.radius);

        return compound;
    }

    public static PointLightNbt fromNbt(class_2487 compound) {
        // Deserialize float values
        float brightness = compound.method_10583("brightness");

        // Deserialize Vector3f color
        class_2499 colorList = compound.method_10554("color", 5);
        // Indices 0 to 2 are x, y, z in the order toNbt wrote them; a missing or wrongly typed
        // list reads as zeros.
        Vector3f color = new Vector3f(colorList.method_10604(0), colorList.method_10604(1), colorList.method_10604(2));

        // Deserialize Vector3d position
        class_2499 positionList = compound.method_10554("position", 6);
        Vector3d position = new Vector3d(positionList.method_10611(0), positionList.method_10611(1), positionList.method_10611(2));

        // Deserialize float radius
        float radius = compound.method_10583("radius");

        // Return new PointLightNbt object
        return new PointLightNbt(brightness, color, position, radius);
    }

    public PointLight toPointLight() {
        // Each call builds a new PointLight from the current field values.
        return new PointLight()
                .setBrightness(this.brightness)
                .setColor(this.color)
                .setPosition(this.position)
                .setRadius(this.radius);
    }

    @Override
    public String toString() {
        return "PointLightNbtElement:[" +
                "brightness: " + this.brightness + ", " +
                "color: " + this.color + ", " +
                "position: " + this.position + ", " +
                "radius: " + this.radius + "]";
    }
}
