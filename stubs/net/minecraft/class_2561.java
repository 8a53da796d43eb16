// Stand-in for Minecraft's Text (intermediary class_2561): a chat component; getString gives its plain text.
package net.minecraft;

import java.util.List;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
    @Override
    String getString();

    static class_5250 method_43470(String string) {
        return new class_5250(string, false);
    }

    // No language files here, so a translatable text reads as its key.
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    static class_5250 method_43473() {
        return new class_5250("", false);
    }

    // Minecraft gives one part per styled segment; here the whole text is one part in that style.
    default List<class_2561> method_36136(class_2583 style) {
        return getString().isEmpty() ? List.of() : List.of(method_43470(getString()).method_10862(style));
    }
}
