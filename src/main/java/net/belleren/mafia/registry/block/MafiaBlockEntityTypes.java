/*
 * Registers a block entity type for ClockBlockEntity under namespace "mafia" with path
 * "block_entity_template", tied to MafiaBlocks.CLOCK_BLOCK as its only valid block; registration
 * happens in the static initializer when the class first loads.
 */
package net.belleren.mafia.registry.block;

import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.belleren.mafia.common.block.entity.ClockBlockEntity;

public class MafiaBlockEntityTypes {
    public static final class_2591<ClockBlockEntity> CLOCK_BLOCK_ENTITY_TYPE = register(
            "block_entity_template",
            class_2591.class_2592.method_20528(ClockBlockEntity::new,
                    MafiaBlocks.CLOCK_BLOCK
            ).build()
    );

    public static <T extends class_2586> class_2591<T> register(String name, class_2591<T> builder) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("mafia", name), builder);
    }

    /**
     * Calling this empty method forces class initialization, which runs the registration above.
     */
    public static void register() {

    }
}
