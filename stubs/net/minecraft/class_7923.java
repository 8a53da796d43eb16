// Stand-in for Minecraft's Registries (intermediary class_7923): the static registries the mod and the host register into.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_2348<>("air", key("block")); // BLOCK
    public static final class_7922<class_1792> field_41178 = new class_2348<>("air", key("item")); // ITEM
    public static final class_2378<class_2396<?>> field_41180 = new class_2370<>(key("particle_type")); // PARTICLE_TYPE
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(key("block_entity_type")); // BLOCK_ENTITY_TYPE
    public static final class_2378<class_1761> field_44687 = new class_2370<>(key("item_group")); // ITEM_GROUP

    private static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_60655("minecraft", path));
    }
}
