// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** Forge's main event bus. */
    public static final EventBus EVENT_BUS = new EventBus();
    /** Bus for the terrain generation events. */
    public static final EventBus TERRAIN_GEN_BUS = new EventBus();
    /** Bus for the ore generation events. */
    public static final EventBus ORE_GEN_BUS = new EventBus();
}
