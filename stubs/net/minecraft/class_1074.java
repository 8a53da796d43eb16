// Stand-in for Minecraft's I18n (intermediary class_1074): no language files here, so a key translates to itself.
package net.minecraft;

public class class_1074 {
    public static String method_4662(String key, Object... args) {
        // The arguments are ignored here; Minecraft formats them into the translated text.
        return key;
    }
}
