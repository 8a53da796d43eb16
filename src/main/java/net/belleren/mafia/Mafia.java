/*
 * Wires up the common side of the mod at startup: it registers network payloads and the server
 * packet handlers, sends block and entity use to client or server interaction handlers, and hooks
 * entity attacks. When the server starts, the server is kept in a static field and light data is
 * loaded from storage; before each save that data is written back, and each joining player is sent
 * the current light state. Each server tick advances the scheduler unless the static pause flag is
 * set. The closing calls register blocks, block entity types, items, item groups, commands and
 * particles.
 */
package net.belleren.mafia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.belleren.mafia.common.event.AttackEvent;
import net.belleren.mafia.common.event.InteractClientEvent;
import net.belleren.mafia.common.event.InteractEvent;
import net.belleren.mafia.common.game.Manager;
import net.belleren.mafia.common.game.Scheduler;
import net.belleren.mafia.common.networking.MafiaNetworking;
import net.belleren.mafia.common.particle.MafiaParticles;
import net.belleren.mafia.common.render.LightManager;
import net.belleren.mafia.registry.block.MafiaBlockEntityTypes;
import net.belleren.mafia.registry.block.MafiaBlocks;
import net.belleren.mafia.registry.command.MafiaCommands;
import net.belleren.mafia.registry.item.MafiaItemGroups;
import net.belleren.mafia.registry.item.MafiaItems;
import net.belleren.mafia.registry.networking.Payloads;

public class Mafia implements ModInitializer {
    public static final String MOD_ID = "mafia";
    /**
     * Null until the SERVER_STARTED callback below assigns it.
     */
    public static MinecraftServer SERVER;
    /**
     * Shared reference to the current game; it is not assigned in this class.
     */
    public static Manager CURRENT_GAME;
    public static boolean VOICE_CHAT = true;
    /**
     * Checked at the end of every server tick; while it is true, Scheduler.tick is not called at
     * all.
     */
    public static boolean PAUSED = false;

    @Override
    public void onInitialize() {
        // Payload types are registered before the server packet handlers that use them.
        Payloads.registerPayloads();
        MafiaNetworking.registerServerPackets();

        // Event handlers
        UseBlockCallback.EVENT.register((playerEntity, world, hand, blockHitResult) -> {
            // The same callback fires on both sides, so the world's side flag chooses client or
            // server handling, and that handler's result becomes the event result.
            if (world.field_9236) return InteractClientEvent.interact(playerEntity, world, hand, blockHitResult);
            return InteractEvent.interact(playerEntity, world, hand, blockHitResult);
        });
        UseEntityCallback.EVENT.register((playerEntity, world, hand, entity, entityHitResult) -> {
            if (world.field_9236) return InteractClientEvent.interactEntity(playerEntity, world, hand, entity, entityHitResult);
            return InteractEvent.interactEntity(playerEntity, world, hand, entity, entityHitResult);
        });
        AttackEntityCallback.EVENT.register(new AttackEvent());

        // Server lifecycle
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            SERVER = server;
            System.out.println("Set server");
            // Runs only after SERVER has been assigned on the line above.
            LightManager.fromMafiaStorage();
        });
        // Writes light data back before every world save, so that fromMafiaStorage reads current
        // values on the next start.
        ServerLifecycleEvents.BEFORE_SAVE.register((server, flush, force) -> LightManager.updateMafiaStorage());
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Each joining player is sent the current light state over its own connection.
            LightManager.sendUpdateToClient(handler.field_14140);
        });
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!PAUSED) {
                Scheduler.tick();
            }
        });

        // Registry
        MafiaBlocks.register();
        MafiaBlockEntityTypes.register();
        MafiaItems.register();
        MafiaItemGroups.register();
        MafiaCommands.register();
        MafiaParticles.register();
    }
}
