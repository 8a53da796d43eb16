/*
 * Keeps the server's list of point and area lights and mirrors every change to players by sending
 * string, point-light and area-light payloads. addLight, removeLight and the clear methods change
 * the shared static list and then message each player listed by Mafia.SERVER. sendUpdateToClient
 * replays the whole list to one player. updateMafiaStorage writes the list into MafiaStorage, and
 * fromMafiaStorage rebuilds the list from it.
 */
package net.belleren.mafia.common.render;

import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.Light;
import foundry.veil.api.client.render.light.PointLight;

import java.util.ArrayList;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.networking.payload.custom.LightPayloads;
import net.belleren.mafia.common.storage.MafiaStorage;
import net.belleren.mafia.common.storage.nbt.AreaLightNbt;
import net.belleren.mafia.common.storage.nbt.PointLightNbt;

public class LightManager {
    /**
     * Shared by every method here. Its order is the order sendUpdateToClient replays and the order
     * updateMafiaStorage saves within each kind.
     */
    public static ArrayList<Light> lights = new ArrayList<>();

    public static void clearLights() {
        // The list is emptied before the players are told. The payload's first field names the
        // action, and the second is only filler text.
        lights.clear();
        for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, new Payloads.StringPayload("clear_lights", "i don't think i got empty payload working so here is string"));
        }
    }

    public static void clearSpotLights() {
        // Only area lights are dropped; point lights stay in the list and on the clients.
        lights.removeIf(light -> light instanceof AreaLight);
        for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, new Payloads.StringPayload("clear_spot_lights", " so here is string"));
        }
    }

    public static void sendUpdateToClient(class_3222 targetPlayer) {
        // The clear must go first so the player's copy is rebuilt from empty; sending only the
        // adds would duplicate lights the player already holds.
        ServerPlayNetworking.send(targetPlayer, new Payloads.StringPayload("clear_lights", "indeed i shall"));
        for (Light light : lights) {
            sendLightPacket(targetPlayer, light, true);
        }
    }

    public static void addLight(Light light) {
        // Callers hand in the shared templates and move them afterwards, so the list keeps its own
        // copy of each light.
        if (light instanceof PointLight pointLight) {
            light = new PointLightNbt(pointLight).toPointLight();
        } else if (light instanceof AreaLight areaLight) {
            light = new AreaLightNbt(areaLight).toAreaLight();
        }
        lights.add(light);
        for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
            sendLightPacket(player, light, true);
        }
    }

    public static boolean removeLight(Light light) {
        // Lights are matched by kind and position only. Every stored light of that kind at that
        // position is removed, duplicates included, whatever its colour or brightness. The size
        // taken here, compared afterwards, is the only sign that anything matched.
        int lightsSize = lights.size();
        if (light instanceof PointLight pointLight) {
            lights.removeIf(l -> l instanceof PointLight pL && pL.getPosition().equals(pointLight.getPosition()));
            for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
                // The remove packet goes to every player even when no stored light matched.
                sendLightPacket(player, light, false);
            }
            return lightsSize != lights.size();
        } else if (light instanceof AreaLight areaLight) {
            lights.removeIf(l -> l instanceof AreaLight aL && aL.getPosition().equals(areaLight.getPosition()));
            for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
                sendLightPacket(player, light, false);
            }
            return lightsSize != lights.size();
        } else {
            // A light of neither kind changes nothing and sends no packet.
            return false;
        }
    }

    public static void sendLightPacket(class_3222 player, Light light, boolean add) {
        // Lights of any other kind are not sent at all.
        if (light instanceof PointLight pointLight) {
            ServerPlayNetworking.send(player, new LightPayloads.PointLightPayload(add ? "add" : "remove", pointLight));
        } else if (light instanceof AreaLight areaLight) {
            ServerPlayNetworking.send(player, new LightPayloads.AreaLightPayload(add ? "add" : "remove", areaLight));
        }
    }

    public static void updateMafiaStorage() {
        class_2499 nbtPointLights = new class_2499();
        class_2499 nbtAreaLights = new class_2499();
        // The point and area lists are rebuilt from the whole list on each call, so they replace
        // whatever was saved before.
        for (Light light : lights) {
            if (light instanceof PointLight pointLight) {
                nbtPointLights.add(new PointLightNbt(pointLight).toNbt());
            } else if (light instanceof AreaLight areaLight) {
                nbtAreaLights.add(new AreaLightNbt(areaLight).toNbt());
            }
        }

        // Reading the stored data first keeps every other key already saved; only the two light
        // lists under veil are overwritten.
        class_2487 data = MafiaStorage.read();
        if (data == null) {
            data = new class_2487();
        }

        class_2487 veil = data.method_10562("veil");
        if (veil == null) {
            veil = new class_2487();
        }
        veil.method_10566("point_lights", nbtPointLights);
        veil.method_10566("area_lights", nbtAreaLights);
        data.method_10566("veil", veil);

        MafiaStorage.save(data);
    }

    public static void fromMafiaStorage() {
        try {
            // Any exception ends loading quietly. One raised here, before the clear, leaves the
            // current list as it was.
            class_2499 pointLights = MafiaStorage.read().method_10562("veil").method_10554("point_lights", 10);
            class_2499 areaLights = MafiaStorage.read().method_10562("veil").method_10554("area_lights", 10);
            // Point lights are added before area lights, so after loading the list is grouped by
            // kind rather than kept in the original order.
            lights.clear();
            // A failure inside either loop leaves the list holding only the entries read up to
            // that point.
            for (int i = 0; i < pointLights.size(); i++) {
                lights.add(PointLightNbt.fromNbt(pointLights.method_10602(i)).toPointLight());
            }
            for (int i = 0; i < areaLights.size(); i++) {
                lights.add(AreaLightNbt.fromNbt(areaLights.method_10602(i)).toAreaLight());
            }
        } catch (Exception ignored) {}
    }
}
