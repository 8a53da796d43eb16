/*
 * Defines the mod's network payload records, each pairing a string key, strId, with at most one
 * typed value. Every record has a static ID under the mafia namespace and a CODEC that writes
 * strId first and then the value. The CODEC reads them back in the same order and rebuilds the
 * record through its canonical constructor. method_56479 hands back that ID so the payload can be
 * matched to its codec. PlayersPayload adds a nested element codec so it can send a list of
 * MafiaPlayerPacket entries.
 */
package net.belleren.mafia.common.networking.payload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.belleren.mafia.common.game.MafiaPlayerPacket;

import org.joml.Vector2i;

public class Payloads {
    public record BooleanPayload(
            String strId,
            boolean value
    ) implements class_8710 {
        public static final class_8710.class_9154<BooleanPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "bool_payload")
        );

        /**
         * method_56435 combines two field codecs with their record accessors and the canonical
         * constructor. Encode writes strId and then value, and decode reads them in that order
         * before calling BooleanPayload::new(strId, value).
         */
        public static final class_9139<class_9129, BooleanPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, BooleanPayload::strId,
                        class_9135.field_48547, BooleanPayload::value,
                        BooleanPayload::new
        );

        /**
         * Returns the static ID, so every BooleanPayload reports the same type; messages of this
         * type differ only by strId and value.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record IntPayload(
            String strId,
            int value
    ) implements class_8710 {
        public static final class_8710.class_9154<IntPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "int_payload")
        );

        /**
         * Same two-field layout as BooleanPayload, with the int field codec used for the value.
         */
        public static final class_9139<class_9129, IntPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, IntPayload::strId,
                        class_9135.field_49675, IntPayload::value,
                        IntPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record FloatPayload(
            String strId,
            float value
    ) implements class_8710 {
        public static final class_8710.class_9154<FloatPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "float_payload")
        );

        /**
         * Same two-field layout, with the float field codec used for the value.
         */
        public static final class_9139<class_9129, FloatPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, FloatPayload::strId,
                        class_9135.field_48552, FloatPayload::value,
                        FloatPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record EmptyPayload(
            String strId
    ) implements class_8710 {
        public static final class_8710.class_9154<EmptyPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "empty_payload")
        );

        /**
         * method_56434 is the single-field form: only strId is written and read, so the whole body
         * of this payload is that string.
         */
        public static final class_9139<class_9129, EmptyPayload>
                CODEC = class_9139.method_56434(
                        class_9135.field_48554, EmptyPayload::strId,
                        EmptyPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record StringPayload(
            String strId,
            String value
    ) implements class_8710 {
        public static final class_8710.class_9154<StringPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "string_payload")
        );

        /**
         * Both fields use the same string codec, so only their position tells them apart: strId is
         * written first and the value second.
         */
        public static final class_9139<class_9129, StringPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, StringPayload::strId,
                        class_9135.field_48554, StringPayload::value,
                        StringPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record Vec3dPayload(
            String strId,
            class_243 value
    ) implements class_8710 {
        public static final class_8710.class_9154<Vec3dPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "vec3d_payload")
        );

        public static final class_9139<class_9129, Vec3dPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, Vec3dPayload::strId,
                        new class_9139<class_9129, class_243>() {
                            @Override
                            public class_243 decode(class_9129 buf) {
                                return buf.method_52996();
                            }

                            @Override
                            public void encode(class_9129 buf, class_243 value) {
                                buf.method_52955(value);
                            }
                        }, Vec3dPayload::value,
                        Vec3dPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record Vector2iPayload(
            String strId,
            Vector2i value
    ) implements class_8710 {
        public static final class_8710.class_9154<Vector2iPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "vector2i_payload")
        );

        public static final class_9139<class_9129, Vector2iPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, Vector2iPayload::strId,
                        new class_9139<class_9129, Vector2i>() {
                            @Override
                            public Vector2i decode(class_9129 buf) {
                                // Java evaluates constructor arguments left to right, so the first
                                // int read becomes x and the second becomes y, which matches
                                // encode. For example, (3, -7) is written as 3 then -7 and rebuilt
                                // as (3, -7).
                                return new Vector2i(buf.readInt(), buf.readInt());
                            }

                            @Override
                            public void encode(class_9129 buf, Vector2i value) {
                                buf.method_53002(value.x);
                                buf.method_53002(value.y);
                            }
                        }, Vector2iPayload::value,
                        Vector2iPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record UUIDPayload(
            String strId,
            UUID value
    ) implements class_8710 {
        public static final class_8710.class_9154<UUIDPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "uuid_payload")
        );

        public static final class_9139<class_9129, UUIDPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, UUIDPayload::strId,
                        new class_9139<class_9129, UUID>() {
                            @Override
                            public UUID decode(class_9129 buf) {
                                return buf.method_10790();
                            }

                            @Override
                            public void encode(class_9129 buf, UUID value) {
                                buf.method_10797(value);
                            }
                        }, UUIDPayload::value,
                        UUIDPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record PlayersPayload(
            String strId,
            List<MafiaPlayerPacket> value
    ) implements class_8710 {
        public static final class_8710.class_9154<PlayersPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "players_payload")
        );

        public static final class_9139<class_9129, PlayersPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, PlayersPayload::strId,
                        new class_9139<class_9129, List<MafiaPlayerPacket>>() {
                            @Override
                            public List<MafiaPlayerPacket> decode(class_9129 buf) {
                                // MAFIA_PLAYER_PACKET is declared below CODEC, but it is only read
                                // here when decode or encode runs. By then class initialisation
                                // has assigned it, so the forward reference does not see null.
                                return buf.method_34068(ArrayList::new, MAFIA_PLAYER_PACKET);
                            }

                            @Override
                            public void encode(class_9129 buf, List<MafiaPlayerPacket> value) {
                                buf.method_34062(value, MAFIA_PLAYER_PACKET);
                            }
                        }, PlayersPayload::value,
                        PlayersPayload::new
        );

        /**
         * Element codec for one MafiaPlayerPacket, with a fixed field order: UUID, role string,
         * name string, dead flag.
         */
        public static final class_9139<class_2540, MafiaPlayerPacket> MAFIA_PLAYER_PACKET = new class_9139<class_2540, MafiaPlayerPacket>() {
            @Override
            public void encode(class_2540 buf, MafiaPlayerPacket value) {
                buf.method_10797(value.uuid);
                buf.method_10814(value.role);
                buf.method_10814(value.name);
                buf.method_52964(value.dead);
            }

            @Override
            public MafiaPlayerPacket decode(class_2540 buf) {
                // Arguments are evaluated left to right, so the reads follow the write order
                // above. The first string read is the one written from role and fills the second
                // constructor slot, and the name string fills the third.
                return new MafiaPlayerPacket(buf.method_10790(), buf.method_19772(), buf.method_19772(), buf.readBoolean());
            }
        };

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
