// Stand-in for Minecraft's Properties (intermediary class_2741): the shared block-state properties the mod uses.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12537 = class_2746.method_11825("open"); // OPEN
    public static final class_2753 field_12481 = class_2753.method_11845("facing", // HORIZONTAL_FACING
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
}
