/*
 * Collects votes in a public list and keeps only the first vote from each voter UUID.
 */
package net.belleren.mafia.common.screen.vote;

import java.util.ArrayList;
import java.util.UUID;

public class VoteCounter {
    public ArrayList<Vote> votes;

    public VoteCounter() {
        votes = new ArrayList<>();
    }

    public void addVote(UUID voter, Integer voteFor) {
        boolean proceed = true;
        // The list is scanned in full each time, so a later vote from the same voter is ignored.
        for (Vote vote : votes) {
            if (vote.getVoter().equals(voter)) {
                proceed = false;
                break;
            }
        }
        if (proceed) {
            votes.add(new Vote(voter, voteFor));
        }
    }
}
