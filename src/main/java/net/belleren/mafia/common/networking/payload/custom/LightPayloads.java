/*
 * Network payloads that carry a PointLight or an AreaLight, keyed by a strId string that is
 * written before the light. Each light codec writes the light's properties as a fixed sequence of
 * fields. Its decode reads that sequence back in the same order into a newly constructed light, so
 * any change to the order or set of fields on one side must be mirrored on the other. Positions
 * cross the wire as class_243 and are turned back into Vector3d on decode.
 */
package net.belleren.mafia.common.networking.payload.custom;

import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.PointLight;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3d;
import org.joml.Vector3f;

public class LightPayloads {
    public record PointLightPayload(
            String strId,
            PointLight value
    ) implements class_8710 {
        public static final class_8710.class_9154<PointLightPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "point_light_payload")
        );

        public static final class_9139<class_9129, PointLightPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, PointLightPayload::strId,
                        new class_9139<class_9129, PointLight>() {
                            @Override
                            public void encode(class_9129 buf, PointLight value) {
                                buf.method_52941(value.getBrightness());
                                // The cast requires the colour returned by getColor to be a
                                // Vector3f instance.
                                buf.method_49068((Vector3f) value.getColor());
                                // The position components are copied into a class_243 so the
                                // buffer's class_243 writer can send them. Decode reverses this by
                                // building a Vector3d from the three fields read back.
                                buf.method_52955(new class_243(value.getPosition().x, value.getPosition().y, value.getPosition().z));
                                buf.method_52941(value.getRadius());
                            }

                            @Override
                            public PointLight decode(class_9129 buf) {
                                // Each read matches the corresponding write in encode; reading out
                                // of order would assign bytes to the wrong property.
                                float brightness = buf.readFloat();
                                Vector3f color = buf.method_49069();
                                class_243 position = buf.method_52996();
                                float radius = buf.readFloat();
                                // The setters are chained on a fresh PointLight. The cast after
                                // setPosition narrows the chained result back to PointLight so
                                // that setRadius can follow.
                                return ((PointLight) new PointLight().setBrightness(brightness).setColor(color)
                                        .setPosition(new Vector3d(position.field_1352, position.field_1351, position.field_1350)))
                                        .setRadius(radius);
                            }
                        }, PointLightPayload::value,
                        PointLightPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record AreaLightPayload(
            String strId,
            AreaLight value
    ) implements class_8710 {
        public static final class_8710.class_9154<AreaLightPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("mafia", "area_light_payload")
        );

        public static final class_9139<class_9129, AreaLightPayload>
                CODEC = class_9139.method_56435(
                        class_9135.field_48554, AreaLightPayload::strId,
                        new class_9139<class_9129, AreaLight>() {
                            @Override
                            public void encode(class_9129 buf, AreaLight value) {
                                buf.method_52941(value.getBrightness());
                                buf.method_49068((Vector3f) value.getColor());
                                buf.method_52941(value.getSize().x);
                                buf.method_52941(value.getSize().y);
                                buf.method_52955(new class_243(value.getPosition().x, value.getPosition().y, value.getPosition().z));
                                buf.method_49067(value.getOrientation());
                                buf.method_52941(value.getAngle());
                                buf.method_52941(value.getDistance());
                            }

                            @Override
                            public AreaLight decode(class_9129 buf) {
                                float brightness = buf.readFloat();
                                Vector3f color = buf.method_49069();
                                // The two floats are evaluated left to right, giving size x and
                                // then y, in the order encode wrote them.
                                Vector2f size = new Vector2f(buf.readFloat(), buf.readFloat());
                                class_243 position = buf.method_52996();
                                Quaternionf orientation = buf.method_49070();
                                float angle = buf.readFloat();
                                float distance = buf.readFloat();
                                // Built by the same chained construction as the point light. The
                                // cast after setPosition lets the orientation, angle and distance
                                // setters resolve on AreaLight.
                                return ((AreaLight) new AreaLight().setBrightness(brightness).setColor(color)
                                        .setSize(size.x, size.y)
                                        .setPosition(new Vector3d(position.field_1352, position.field_1351, position.field_1350)))
                                        .setOrientation(orientation)
                                        .setAngle(angle)
                                        .setDistance(distance);
                            }
                        }, AreaLightPayload::value,
                        AreaLightPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
