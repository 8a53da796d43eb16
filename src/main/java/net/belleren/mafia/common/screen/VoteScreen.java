/*
 * Shows a full-screen vote list with one frame widget per player, stacked 55 pixels apart. A
 * single scroll offset moves all the frames together, and each voter's head sits next to the frame
 * that voter chose. Votes live in a static counter that each constructor creates fresh. Render
 * reads the counter's list, fades each head in over its first 5 units of age and ages it by delta.
 * Init builds the frames and then calls the scroll handler with zero, so they take their scrolled
 * positions before the first render.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1068;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.belleren.mafia.Fonts;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.screen.vote.Vote;
import net.belleren.mafia.common.screen.vote.VoteCounter;
import net.belleren.mafia.common.screen.widget.VoteFrame;

public class VoteScreen extends class_437 {
    /**
     * Replaced by each new screen; render reads its vote list on every frame.
     */
    public static VoteCounter voteCounter;
    List<MafiaPlayerPacket> players;
    public static double scroll;
    public static int selected;
    public static int vote;
    int prevHeight;
    public static float frame;
    public static boolean dead;

    public VoteScreen(List<MafiaPlayerPacket> players, boolean dead) {
        super(class_2561.method_43473());
        this.players = players;
        vote = -1;
        scroll = 1;
        // Each vote screen shows its frames one after another from the start.
        frame = 0;
        prevHeight = this.field_22790;
        VoteScreen.dead = dead;
        voteCounter = new VoteCounter();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int spacing = 55;
        // This works out to scroll times 1; where the limit rounds to 0 it would be NaN, so scroll
        // is kept as it is.
        if (Math.round(this.field_22790 * 8 / 97.0F - 45.793816F) != 0)
            scroll = (double) Math.round(this.field_22790 * 8 / 97.0F - 45.793816F) / Math.round(this.field_22790 * 8 / 97.0F - 45.793816F) * scroll;
        for (int i = 0; i < players.size(); i++) {
            // Subtracting half the height cancels the centre term below, so frame i rests at y =
            // 55i before scrolling.
            int y = (i * spacing) - this.field_22790 / 2;
            this.method_37063(new VoteFrame(this.field_22789 / 2, this.field_22790 / 2 + y, players.get(i), i));
        }
        // A zero-amount scroll clamps scroll and moves the new frames to their offset positions.
        this.method_25401(0, 0, 0, 0);
        selected = -1;
        prevHeight = this.field_22790;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_51439(class_310.method_1551().field_1772, class_2561.method_43470("VOTE FOR A PLAYER").method_10862(Fonts.TEN_FONT), 10, this.field_22790 / 2, 0xFFFFFFFF, false);

        List<VoteFrame> frames = new ArrayList<>();
        // Frames are gathered in child order, which follows the order of players, so a vote's
        // target index selects that player's frame.
        for (class_364 child : method_25396()) {
            if (child instanceof VoteFrame f) {
                frames.add(f);
            }
        }

        for (Vote v : voteCounter.votes) {
            class_640 entry = null;
            if (class_310.method_1551().field_1724 != null) {
                entry = class_310.method_1551().field_1724.field_3944.method_2871(v.getVoter());
            }
            RenderSystem.enableBlend();
            // Each head fades in over its first 5 units of age, so it is half opaque at age 2.5.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, v.getAge() < 5 ? v.getAge() / 5f : 1);
            // Voter heads sit in two rows next to the frame they voted for
            class_7532.method_44445(
                    context,
                    entry != null ? entry.method_52810().comp_1626() : class_1068.method_4648(v.getVoter()).comp_1626(),
                    (this.field_22789 / 2) + 110 + ((getIndex(v.getVoter()) / 2) * 24),
                    frames.get(v.getVoteFor()).method_46427() + 2 + (getIndex(v.getVoter()) % 2 != 0 ? 24 : 0),
                    20,
                    true,
                    false
            );
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            v.addAge(delta);
        }

        frame += delta;
    }

    /**
     * Finds the voter's target, where the last matching vote wins, then counts the earlier votes
     * for that same target; returns -1 if the voter is absent. Render turns the result into head
     * slots: index / 2 picks a column 24 pixels wide and index % 2 picks the row. Slots 0 and 1
     * stack in one column, and slot 2 starts the next.
     */
    public int getIndex(UUID targetUUID) {
        int targetValue = -1;

        for (Vote vote : voteCounter.votes) {
            if (vote.getVoter() == targetUUID) {
                targetValue = vote.getVoteFor();
            }
        }

        int index = 0;

        for (Vote vote : voteCounter.votes) {
            if (vote.getVoteFor() == targetValue) {
                if (vote.getVoter() == targetUUID) {
                    return index;
                }
                index++;
            }
        }

        return -1;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // The cap at 1 is applied before the height-based floor, so the floor wins if the two
        // cross.
        scroll += verticalAmount;
        if (scroll > 1) {
            scroll = 1;
        }
        // The floor is round(H * 8 / 97 - 45.79). A height of 300 gives -21, which lets the frames
        // shift between +12 and -252 pixels.
        if (scroll < Math.round(this.field_22790 * 8 / 97.0F - 45.793816F)) {
            scroll = Math.round(this.field_22790 * 8 / 97.0F - 45.793816F);
        }
        for (class_364 child : method_25396()) {
            if (child instanceof VoteFrame f) {
                f.method_46419((int) (f.y + (scroll * 12)));
            }
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);

    }

    public boolean method_25421() {
        return false;
    }

    public void method_25419() {}
}
