/*
 * Keeps one shared static list of delayed tasks, counted down once per tick call.
 */
package net.belleren.mafia.common.game;

import java.util.ArrayList;

public class Scheduler {
    public static ArrayList<ScheduledTask> tasks = new ArrayList<>();

    public static void schedule(Runnable task, int ticks) {
        tasks.add(new ScheduledTask(ticks, task));
    }

    /**
     * Iterates a copy so tasks queued while running are added safely; a delay of 3 fires on the
     * third call.
     */
    public static void tick() {
        ArrayList<ScheduledTask> snapshot = new ArrayList<>(tasks);
        for (ScheduledTask task : snapshot) {
            --task.ticks;
            if (task.ticks == 0) task.task.run();
        }
        tasks.removeIf(task -> task.ticks <= 0);
    }

    public static void clear() {
        tasks.clear();
    }
}
