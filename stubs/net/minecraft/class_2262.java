// Stand-in for Minecraft's BlockPosArgumentType: three integers, each possibly ~ or ~n from the source's position.
package net.minecraft;

import java.util.function.Function;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<Function<class_243, class_2338>> {
    public static class_2262 method_9698() {
        return new class_2262();
    }

    @SuppressWarnings("unchecked")
    public static class_2338 method_48299(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return ((Function<class_243, class_2338>) context.getArgument(name, Function.class))
                .apply(context.getSource().method_44023().method_19538());
    }

    /**
     * Minecraft's also accepts ^ local coordinates; this stub takes only absolute and ~ forms.
     */
    @Override
    public Function<class_243, class_2338> parse(StringReader reader) throws CommandSyntaxException {
        boolean[] relative = new boolean[3];
        int[] values = new int[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw new CommandSyntaxException("Incomplete block position");
                reader.skip();
            }
            String word = reader.readUnquotedString();
            relative[i] = word.startsWith("~");
            String number = relative[i] ? word.substring(1) : word;
            try {
                values[i] = relative[i] && number.isEmpty() ? 0 : Integer.parseInt(number);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected an integer, ~ or ~n, got '" + word + "'");
            }
        }
        return origin -> new class_2338(
                relative[0] ? (int) Math.floor(origin.field_1352 + values[0]) : values[0],
                relative[1] ? (int) Math.floor(origin.field_1351 + values[1]) : values[1],
                relative[2] ? (int) Math.floor(origin.field_1350 + values[2]) : values[2]);
    }
}
