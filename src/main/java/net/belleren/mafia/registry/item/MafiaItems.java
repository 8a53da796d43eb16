/*
 * Registers the spotlight item as "mafia:spotlight" with default item settings when the class
 * first initializes.
 */
package net.belleren.mafia.registry.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.belleren.mafia.common.item.custom.SpotLightItem;

public class MafiaItems {
    public static final SpotLightItem SPOT_LIGHT = register("spotlight", new SpotLightItem(new class_1792.class_1793()));

    /**
     * The generic return hands back the registered object with its own type, so SPOT_LIGHT stays
     * typed as SpotLightItem.
     */
    public static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("mafia", name), item);
    }

    public static void register() {}
}
