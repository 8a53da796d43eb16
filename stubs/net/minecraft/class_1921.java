// Stand-in for Minecraft's RenderLayer (intermediary class_1921): a named layer; no GL state.
package net.minecraft;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout");
    private final String name;

    protected class_1921(String name) {
        this.name = name;
    }

    public static class_1921 method_23581() {
        return CUTOUT;
    }

    public static class_1921 method_23572(class_2960 texture) {
        return new class_1921("entity_solid[" + texture + "]");
    }

    @Override
    public String toString() {
        return name;
    }
}
