// Stand-in for Minecraft's ParticleType (intermediary class_2396): a registered kind of particle.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final boolean field_11196; // alwaysShow

    protected class_2396(boolean alwaysShow) {
        this.field_11196 = alwaysShow;
    }
}
