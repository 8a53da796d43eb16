// Stand-in for Minecraft's DoorBlock (intermediary class_2323): a block with the OPEN property, closed by default.
package net.minecraft;

public class class_2323 extends class_2248 {
    public class_2323(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12537, false));
    }

    /**
     * Minecraft's door also has facing, half, hinge and powered properties; only OPEN is added
     * here.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12537);
    }
}
