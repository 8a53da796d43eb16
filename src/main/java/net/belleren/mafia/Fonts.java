/*
 * Derives two shared text styles from one base style, each using a font identifier in the "mafia"
 * namespace, "ten" or "five".
 */
package net.belleren.mafia;

import net.minecraft.class_2583;
import net.minecraft.class_2960;

public class Fonts {

    public static class_2583 TEN_FONT = class_2583.field_24360.method_27704(class_2960.method_60655("mafia", "ten"));
    public static class_2583 FIVE_FONT = class_2583.field_24360.method_27704(class_2960.method_60655("mafia", "five"));
}
