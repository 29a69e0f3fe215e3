// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

/** The registered achievements. */
public class AchievementList {
    /** achievementList */
    public static final List<Achievement> field_76007_e = new ArrayList<Achievement>();
}
