// Stand-in for Minecraft's ServerWorld (intermediary class_3218): the overworld with its time of day.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    /**
     * Only method_29199 changes this here; Minecraft's world also advances it each tick while the
     * daylight cycle runs.
     */
    private long timeOfDay;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            T t = filter.method_31796(entity);
            if (t != null && predicate.test(t)) found.add(t);
        }
        return found;
    }
}
