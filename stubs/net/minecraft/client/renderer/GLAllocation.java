// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer;

/** Display list ids: handed out in increasing order, no GL behind them. */
public class GLAllocation {
    private static int nextList = 1;

    /** generateDisplayLists: reserves count consecutive ids and returns the first. */
    public static synchronized int func_74526_a(int count) {
        int first = nextList;
        nextList += count;
        return first;
    }
}
