/*
 * Runs one server-side mafia game, from seat ids and roles through repeating night, kill, meeting
 * and vote phases. The constructor deals ids and roles, and each phase method schedules the next
 * one on the Scheduler as tick-delayed callbacks: startGame leads to meetingEnd, which runs the
 * sheriff and mafia turns, then meetingStart, voting and endVoting lead back to meetingEnd. Phases
 * share state through the players' dead flags, the mafia turn flags, the voting list and the vote
 * counter. Clients are driven by named payloads that open screens, play sounds and fade the view.
 * gameEndDetection stops the chain by clearing every scheduled task once a side has won.
 */
package net.belleren.mafia.common.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1695;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.command.ManageCommand;
import net.belleren.mafia.common.event.InteractEvent;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.render.LightManager;
import net.belleren.mafia.common.render.LightTemplates;
import net.belleren.mafia.common.screen.vote.Vote;
import net.belleren.mafia.common.screen.vote.VoteCounter;
import net.belleren.mafia.common.voicechat.VoiceChat;

import org.jetbrains.annotations.NotNull;

public class Manager {
    /**
     * Its order is reshuffled after roles are dealt, so a list index is not a seat; the seat id
     * lives on each MafiaPlayer.
     */
    public final List<MafiaPlayer> players;

    /**
     * Cleared at the start of each night in meetingEnd; players in it are skipped when the black
     * text fade is sent.
     */
    public List<MafiaPlayer> sleeping = new ArrayList<>();

    /**
     * Filled by distributeRoles in shuffled order; that order sets the rotation of which mafia
     * makes the kill.
     */
    public List<MafiaPlayer> mafias = new ArrayList<>();
    /**
     * Index into mafias of the next killer; mafiaRoleSelection wraps it and steps past dead
     * mafias.
     */
    public int mafiaChoice;
    /**
     * Gates the mafia kill: meetingEnd resets both flags, sheriffScreen sets mafiaChat when a
     * sheriff is dead, and the 840-tick task sets mafiaChatTimer and starts mafiaRoleSelection
     * only if mafiaChat is already set.
     */
    public boolean mafiaChat = false;
    public boolean mafiaChatTimer = false;
    /**
     * Replaced by a fresh counter at the end of voting(), so votes held before that are dropped;
     * getVotes reads it.
     */
    public VoteCounter voteCounter = new VoteCounter();
    /**
     * The list with true roles from the last voting() call; vote values are used as indexes into
     * it by endVoting.
     */
    public List<MafiaPlayerPacket> voting = new ArrayList<>();

    /**
     * Precondition: at most 12 players, since each takes a distinct id from the shuffled 0 to 11
     * pool and a 13th would overrun ids.
     */
    public Manager(List<class_3222> players, int mafias, int sheriffs, int doctors) {
        ArrayList<Integer> ids = new ArrayList<>() {{
            add(0);
            add(1);
            add(2);
            add(3);
            add(4);
            add(5);
            add(6);
            add(7);
            add(8);
            add(9);
            add(10);
            add(11);
        }};
        // With 4 players only the first 4 shuffled values are used, so ids are distinct but need
        // not be 0 to 3.
        Collections.shuffle(ids, new Random(new Random(System.nanoTime()).nextLong()));
        this.players = new ArrayList<>() {{
            for (int i = 0; i < players.size(); i++) {
                add(new MafiaPlayer(players.get(i), ids.get(i)));
                // Each client learns its id before any role is dealt.
                ServerPlayNetworking.send(players.get(i), new Payloads.IntPayload("set_id", ids.get(i)));
            }
        }};
        this.distributeRoles(mafias, sheriffs, doctors);
        // distributeRoles leaves the mafias at the front of players; this shuffle removes that
        // ordering.
        Collections.shuffle(this.players, new Random(System.nanoTime()));
    }

    /**
     * Deals roles by position after a shuffle: with mafias=2, sheriffs=1, doctors=0 and 6 players,
     * indexes 0 and 1 become mafia, 2 sheriff and 3 to 5 innocent. Counts larger than the player
     * list just leave later roles with fewer or none.
     */
    private void distributeRoles(int mafias, int sheriffs, int doctors) {
        Collections.shuffle(players, new Random(System.nanoTime()));
        for (int i = 0; i < players.size(); i++) {
          if (i < mafias) {
              players.get(i).role = "mafia";
          } else if (i < mafias + sheriffs) {
              players.get(i).role = "sheriff";
          } else if (i < mafias + sheriffs + doctors) {
              players.get(i).role = "sheriff";
          } else {
              players.get(i).role = "innocent";
          }
        }
        // The list is rebuilt from scratch and mafiaChoice reset, so a repeat call keeps no stale
        // entries; the shuffle makes the first killer random.
        this.mafias.clear();
        players.forEach(player -> {
            if (player.role.equals("mafia")) this.mafias.add(player);
        });
        mafiaChoice = 0;
        Collections.shuffle(this.mafias, new Random(System.nanoTime()));
    }

    /**
     * Each player is sent only its own role string; voice chat stays off until startGame turns it
     * on.
     */
    public void roleReveal() {
        for (MafiaPlayer player : players) {
            ServerPlayNetworking.send(player.player, new Payloads.StringPayload("start_game", player.role));
        }

        Mafia.VOICE_CHAT = false;
    }

    /**
     * Matches by equals in a linear scan; returns null for a player who is not in this game.
     */
    public MafiaPlayer getPlayer(class_3222 player) {
        for (MafiaPlayer mafiaPlayer : players) {
            if (mafiaPlayer.player.equals(player)) return mafiaPlayer;
        }
        return null;
    }

    /**
     * startGame runs on any call that finds every player ready, even a call for a player not in
     * the game.
     */
    public void setReady(class_3222 player, boolean ready) {
        MafiaPlayer mafiaPlayer = getPlayer(player);
        if (mafiaPlayer != null) {
            mafiaPlayer.ready = ready;
        }
        boolean allReady = true;
        for (MafiaPlayer p : players) {
            if (!p.ready) {
                allReady = false;
                break;
            }
        }
        if (allReady) {
            startGame();
        }
    }

    /**
     * Timeline from this call: at 600 ticks everyone fades in; at 640 seats respawn and players
     * fade out into the meeting; nested delays count from 640, so the next fade in is at 1840 and
     * meetingEnd at 1880.
     */
    public void startGame() {
        Mafia.SERVER.method_30002().method_29199(12500L);

        LightManager.clearSpotLights();

        for (MafiaPlayer player : players) {
            ServerPlayNetworking.send(player.player, new Payloads.StringPayload("close_screen", "womp"));
            player.houseTp();

            ServerPlayNetworking.send(player.player, new Payloads.Vec3dPayload("ping_pos", new class_243(-84, 2, 13)));
        }

        Scheduler.schedule(() -> {
            for (MafiaPlayer player : players) {
                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("fade_in", "womp"));
            }
        }, 600);

        Scheduler.schedule(() -> {
            respawnSeats();

            for (MafiaPlayer player : players) {
                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("fade_out", "womp"));

                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("clear_ping", "womp"));
                player.meetingTp();
            }

            // Repeats the meeting teleport on the ticks just after the seats respawn.
            for (int i = 0; i < 5; i++) {
                Scheduler.schedule(() -> {
                    for (MafiaPlayer player : players) {
                        player.meetingTp();
                    }
                }, i);
            }

            Scheduler.schedule(() -> {
                for (MafiaPlayer player : players) {
                    ServerPlayNetworking.send(player.player, new Payloads.StringPayload("fade_in", "womp"));
                }
            }, 1200);

            Scheduler.schedule(this::meetingEnd, 1240);
        }, 640);

        // Runs at once, not at the 640-tick mark, since schedule only queues the tasks above.
        Mafia.VOICE_CHAT = true;

        // Meeting state: doors closed, meeting doors on, beds off; meetingEnd switches the last
        // two back.
        InteractEvent.setOpenDoors(Mafia.SERVER.method_30002(), false);
        InteractEvent.setMeetingDoorsEnabled(true);
        InteractEvent.setBedEnabled(false);
    }

    /**
     * Night phase, entered from startGame and endVoting; timeline from this call: at 400 ticks the
     * fade text and the end check, at 440 the mafia chat and sheriff screens, at 840 the possible
     * mafia kill.
     */
    public void meetingEnd() {
        Mafia.SERVER.method_30002().method_29199(13900L);

        sleeping.clear();
        InteractEvent.setOpenDoors(Mafia.SERVER.method_30002(), false);
        InteractEvent.setMeetingDoorsEnabled(false);
        InteractEvent.setBedEnabled(true);

        for (MafiaPlayer player : players) {
            // Game mode follows the dead flag, with the same pair of modes meetingStart uses for
            // the dead and the living.
            player.player.method_7336(player.dead ? class_1934.field_9219 : class_1934.field_9216);
            ServerPlayNetworking.send(player.player, new Payloads.StringPayload("fade_out", "womp"));
            ServerPlayNetworking.send(player.player, new Payloads.BooleanPayload("set_bed_enabled", true));

            player.player.method_5848();
            // nextFloat(2.0F) - 1 lies from -1 inclusive to 1 exclusive, spreading players around
            // x -82, z 13.
            player.player.method_6082(-82 + new Random().nextFloat(2.0F) - 1, 0, 13 + new Random().nextFloat(2.0F) - 1, false);

            ServerPlayNetworking.send(player.player, new Payloads.Vec3dPayload("ping_pos", player.pingPos()));
        }

        // If gameEndDetection ends the game it clears the Scheduler, which drops the 440 and 840
        // tasks queued here and stops the night.
        Scheduler.schedule(() -> {
            for (MafiaPlayer player : players) {
                if (!sleeping.contains(player))
                    ServerPlayNetworking.send(player.player, new Payloads.StringPayload("black_text_fade", ""));
            }
            gameEndDetection();
        }, 400);

        Scheduler.schedule(() -> {
            // Each living mafia gets every player with true roles; the two lists are shuffled
            // apart so only the living and dead split keeps its order.
            for (MafiaPlayer mafia : players) {
                if (!mafia.role.equals("mafia") || mafia.dead) continue;
                ArrayList<MafiaPlayer> listNotDead = new ArrayList<>();
                ArrayList<MafiaPlayer> listDead = new ArrayList<>();
                for (MafiaPlayer p : players) {
                    if (p.dead) {
                        listDead.add(p);
                    } else {
                        listNotDead.add(p);
                    }
                }
                Collections.shuffle(listNotDead, new Random(System.nanoTime()));
                Collections.shuffle(listDead, new Random(System.nanoTime()));

                // living players first, then the dead
                List<MafiaPlayerPacket> send = new ArrayList<>();
                for (MafiaPlayer p : listNotDead) {
                    send.add(new MafiaPlayerPacket(p.player.method_5667(), p.role, p.player.method_5477().getString(), p.dead));
                }
                for (MafiaPlayer p : listDead) {
                    send.add(new MafiaPlayerPacket(p.player.method_5667(), p.role, p.player.method_5477().getString(), p.dead));
                }
                ServerPlayNetworking.send(mafia.player, new Payloads.PlayersPayload("mafia_chat_open", send));
            }

            // Both flags reset before the sheriff step, so the kill at 840 only happens if the
            // sheriff's check, or a dead sheriff (set in sheriffScreen), set mafiaChat.
            mafiaChatTimer = false;
            mafiaChat = false;

            sheriffScreen();
        }, 440);

        // mafiaChatTimer is set true whether or not the kill starts.
        Scheduler.schedule(() -> {
            mafiaChatTimer = true;
            if (mafiaChat) {
                mafiaRoleSelection();
            }
        }, 840);

        // Voice chat goes off at once for the night, while the scheduled phases run later.
        Mafia.VOICE_CHAT = false;
    }

    /**
     * Counts every living non-mafia, sheriffs included, as innocent. The game ends when no mafia
     * live, or mafias reach or come within one of the others: 2 mafias against 3 ends it, 2
     * against 4 goes on.
     */
    private void gameEndDetection() {
        int innocentAlive = 0;
        int mafiaAlive = 0;
        for (MafiaPlayer player : players) {
            if (!player.role.equals("mafia") && !player.dead) innocentAlive++;
            if (player.role.equals("mafia") && !player.dead) mafiaAlive++;
        }
        List<MafiaPlayerPacket> revealed = new ArrayList<>();
        if (mafiaAlive == 0 || mafiaAlive >= innocentAlive || mafiaAlive + 1 == innocentAlive) {
            Mafia.VOICE_CHAT = true;
            Scheduler.clear();
            // Every online player is reset, not only those in players.
            for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
                ServerPlayNetworking.send(player, new Payloads.StringPayload("close_s", "skajlfdjlkaslkgjlk"));
                ServerPlayNetworking.send(player, new Payloads.StringPayload("clear_ping", "skajlfdjlkaslkgjlk"));
                ServerPlayNetworking.send(player, new Payloads.BooleanPayload("set_bed_enabled", false));
                player.method_7336(class_1934.field_9216);
                player.method_6082(-82 + new Random().nextFloat(2.0F) - 1, 0, 13 + new Random().nextFloat(2.0F) - 1, false);
            }
            // Only the first sheriff in players order is revealed, and every dealt mafia is
            // listed, dead or alive, with the dead flag false.
            MafiaPlayerPacket sheriff = null;
            for (MafiaPlayer player : players) {
                if (player.role.equals("sheriff")) {
                    sheriff = new MafiaPlayerPacket(player.player.method_5667(), "sheriff", player.player.method_5477().getString(), false);
                    break;
                }
            }
            revealed.add(sheriff);
            for (MafiaPlayer mafia : mafias) {
                revealed.add(new MafiaPlayerPacket(mafia.player.method_5667(), "mafia", mafia.player.method_5477().getString(), false));
            }
        }
        // Both branches imply the end condition above held, so revealed is filled whenever a
        // result is sent; 1 mafia against 2 others gives victory_mafia.
        if (mafiaAlive == 0) {
            for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
                ServerPlayNetworking.send(player, new Payloads.PlayersPayload("victory", revealed));
            }
        } else if (mafiaAlive == innocentAlive || mafiaAlive + 1 == innocentAlive) {
            for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
                ServerPlayNetworking.send(player, new Payloads.PlayersPayload("victory_mafia", revealed));
            }
        }
    }

    /**
     * Each living sheriff gets the living non-sheriffs in shuffled order, with their real roles.
     */
    private void sheriffScreen() {
        for (MafiaPlayer sheriff : players) {
            if (!sheriff.role.equals("sheriff") || sheriff.dead) continue;
            ArrayList<MafiaPlayer> listNotDead = new ArrayList<>();
            for (MafiaPlayer p : players) {
                if (!p.dead && !p.role.equals("sheriff")) listNotDead.add(p);
            }
            Collections.shuffle(listNotDead, new Random(System.nanoTime()));

            List<MafiaPlayerPacket> send = new ArrayList<>();
            for (MafiaPlayer mafiaPlayer : listNotDead) {
                send.add(new MafiaPlayerPacket(mafiaPlayer.player.method_5667(), mafiaPlayer.role, mafiaPlayer.player.method_5477().getString(), mafiaPlayer.dead));
            }
            ServerPlayNetworking.send(sheriff.player, new Payloads.PlayersPayload("sheriff_select", send));
        }

        // with a dead sheriff there is no sheriff turn, so the mafia may go right away
        for (MafiaPlayer sheriff : players) {
            // Any one dead sheriff is enough to set mafiaChat, even if another sheriff lives.
            if (!sheriff.role.equals("sheriff") || !sheriff.dead) continue;
            mafiaChat = true;
            break;
        }
    }

    /**
     * Kill phase for playerKilled: the victim is marked dead and moved away to speak, everyone
     * else goes to the meeting. Timeline from this call: countdown messages 20 ticks apart, voice
     * broadcast from 100 to 300 ticks, the victim back at the meeting at 340, voting at 3600.
     */
    public void meetingStart(MafiaPlayer playerKilled) {
        playerKilled.dead = true;
        Mafia.VOICE_CHAT = true;

        LightManager.clearSpotLights();

        for (class_3222 serverPlayerEntity : Mafia.SERVER.method_3760().method_14571()) {
            ServerPlayNetworking.send(serverPlayerEntity, new Payloads.StringPayload("close_s", "quirrel dog so sigma"));
            ServerPlayNetworking.send(serverPlayerEntity, new Payloads.StringPayload("clear_ping", "quirrel dog so sigma"));
        }

        for (MafiaPlayer player : players) {
            player.player.method_7336(class_1934.field_9216);
        }

        for (MafiaPlayer player : players) {
            ServerPlayNetworking.send(player.player, new Payloads.StringPayload("kill_sfx", "yippie"));
            player.meetingTp();
        }
        // The victim is already dead here, so it gets the dead players' mode too until the next
        // step changes it back.
        for (MafiaPlayer player : players) {
            if (player.dead) {
                player.player.method_5848();
                player.player.method_7336(class_1934.field_9219);
            }
        }

        for (MafiaPlayer player : players) {
            // Compared by UUID so the victim, who gets its own messages, is skipped.
            if (player.player.method_5667().equals(playerKilled.player.method_5667())) continue;
            player.player.method_7353(class_2561.method_43470(playerKilled.player.method_5477().getString() + " was ").method_54663(0xFFFFFFFF).method_10852(class_2561.method_43470("slain.").method_54663(0xFFFF0000)), true);
        }

        // Sets the victim back to the living mode for its time at the fixed spot; the 340-tick
        // task sets the dead mode again.
        playerKilled.player.method_7336(class_1934.field_9216);
        playerKilled.player.method_14251(playerKilled.player.method_51469(), -145.5, -5.5, -65, 140, 10);
        ServerPlayNetworking.send(playerKilled.player, new Payloads.StringPayload("dedroom_sfx", "aaaaaaaaaaaaaah"));

        for (int i = 0; i < 5; i++) {
            int delay = i;
            Scheduler.schedule(() -> {playerKilled.player.method_7353(class_2561.method_43470("You will speak your last words in " + (5 - delay)).method_54663(0xFFFFFF00), true);}, delay * 20);
        }

        Scheduler.schedule(() -> {
            for (MafiaPlayer player : players) {
                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("cassette_sfx", "womp womp L ded person"));
            }

            // Holds the victim's UUID for 200 ticks, until the 300-tick task sets it to null.
            VoiceChat.BROADCASTER = playerKilled.player.method_5667();
            for (int i = 0; i < 10; i++) {
                final int finalI = i;
                Scheduler.schedule(() -> {
                    for (MafiaPlayer player : players) {
                        player.player.method_7353(class_2561.method_43470(playerKilled.player.method_5477().getString() + "'s last words were"), true);
                    }

                    playerKilled.player.field_13987.method_14364(new class_5904(class_2561.method_43470("SPEAK YOUR LAST WORDS")));
                    // The subtitle counts down one step per 20 ticks, from 10 - finalI.
                    playerKilled.player.field_13987.method_14364(new class_5903(class_2561.method_43470("" + (10 - finalI))));
                }, i * 20);
            }
        }, 100);

        Scheduler.schedule(() -> {
            VoiceChat.BROADCASTER = null;
            playerKilled.player.field_13987.method_14364(new class_5904(class_2561.method_43473()));
            playerKilled.player.field_13987.method_14364(new class_5903(class_2561.method_43473()));

            ServerPlayNetworking.send(playerKilled.player, new Payloads.StringPayload("fade_in", "chicken jockie"));

            Scheduler.schedule(() -> {
                playerKilled.meetingTp();

                ServerPlayNetworking.send(playerKilled.player, new Payloads.StringPayload("fade_out", "steven is zesty"));
                playerKilled.player.method_7336(class_1934.field_9219);
            }, 40);
        }, 300);

        // Takes the minecart at the victim's seat id, raised 2.5 blocks: id 3 picks the fourth
        // entry. Precondition: the list must hold more than id entries, or get throws.
        class_243 spotlight = Mafia.SERVER.method_30002().method_18198(class_5575.method_55374(class_1695.class), c -> true).get(playerKilled.id).method_24515().method_46558().method_1031(0, 2.5, 0);
        LightManager.addLight(LightTemplates.SPOT_LIGHT.setPosition(spotlight.method_10216(), spotlight.method_10214(), spotlight.method_10215()));

        Scheduler.schedule(this::voting, 3600);
    }

    /**
     * Builds two lists in the same order, living first then dead: one with true roles for the
     * mafia, one with every role shown as innocent for the rest. The shared order means a vote
     * index names the same player whichever list a client got.
     */
    public void voting() {
        if (Mafia.CURRENT_GAME != null) {
            // This local copy of the game's players shadows the field and is shuffled without a
            // seed.
            ArrayList<MafiaPlayer> players = new ArrayList<>(Mafia.CURRENT_GAME.players);
            Collections.shuffle(players);

            List<MafiaPlayerPacket> list = new ArrayList<>();
            List<MafiaPlayerPacket> listNoMafia = new ArrayList<>();
            for (int i = 0; i < players.size(); i++) {
                if (!players.get(i).dead)
                    list.add(new MafiaPlayerPacket(players.get(i).player.method_5667(), players.get(i).role, players.get(i).player.method_5477().getString(), players.get(i).dead));
            }
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).dead)
                    list.add(new MafiaPlayerPacket(players.get(i).player.method_5667(), players.get(i).role, players.get(i).player.method_5477().getString(), players.get(i).dead));
            }

            for (int i = 0; i < players.size(); i++) {
                if (!players.get(i).dead)
                    listNoMafia.add(new MafiaPlayerPacket(players.get(i).player.method_5667(), "innocent", players.get(i).player.method_5477().getString(), players.get(i).dead));
            }
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).dead)
                    listNoMafia.add(new MafiaPlayerPacket(players.get(i).player.method_5667(), "innocent", players.get(i).player.method_5477().getString(), players.get(i).dead));
            }

            // Stored so endVoting can turn a vote index back into a UUID.
            voting = list;

            for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
                String payloadId = player.dead ? "vote_dead" : "vote";
                if (player.role.equals("mafia")) {
                    ServerPlayNetworking.send(player.player, new Payloads.PlayersPayload(payloadId, list));
                } else {
                    ServerPlayNetworking.send(player.player, new Payloads.PlayersPayload(payloadId, listNoMafia));
                }
            }
        }
        // Runs even when no game is current, so old votes are always dropped.
        voteCounter = new VoteCounter();
    }

    /**
     * Eliminates only a single top candidate: votes 2, 2, 5 give [2] and voting.get(2) dies; a tie
     * such as 2, 5 or no votes at all kills no one. The close and sound go out at once, the fade
     * in at 160 ticks and meetingEnd at 200.
     */
    public void endVoting() {
        ArrayList<Integer> highestVotes = getVotes();

        for (MafiaPlayer player : players) {
            ServerPlayNetworking.send(player.player, new Payloads.StringPayload("close_s", "woweez"));
            if (highestVotes.size() == 1)
                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("switch_sfx", "amongly dingly"));
        }

        Scheduler.schedule(() -> {
            for (MafiaPlayer player : players) {
                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("fade_in", "amongly dingly"));
            }
        }, 160);

        Scheduler.schedule(this::meetingEnd, 200);

        if (highestVotes.size() == 1) {
            LightManager.clearSpotLights();

            for (MafiaPlayer player : players) {
                // The winning index comes from the last voting() call, so both must use the same
                // list.
                if (player.player.method_5667().equals(voting.get(highestVotes.getFirst()).uuid)) {
                    class_243 spotlight = Mafia.SERVER.method_30002().method_18198(class_5575.method_55374(class_1695.class), c -> true).get(player.id).method_24515().method_46558().method_1031(0, 2.5, 0);
                    LightManager.addLight(LightTemplates.SPOT_LIGHT.setPosition(spotlight.method_10216(), spotlight.method_10214(), spotlight.method_10215()));

                    // The dead flag set here is what the end check in meetingEnd, 400 ticks after
                    // it starts, counts.
                    player.dead = true;
                }
            }
        }

        Mafia.VOICE_CHAT = true;
    }


    @NotNull
    private ArrayList<Integer> getVotes() {
        Map<Integer, Integer> voteCounts = new HashMap<>();

        for (Vote vote : voteCounter.votes) {
            int candidate = vote.getVoteFor();
            voteCounts.put(candidate, voteCounts.getOrDefault(candidate, 0) + 1);
        }

        int maxVotes = 0;
        for (Map.Entry<Integer, Integer> entry : voteCounts.entrySet()) {
            if (entry.getValue() > maxVotes) {
                maxVotes = entry.getValue();
            }
        }

        ArrayList<Integer> highestVotes = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : voteCounts.entrySet()) {
            if (entry.getValue() == maxVotes) {
                highestVotes.add(entry.getKey());
            }
        }
        return highestVotes;
    }

    /**
     * Removes every minecart in the world, then spawns one per stored position, centred by +0.5 on
     * x and z and raised 0.3.
     */
    private void respawnSeats() {
        for (class_1695 minecartEntity : Mafia.SERVER.method_30002().method_18198(class_5575.method_55374(class_1695.class), c -> true)) {
            minecartEntity.method_31472(); // discard
            minecartEntity.method_5650(class_1297.class_5529.field_26999); // removed
        }

        for (class_243 position : ManageCommand.positions) {
            class_1695 minecart = new class_1695(Mafia.SERVER.method_30002(), position.field_1352 + 0.5, position.field_1351 + 0.3, position.field_1350 + 0.5);
            minecart.method_5875(true);
            minecart.method_5684(true);
            minecart.field_5960 = true;
            Mafia.SERVER.method_30002().method_8649(minecart);
        }
    }

    /**
     * Starts at mafiaChoice and steps past dead mafias with wraparound, checking at most
     * mafias.size() entries. With 3 mafias, mafiaChoice 1 and mafia 1 dead, mafia 2 is chosen and
     * mafiaChoice ends at 3, which the next call wraps to 0.
     */
    public void mafiaRoleSelection() {
        MafiaPlayer chosen = null;
        for (int i = 0; i < mafias.size(); i++) {
            if (mafiaChoice >= mafias.size()) mafiaChoice = 0;
            if (!mafias.get(mafiaChoice).dead) {
                chosen = mafias.get(mafiaChoice);
                break;
            } else {
                mafiaChoice++;
                if (mafiaChoice >= mafias.size()) mafiaChoice = 0;
            }
        }

        // No living mafia means no kill screen and mafiaChoice stays as it is.
        if (chosen == null) return;

        ArrayList<MafiaPlayerPacket> send = new ArrayList<>();
        for (MafiaPlayer player : players) {
            if (!player.dead && !player.role.equals("mafia")) {
                // Targets are only living non-mafia, all shown as innocent so the killer sees no
                // roles.
                send.add(new MafiaPlayerPacket(player.player.method_5667(), "innocent", player.player.method_5477().getString(), false));
            }
        }

        ServerPlayNetworking.send(chosen.player, new Payloads.PlayersPayload("mafia_select", send));

        for (MafiaPlayer player : mafias) {
            ServerPlayNetworking.send(player.player, new Payloads.StringPayload("horror_sfx", "balls on fire is fire"));
            if (player != chosen)
                ServerPlayNetworking.send(player.player, new Payloads.StringPayload("black_text", chosen.player.method_5477().getString() + " will kill a player"));
        }

        // The next night starts from the following mafia.
        mafiaChoice++;
    }
}
