// Stand-in for Minecraft's SoundManager (intermediary class_1144): keeps the ids of the sounds played, in order; plays nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_2960> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        played.add(sound.method_4775());
    }

    public void method_4872(class_1113 sound, int delay) {
        // The delay is ignored and the id recorded at once; Minecraft plays the sound after that
        // many ticks.
        played.add(sound.method_4775());
    }
}
