// Stand-in for Minecraft's PositionedSoundInstance (intermediary class_1109): only the sound's id is kept; volume and pitch play no part here.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;

    private class_1109(class_3414 sound) {
        this.id = sound.method_14833();
    }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound);
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return method_4757(sound, pitch, 0.25F);
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }
}
