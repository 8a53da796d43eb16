// Stand-in for Minecraft's BlockItem (intermediary class_1747): places its block's placement state where it is used.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 field_7901; // block

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.field_7901 = block;
    }

    public class_2248 method_7711() {
        return field_7901;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_2680 state = field_7901.method_9605(placement);
        if (state == null) return class_1269.field_5814;
        // Only the block is set here; Minecraft's also checks the spot, plays the place sound and
        // uses up the item.
        placement.method_8045().method_8501(placement.method_8037(), state);
        return class_1269.field_5812;
    }
}
