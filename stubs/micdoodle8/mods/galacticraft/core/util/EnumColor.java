// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

/** Chat colours: each prints as its formatting code. */
public enum EnumColor {
    BLACK("0"), DARK_BLUE("1"), DARK_GREEN("2"), DARK_AQUA("3"), DARK_RED("4"), PURPLE("5"), ORANGE("6"), GREY("7"),
    DARK_GREY("8"), INDIGO("9"), BRIGHT_GREEN("a"), AQUA("b"), RED("c"), PINK("d"), YELLOW("e"), WHITE("f");

    public final String code;

    EnumColor(String code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
