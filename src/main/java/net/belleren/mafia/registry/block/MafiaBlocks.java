package net.belleren.mafia.registry.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.belleren.mafia.common.block.custom.ClockBlock;
import net.belleren.mafia.common.block.custom.RedstoneLanternBlock;

/**
 * Each static field registers its block, and a block item under the same id, when this class is
 * first initialized, so the registration happens once, in declaration order.
 */
public class MafiaBlocks {
    // Both blocks are drawn by models that do not fill the whole cube, so they must not hide the
    // faces of their neighbours.
    public static final ClockBlock CLOCK_BLOCK = register("clock", new ClockBlock(class_4970.class_2251.method_9637().method_22488()));
    /**
     * Fields run top to bottom, so the clock is always registered before the lantern.
     */
    public static final RedstoneLanternBlock REDSTONE_LANTERN = register("redstone_lantern", new RedstoneLanternBlock(class_4970.class_2251.method_9637().method_22488()));

    /**
     * Puts the block and its item under "mafia:name" and returns the same block, so the result
     * can be stored in a constant.
     */
    public static <T extends class_2248> T register(String name, T block) {
        // "clock" becomes mafia:clock; ModStartTest looks the ids up this way.
        class_2960 id = class_2960.method_60655("mafia", name);
        // The block is registered before its item, and both under the same id.
        class_2378.method_10230(class_7923.field_41175, id, block);
        // Every block registered here also becomes an item with default item settings.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * Empty on purpose: calling it forces this class to load, which runs the static registrations
     * above.
     */
    public static void register() {}
}
