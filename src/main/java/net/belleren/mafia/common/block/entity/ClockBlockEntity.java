/*
 * Block entity for the clock that only passes its position and state, with the registered clock
 * type, to the base class.
 */
package net.belleren.mafia.common.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.belleren.mafia.registry.block.MafiaBlockEntityTypes;

public class ClockBlockEntity extends class_2586 {
    public ClockBlockEntity(class_2338 pos, class_2680 state) {
        super(MafiaBlockEntityTypes.CLOCK_BLOCK_ENTITY_TYPE, pos, state);
    }
}
