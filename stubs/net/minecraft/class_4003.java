// Stand-in for Minecraft's SpriteBillboardParticle (intermediary class_4003): the sprite it shows.
package net.minecraft;

/**
 * The sprite is only stored; Minecraft's also derives UVs from it.
 */
public abstract class class_4003 extends class_3940 {
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_18141(class_1058 sprite) {
        this.field_17886 = sprite;
    }

    public void method_18142(class_4002 spriteProvider) {
        if (!this.field_3843) method_18141(spriteProvider.method_18138(this.field_3866, this.field_3847));
    }
}
