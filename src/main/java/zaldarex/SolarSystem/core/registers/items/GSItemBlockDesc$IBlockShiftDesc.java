/*
 * Lets a block supply tooltip text per metadata, both normal and Shift-held, and say whether to
 * show it.
 */
package zaldarex.SolarSystem.core.registers.items;

public interface GSItemBlockDesc$IBlockShiftDesc {
    public String getShiftDescription(int meta);

    public String getDescription(int meta);

    public boolean showDescription(int meta);
}
