// Stand-in for Minecraft's ParticleManager (intermediary class_702): a real particle list per texture sheet; no rendering.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    private static final Pattern TEXTURES = Pattern.compile("\"textures\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]+)\"");

    // Public in the stand-in so the host and tests can see the live particles.
    public final Map<class_3999, Queue<class_703>> field_3830 = new LinkedHashMap<>();
    private final Queue<class_703> field_3836 = new ArrayDeque<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    protected class_638 field_3834;
    private final class_1060 field_3831;

    public class_702(class_638 world, class_1060 textureManager) {
        this.field_3834 = world;
        this.field_3831 = textureManager;
    }

    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_703 particle = method_3055(parameters, x, y, z, velocityX, velocityY, velocityZ);
        if (particle == null) return null;
        method_3058(particle);
        return particle;
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2394> class_703 method_3055(T parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<T> factory = (class_707<T>) factories.computeIfAbsent(parameters.method_10295(), this::createFactory);
        return factory == null ? null : factory.method_3090(parameters, field_3834, x, y, z, velocityX, velocityY, velocityZ);
    }

    // New particles wait until the next tick, as in Minecraft.
    public void method_3058(class_703 particle) {
        field_3836.add(particle);
    }

    public void method_3057() {
        for (Queue<class_703> queue : field_3830.values()) {
            for (Iterator<class_703> it = queue.iterator(); it.hasNext(); ) {
                class_703 particle = it.next();
                particle.method_3070();
                if (!particle.method_3086()) it.remove();
            }
        }
        for (class_703 particle; (particle = field_3836.poll()) != null; ) {
            // Minecraft keeps each sheet in an evicting queue of 16384 particles that drops the
            // oldest; these queues grow without bound.
            field_3830.computeIfAbsent(particle.method_18122(), sheet -> new ArrayDeque<>()).add(particle);
        }
    }

    // Fabric's pending factory gets a sprite provider filled from assets/<ns>/particles/<path>.json.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_707<?> createFactory(class_2396<?> type) {
        // Minecraft loads texture lists from resource packs during resource reload; this stub
        // reads the classpath file when a type first spawns and caches the factory.
        ParticleFactoryRegistry.PendingParticleFactory pending = ParticleFactoryRegistry.HOST_FACTORIES.get(type);
        if (pending == null) return null;
        class_2960 id = class_7923.field_41180.method_10221(type);
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        List<class_1058> sprites = new ArrayList<>();
        try (InputStream in = class_702.class.getClassLoader().getResourceAsStream(path)) {
            // A regex takes the first textures array instead of parsing the JSON as Minecraft
            // does.
            Matcher list = in == null ? null : TEXTURES.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (list == null || !list.find()) throw new IllegalStateException("Missing texture list for particle " + id);
            for (Matcher name = QUOTED.matcher(list.group(1)); name.find(); ) {
                String[] parts = name.group(1).split(":", 2);
                sprites.add(new class_1058(class_1059.field_17898, parts.length == 2
                        ? class_2960.method_60655(parts[0], parts[1]) : class_2960.method_60655("minecraft", parts[0])));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed to load texture list for particle " + id, e);
        }
        class_4090 provider = new class_4090();
        provider.method_18838(sprites);
        return pending.create(provider);
    }

    // Fabric makes this provider a FabricSpriteProvider.
    static class class_4090 implements FabricSpriteProvider {
        private List<class_1058> field_18303 = List.of();

        @Override
        public class_1058 method_18138(int age, int maxAge) {
            return field_18303.get(age * (field_18303.size() - 1) / maxAge);
        }

        public void method_18838(List<class_1058> sprites) {
            this.field_18303 = List.copyOf(sprites);
        }
    }
}
