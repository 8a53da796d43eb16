// Stand-in for Brigadier's CommandDispatcher: parses a line against the registered tree and runs its command.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    // Registering a literal that exists merges the new branches into it.
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandSyntaxException[] firstError = new CommandSyntaxException[1];
        Command<S> command = parse(root, reader, source, arguments, firstError);
        if (command == null) {
            if (firstError[0] != null) throw firstError[0];
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    // Depth first over the children the source may use; the first branch that takes the whole line with a command wins.
    private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, CommandSyntaxException[] firstError) {
        if (!reader.canRead()) return node.getCommand();
        if (node != root) {
            if (reader.peek() != ' ') return null;
            reader.skip();
        }
        int start = reader.getCursor();
        // All usable children are tried, unlike Brigadier, where a literal that matches the next
        // word hides its argument siblings.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            try {
                Object value = child.parse(reader);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                }
                Map<String, Object> branch = new HashMap<>(arguments);
                if (value != null) branch.put(child.getName(), value);
                Command<S> command = parse(child, reader, source, branch, firstError);
                if (command != null) {
                    arguments.clear();
                    arguments.putAll(branch);
                    return command;
                }
            } catch (CommandSyntaxException e) {
                // A literal that does not match is no error; a bad argument is.
                if (firstError[0] == null && !(child instanceof LiteralCommandNode)) firstError[0] = e;
            }
        }
        return null;
    }
}
