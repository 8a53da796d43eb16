package net.belleren.mafia.common.block.custom;

import foundry.veil.api.client.render.light.PointLight;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.belleren.mafia.common.render.LightManager;
import net.belleren.mafia.common.render.LightTemplates;

/**
 * A lantern that carries a Veil point light. The server adds the light when the lantern is placed
 * and removes it when the lantern is replaced; LightManager sends both changes to every client, so
 * the client side does nothing here.
 */
public class RedstoneLanternBlock extends class_2248 {
    public RedstoneLanternBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // super runs first so the block's own placement handling is done before the light is
        // added.
        super.method_9615(state, world, pos, oldState, notify);
        // A state change of a lantern that stays a lantern already has its light.
        if (!world.field_9236 && oldState.method_26204() != this) {
            // Only the server adds the light; a client adding it as well would hold a second copy
            // beside the one LightManager sends.
            LightManager.addLight(lightAt(pos));
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Mirrors method_9615: only a real replacement removes the light, and a state change of
        // the lantern keeps it.
        if (!world.field_9236 && newState.method_26204() != this) {
            // LightManager removes point lights by position, so a light built the same way matches.
            LightManager.removeLight(lightAt(pos));
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    // The shared template moved to the block's centre; LightManager keeps its own copy.
    private static PointLight lightAt(class_2338 pos) {
        // For pos (2, 64, -3) the centre is (2.5, 64.5, -2.5).
        class_243 center = pos.method_46558();
        // The cast is needed because setPosition returns a broader type than PointLight.
        return (PointLight) LightTemplates.REDSTONE_LANTERN_LIGHT.setPosition(center.field_1352, center.field_1351, center.field_1350);
    }
}
