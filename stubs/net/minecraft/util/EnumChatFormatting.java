// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

public enum EnumChatFormatting {
    /**
     * Only two of vanilla's codes exist here.
     */
    DARK_AQUA('3'),
    GREEN('a');

    private final char formattingCode;

    EnumChatFormatting(char code) {
        this.formattingCode = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.formattingCode;
    }
}
