// Stand-in for Minecraft's Entity (intermediary class_1297): position, uuid, vehicle and flags; no physics.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 implements class_1275, class_5568 {
    protected class_1937 world;
    protected double x, y, z;
    protected float yaw, pitch;
    protected UUID uuid = UUID.randomUUID();
    protected String name = "entity";
    private class_1297 vehicle;
    private class_5529 removalReason;
    private boolean invulnerable, noGravity, sneaking;
    public boolean field_5960; // noClip

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.method_8503() : null;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * Unlike Minecraft, which lifts the rider to the vehicle's passenger attachment point and adds
     * it to the vehicle's passenger list, this stub puts the rider exactly at the vehicle's
     * position and keeps no passenger list.
     */
    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == this || vehicle.method_31481()) return false;
        this.vehicle = vehicle;
        method_5814(vehicle.x, vehicle.y, vehicle.z);
        return true;
    }

    /**
     * Only the link to the vehicle is cleared; no vehicle here has a passenger list to leave.
     */
    public void method_5848() {
        vehicle = null;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public void method_5650(class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        world.removeEntity(this);
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    // Stand-in for Minecraft's Entity.RemovalReason (intermediary class_1297$class_5529).
    public enum class_5529 {
        field_26998, // KILLED
        field_26999  // DISCARDED
    }
}
