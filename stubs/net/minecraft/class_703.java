// Stand-in for Minecraft's Particle (intermediary class_703): position, age, lifetime, alpha, gravity; no physics or rendering.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    // Public in the stand-in so tests can read where a particle is.
    public double field_3874;
    public double field_3854;
    public double field_3871;
    protected int field_3866;
    protected int field_3847;
    protected float field_3841 = 1.0f;
    protected float field_3844;
    protected boolean field_3843;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        method_3063(x, y, z);
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) method_3085();
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    public void method_3063(double x, double y, double z) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }

    public void method_3085() {
        this.field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }
}
