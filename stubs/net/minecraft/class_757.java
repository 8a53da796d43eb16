// Stand-in for Minecraft's GameRenderer (intermediary class_757): nothing is drawn here.
package net.minecraft;

public class class_757 {
    private static class_5944 field_29358; // particleProgram: no shaders are loaded here

    public static class_5944 method_34546() {
        return field_29358;
    }

    // Minecraft picks a post effect for the camera entity's type; there are none here.
    public void method_3167(class_1297 entity) {
    }
}
