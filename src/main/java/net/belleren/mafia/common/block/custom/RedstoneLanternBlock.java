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

import org.joml.Vector3fc;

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
        super.method_9615(state, world, pos, oldState, notify);
        // A state change of a lantern that stays a lantern already has its light.
        if (!world.field_9236 && oldState.method_26204() != this) {
            LightManager.addLight(lightAt(pos));
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!world.field_9236 && newState.method_26204() != this) {
            // LightManager removes point lights by position, so a light built the same way matches.
            LightManager.removeLight(lightAt(pos));
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /**
     * A new light with the template's settings at the block's centre. The shared template is not
     * moved, since LightManager and other lanterns may hold on to what they are given.
     */
    private static PointLight lightAt(class_2338 pos) {
        PointLight template = LightTemplates.REDSTONE_LANTERN_LIGHT;
        Vector3fc color = template.getColor();
        class_243 center = pos.method_46558();
        PointLight light = new PointLight();
        light.setBrightness(template.getBrightness());
        light.setRadius(template.getRadius());
        light.setColor(color.x(), color.y(), color.z());
        light.setPosition(center.field_1352, center.field_1351, center.field_1350);
        return light;
    }
}
