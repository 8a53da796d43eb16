/*
 * Handles this item being used on a block. Unless the world's field_9236 flag is set, it takes the
 * clicked position's method_46558 point shifted by (0, 2.5, 0) and moves the SPOT_LIGHT template
 * there. It then removes that light through LightManager when the user's method_5715 is true, and
 * otherwise removes it and adds it again.
 */
package net.belleren.mafia.common.item.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_243;
import net.belleren.mafia.common.render.LightManager;
import net.belleren.mafia.common.render.LightTemplates;

public class SpotLightItem extends class_1792 {
    public SpotLightItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7884(class_1838 context) {
        if (!context.method_8045().field_9236) {
            class_243 beamPos = context.method_8037().method_46558().method_1031(0,2.5,0);
            if (context.method_8036().method_5715()) {
                LightManager.removeLight(LightTemplates.SPOT_LIGHT.setPosition(beamPos.method_10216(), beamPos.method_10214(), beamPos.method_10215()));
            } else {
                LightManager.removeLight(LightTemplates.SPOT_LIGHT.setPosition(beamPos.method_10216(), beamPos.method_10214(), beamPos.method_10215()));
                LightManager.addLight(LightTemplates.SPOT_LIGHT.setPosition(beamPos.method_10216(), beamPos.method_10214(), beamPos.method_10215()));
            }
        }
        // field_5811 is returned on every path, including when the world's field_9236 flag skips
        // all light handling.
        return class_1269.field_5811;
    }
}
