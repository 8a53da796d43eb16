/*
 * Holds one voter's choice as an int index, plus an age that only grows by the amounts passed to
 * addAge.
 */
package net.belleren.mafia.common.screen.vote;

import java.util.UUID;

public class Vote {
    private final UUID voter;
    private final int voteFor;
    private float age;

    public Vote(UUID voter, int voteFor) {
        this.voter = voter;
        this.voteFor = voteFor;
        this.age = 0;
    }

    public UUID getVoter() {
        return voter;
    }

    public int getVoteFor() {
        return voteFor;
    }

    public void addAge(float delta) {
        age += delta;
    }

    public float getAge() {
        return age;
    }
}
