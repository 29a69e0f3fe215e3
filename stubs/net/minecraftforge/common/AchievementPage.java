// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.stats.Achievement;

/** A page of the achievement screen with a mod's achievements; registered pages are kept in order. */
public class AchievementPage {
    private static final List<AchievementPage> pages = new ArrayList<AchievementPage>();

    private final String name;

    public AchievementPage(String name, Achievement... achievements) {
        // The achievements are dropped, unlike in Forge.
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static void registerAchievementPage(AchievementPage page) {
        pages.add(page);
    }
}
