// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the two vanilla sounds the mod plays.
// The constants' vanilla ids are not in the mappings here, so each is named after its field.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14627"));
    public static final class_6880.class_6883<class_3414> field_14725 =
            new class_6880.class_6883<>(class_3414.method_47908(class_2960.method_60655("minecraft", "field_14725")));
}
