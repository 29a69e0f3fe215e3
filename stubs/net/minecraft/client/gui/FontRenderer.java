// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Text measure and layout: every character is CHAR_WIDTH wide; drawing draws nothing. */
public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    /** getStringWidth */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    /** drawString: returns the x where the text ends. */
    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    /** drawSplitString */
    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {
    }

    /** listFormattedStringToWidth: splits at line breaks, then wraps words to the width. */
    public List func_78271_c(String text, int wrapWidth) {
        List<String> lines = new ArrayList<String>();
        if (text == null) {
            return lines;
        }
        // Vanilla measures each glyph's pixel width; here a line holds wrapWidth/6 characters,
        // e.g. 100 gives 16.
        int perLine = Math.max(1, wrapWidth / CHAR_WIDTH);
        for (String para : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ", -1)) {
                while (word.length() > perLine) {
                    if (line.length() > 0) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    lines.add(word.substring(0, perLine));
                    word = word.substring(perLine);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    lines.add(line.toString());
                    line.setLength(0);
                } else if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
