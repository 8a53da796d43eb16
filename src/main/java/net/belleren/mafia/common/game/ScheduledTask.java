/*
 * Pairs a runnable with its remaining tick count for the scheduler.
 */
package net.belleren.mafia.common.game;

public class ScheduledTask {
    public int ticks;
    public Runnable task;

    public ScheduledTask(int ticks, Runnable task) {
        this.ticks = ticks;
        this.task = task;
    }
}
