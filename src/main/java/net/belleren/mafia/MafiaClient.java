/*
 * Sets up the client. It registers particle factories, repeats the common registrations, and
 * registers the client packet handlers. Each HUD frame draws the ping overlay, the black fade and
 * the victory screen in that order, so a later one draws over an earlier one. It also gives the
 * redstone lantern its own render layer, registers the clock model layer and the block entity
 * renderer, adds the fog post-processing effect on each server join, and registers a key binding
 * that is polled at the end of each client tick.
 */
package net.belleren.mafia;

import foundry.veil.api.client.render.VeilRenderSystem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_5616;
import net.belleren.mafia.common.block.model.ClockModel;
import net.belleren.mafia.common.block.renderer.ClockBlockEntityRenderer;
import net.belleren.mafia.common.networking.MafiaClientNetworking;
import net.belleren.mafia.common.particle.MafiaParticles;
import net.belleren.mafia.common.render.PingRenderer;
import net.belleren.mafia.common.screen.BlackFadeOut;
import net.belleren.mafia.common.screen.VictoryScreen;
import net.belleren.mafia.registry.block.MafiaBlockEntityTypes;
import net.belleren.mafia.registry.block.MafiaBlocks;
import net.belleren.mafia.registry.command.MafiaCommands;
import net.belleren.mafia.registry.item.MafiaItemGroups;
import net.belleren.mafia.registry.item.MafiaItems;

public class MafiaClient implements ClientModInitializer {
    /**
     * Static client state for other classes to read; nothing in this class writes these fields,
     * and PLAYER_ID is a boxed Integer, so it stays null until something assigns it.
     */
    public static Integer PLAYER_ID;
    public static boolean shouldRenderHud = false;
    public static class_243 pingPos;

    @Override
    public void onInitializeClient() {
        MafiaParticles.registerClient();

        // Registry
        MafiaBlocks.register();
        MafiaBlockEntityTypes.register();
        MafiaItems.register();
        MafiaItemGroups.register();
        MafiaCommands.register();
        MafiaClientNetworking.registerClientPackets();



        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {
            // New PingRenderer and BlackFadeOut instances are built on every frame, so no instance
            // field of theirs carries over from one frame to the next.
            new PingRenderer().onHudRender(drawContext, renderTickCounter);
            new BlackFadeOut().onHudRender(drawContext, renderTickCounter);
            VictoryScreen.onHudRender(drawContext, renderTickCounter);
        });

        // Draws the lantern block in the given render layer rather than in the default solid one.
        BlockRenderLayerMap.INSTANCE.putBlock(MafiaBlocks.REDSTONE_LANTERN, class_1921.method_23581());



        // Ties the clock layer location to ClockModel's part tree; the next line binds the clock
        // block entity type to its renderer factory.
        EntityModelLayerRegistry.registerModelLayer(ClockModel.LAYER_LOCATION, ClockModel::getTexturedModelData);
        class_5616.method_32144(MafiaBlockEntityTypes.CLOCK_BLOCK_ENTITY_TYPE, ClockBlockEntityRenderer::new);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Runs on every join, so the fog effect is added again for each new connection.
            VeilRenderSystem.renderer().getPostProcessingManager().add(class_2960.method_60655("veil", "fog"));
        });




        class_304 keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mafia.test", // The translation key of the keybinding's name
                class_3675.class_307.field_1668, // The type of the keybinding, keyboard
                82, // The keycode of the key (R)
                "category.mafia.game" // The translation key of the keybinding's category.
        ));

        // The binding is polled once per client tick, at the end of the tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Consumes the key press; no action is bound yet
            if (keyBinding.method_1436()) {
            }
        });
    }


}
