// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): where a block item puts its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 field_7903; // placementPos

    // The stand-in always places on the top face of the used block.
    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), null, null);
        this.field_7903 = context.method_8037().method_10084();
    }

    @Override
    public class_2338 method_8037() {
        return field_7903;
    }
}
