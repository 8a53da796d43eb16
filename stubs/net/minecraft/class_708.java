// Stand-in for Minecraft's AnimatedParticle (intermediary class_708): sprite provider and target colour.
package net.minecraft;

public abstract class class_708 extends class_4003 {
    protected final class_4002 field_17866;
    private float field_3878;
    private float field_3877;
    private float field_3876;
    private boolean field_3880;

    /**
     * upwardsAcceleration is ignored here, unlike Minecraft, which keeps it as the particle's
     * gravity strength.
     */
    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        this.field_17866 = spriteProvider;
    }

    public void method_3092(int rgbHex) {
        this.field_3878 = ((rgbHex >> 16) & 255) / 255.0f;
        this.field_3877 = ((rgbHex >> 8) & 255) / 255.0f;
        this.field_3876 = (rgbHex & 255) / 255.0f;
        this.field_3880 = true;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        method_18142(field_17866);
    }
}
