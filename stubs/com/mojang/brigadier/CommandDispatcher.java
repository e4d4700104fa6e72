// Stand-in for Brigadier's CommandDispatcher: registered command trees, and running a line against a source.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /**
     * Walks the trees word by word: at each step the first child that the source may use and that
     * reads cleanly up to a space or the end is taken. The last node taken must have a command.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        Command<S> command = null;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
            ArgumentBuilder<S, ?> taken = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.getRequirement().test(source)) continue;
                reader.setCursor(start);
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument");
                    context.arguments.put(child.getName(), value);
                    taken = child;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (taken == null) throw error;
            if (reader.canRead()) reader.skip();
            children = taken.getArguments();
            command = taken.getCommand();
        }
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(context);
    }
}
