/*
 * Hooks five command classes into Fabric's command registration event, so each class's register
 * method runs whenever the game builds its command tree.
 */
package net.belleren.mafia.registry.command;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.belleren.mafia.common.command.ClearLightsCommand;
import net.belleren.mafia.common.command.ManageCommand;
import net.belleren.mafia.common.command.StartGameCommand;
import net.belleren.mafia.common.command.TestPlayersSpawnCommand;
import net.belleren.mafia.common.command.VoicechatCommand;

public class MafiaCommands {
    /**
     * This must run before the event fires, for example during mod initialization; listeners are
     * invoked in the order they are added here.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register(ClearLightsCommand::register);
        CommandRegistrationCallback.EVENT.register(ManageCommand::register);
        CommandRegistrationCallback.EVENT.register(StartGameCommand::register);
        CommandRegistrationCallback.EVENT.register(TestPlayersSpawnCommand::register);
        CommandRegistrationCallback.EVENT.register(VoicechatCommand::register);
    }
}
