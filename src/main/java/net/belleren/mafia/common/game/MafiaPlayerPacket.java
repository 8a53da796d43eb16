/*
 * Holds one player's UUID, role, name and dead flag as public fields, all set together by the
 * constructor without checks.
 */
package net.belleren.mafia.common.game;

import java.util.UUID;

public class MafiaPlayerPacket {
    public UUID uuid;
    public String role;
    public String name;
    public boolean dead;

    public MafiaPlayerPacket(UUID uuid, String role, String name, boolean dead) {
        this.uuid = uuid;
        this.role = role;
        this.name = name;
        this.dead = dead;
    }
}
