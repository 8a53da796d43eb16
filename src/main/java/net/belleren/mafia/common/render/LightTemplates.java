/*
 * Holds the shared point-light and area-light presets. LightManager.addLight copies these before
 * storing them, so callers may reposition the templates freely.
 */
package net.belleren.mafia.common.render;

import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.PointLight;

import org.joml.Quaternionf;

public class LightTemplates {
    public static final PointLight REDSTONE_LANTERN_LIGHT = new PointLight()
            .setBrightness(1F)
            .setRadius(15)
            .setColor(1.0F, 0.484f, 0.484f);

    /**
     * This is the only area-light preset; LightManager.clearSpotLights removes every area light,
     * whichever preset it came from.
     */
    public static final AreaLight SPOT_LIGHT = new AreaLight()
            .setBrightness(2)
            .setColor(1F, 0.9F, 0.6F)
            .setOrientation(new Quaternionf(-.5, .5, -.5, .5))
            .setDistance(10F)
            .setSize(.5, .5)
            .setAngle(.5F);
}
