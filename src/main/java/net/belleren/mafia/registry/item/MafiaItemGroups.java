/*
 * Registers one creative item group, "mafia:mafia_items", when the class initializes, with the
 * clock block as its icon and a translatable title.
 */
package net.belleren.mafia.registry.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.belleren.mafia.registry.block.MafiaBlocks;

public class MafiaItemGroups {
    public static final class_1761 MAFIA_ITEMS = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("mafia", "mafia_items"),
            FabricItemGroup.builder().method_47320(() -> new class_1799(MafiaBlocks.CLOCK_BLOCK))
                    .method_47321(class_2561.method_43471("itemgroup.mafia.mafia_items"))
                    .method_47317((displayContext, entries) -> {
                        entries.method_45421(MafiaBlocks.CLOCK_BLOCK);
                        entries.method_45421(MafiaBlocks.REDSTONE_LANTERN);
                        entries.method_45421(MafiaItems.SPOT_LIGHT);
                    }).method_47324());

    /**
     * Calling this empty method forces the static registration above to run.
     */
    public static void register() {}
}
