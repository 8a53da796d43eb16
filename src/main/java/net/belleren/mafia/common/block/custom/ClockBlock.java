package net.belleren.mafia.common.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;
import net.belleren.mafia.common.block.entity.ClockBlockEntity;

/**
 * A wall clock. The block only keeps which way it faces; ClockBlockEntityRenderer draws the dial
 * and hands through the block entity and turns them by FACING.
 */
public class ClockBlock extends class_2248 implements class_2343 {
    /**
     * One property, set on placement and read by the renderer to turn the dial.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public ClockBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every state must give FACING a value, so the default state fixes one here; placement
        // replaces it at once.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING must be declared here, or setting it at 26 and 39 fails.
        builder.method_11667(FACING);
    }

    /**
     * The dial faces the player who places it, so it is read from the side it was placed from.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each clock gets its own block entity, and the renderer draws the dial from it.
        return new ClockBlockEntity(pos, state);
    }
}
