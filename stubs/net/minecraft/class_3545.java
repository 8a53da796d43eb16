// Stand-in for Minecraft's Pair (intermediary class_3545).
package net.minecraft;

public class class_3545<A, B> {
    /**
     * Final here, unlike Minecraft's settable left.
     */
    private final A field_15772; // left
    private B field_15773; // right

    public class_3545(A left, B right) {
        this.field_15772 = left;
        this.field_15773 = right;
    }

    public A method_15442() {
        return field_15772;
    }

    public B method_15441() {
        return field_15773;
    }

    public void method_34965(B right) {
        this.field_15773 = right;
    }
}
