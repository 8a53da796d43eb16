// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the local player and its connection.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public final class_634 field_3944; // networkHandler

    public class_746(class_638 world, UUID uuid, String name, class_634 networkHandler) {
        super(world, uuid, name);
        this.field_3944 = networkHandler;
    }
}
