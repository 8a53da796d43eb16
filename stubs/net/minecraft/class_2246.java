// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod and its tests use, registered by id.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637())); // AIR
    public static final class_2248 field_10149 = register("oak_door", new class_2323(class_4970.class_2251.method_9637().method_22488())); // OAK_DOOR
    public static final class_2248 field_10069 = register("red_bed", new class_2244(class_4970.class_2251.method_9637().method_22488())); // RED_BED

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
