// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.stats.Achievement;

/** A page of the achievement screen with a mod's achievements; registered pages are kept in order. */
public class AchievementPage {
    private static final List<AchievementPage> pages = new ArrayList<AchievementPage>();

    private final String name;
    private final List<Achievement> achievements;

    public AchievementPage(String name, Achievement... achievements) {
        this.name = name;
        this.achievements = new ArrayList<Achievement>(Arrays.asList(achievements));
    }

    public String getName() {
        return this.name;
    }

    public List<Achievement> getAchievements() {
        return this.achievements;
    }

    public static void registerAchievementPage(AchievementPage page) {
        pages.add(page);
    }

    public static List<AchievementPage> getAchievementPages() {
        return pages;
    }
}
