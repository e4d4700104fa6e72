// Stand-in for Brigadier's LiteralArgumentBuilder: a node matched by its own word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    protected LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        // A mismatch gives the unknown-command message; Brigadier's literal node reports the
        // expected literal instead.
        if (!reader.readUnquotedString().equals(getName())) throw new CommandSyntaxException("Unknown or incomplete command");
        return getName();
    }
}
