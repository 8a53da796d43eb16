/*
 * Defines fixed class_2960 identifiers in the "mafia" namespace, each built once as a static
 * constant. Paths with a dotted prefix such as role_reveal. or role_select. group related keys;
 * the rest are plain names.
 */
package net.belleren.mafia.common.sound;

import net.minecraft.class_2960;

public class MafiaSounds {

    // ROLE REVEAL

    public static final class_2960 ROLE_REVEAL_MAFIA = class_2960.method_60655("mafia", "role_reveal.mafia");
    public static final class_2960 ROLE_REVEAL_SHERIFF = class_2960.method_60655("mafia", "role_reveal.sheriff");
    public static final class_2960 ROLE_REVEAL_INNOCENT = class_2960.method_60655("mafia", "role_reveal.innocent");
    public static final class_2960 ROLE_REVEAL_DOCTOR = class_2960.method_60655("mafia", "role_reveal.doctor");
    public static final class_2960 ROLE_REVEAL_IDENTITY = class_2960.method_60655("mafia", "role_reveal.identity");
    public static final class_2960 ROLE_REVEAL_PLAYER_FRAME = class_2960.method_60655("mafia", "role_reveal.player_frame");
    public static final class_2960 ROLE_REVEAL_BOUNCE = class_2960.method_60655("mafia", "role_reveal.bounce");
    public static final class_2960 ROLE_REVEAL_SLIDE = class_2960.method_60655("mafia", "role_reveal.slide");

    /**
     * Sits between the role reveal and role select groups, but its block. prefix puts it in
     * neither.
     */
    public static final class_2960 BLOCK_CLOCK_TICK = class_2960.method_60655("mafia","block.clock_tick");

    // ROLE SELECT

    public static final class_2960 ROLE_SELECT_KILL = class_2960.method_60655("mafia","role_select.kill");
    public static final class_2960 ROLE_SELECT_DETECT  = class_2960.method_60655("mafia","role_select.detect");

    /**
     * From here the path styles mix: horror and mafia_chat are plain, while CASSETTE and
     * SPOTLIGHT_SWITCH use dotted prefixes.
     */
    public static final class_2960 MAFIA_CHAT_HORROR = class_2960.method_60655("mafia","horror");
    public static final class_2960 MAFIA_CHAT = class_2960.method_60655("mafia","mafia_chat");
    /**
     * Shares the dedroom stem with DEDROOM below, which tells the two keys apart only by the
     * .cassette suffix.
     */
    public static final class_2960 CASSETTE = class_2960.method_60655("mafia", "dedroom.cassette");
    public static final class_2960 SPOTLIGHT_SWITCH = class_2960.method_60655("mafia", "spotlight.switch");
    public static final class_2960 BUILDUP = class_2960.method_60655("mafia", "build_up");
    public static final class_2960 DEDROOM = class_2960.method_60655("mafia", "dedroom");

}
