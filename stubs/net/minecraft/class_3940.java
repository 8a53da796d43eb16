// Stand-in for Minecraft's BillboardParticle (intermediary class_3940): a scale; the quad it draws is not built here.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    // No rendering in the stand-in.
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
    }
}
