// Stand-in for Minecraft's BlockEntity (intermediary class_2586): its type, position and the block state it belongs to.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> field_11864; // type
    protected final class_2338 field_11867; // pos
    private final class_2680 field_11866; // cachedState

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos;
        this.field_11866 = state;
    }

    public class_2680 method_11010() {
        return field_11866;
    }

    public class_2338 method_11016() {
        return field_11867;
    }
}
