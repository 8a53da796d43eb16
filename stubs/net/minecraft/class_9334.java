// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): the component types the mod sets on stacks.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9291> field_49614 = new class_9331<>() { }; // LODESTONE_TRACKER
    public static final class_9331<Boolean> field_49641 = new class_9331<>() { }; // ENCHANTMENT_GLINT_OVERRIDE
}
