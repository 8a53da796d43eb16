// Stand-in for Simple Voice Chat's ServerPlayer: wraps the Minecraft player (a class_3222).
package de.maxhenkel.voicechat.api;

public interface ServerPlayer {
    Object getPlayer();
}
