// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

/** Posted around a biome decoration of one chunk: plain data. */
public class DecorateBiomeEvent extends Event {
    public final World world;
    public final Random rand;
    public final int chunkX;
    public final int chunkZ;

    public DecorateBiomeEvent(World world, Random rand, int chunkX, int chunkZ) {
        this.world = world;
        this.rand = rand;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** Before the decoration of a chunk. */
    public static class Pre extends DecorateBiomeEvent {
        public Pre(World world, Random rand, int chunkX, int chunkZ) {
            super(world, rand, chunkX, chunkZ);
        }
    }

    /** After the decoration of a chunk. */
    public static class Post extends DecorateBiomeEvent {
        public Post(World world, Random rand, int chunkX, int chunkZ) {
            super(world, rand, chunkX, chunkZ);
        }
    }

    /** Asks whether one kind of decoration may run; a DENY result stops it. */
    public static class Decorate extends DecorateBiomeEvent {
        public enum EventType {
            ;
        }

        /**
         * Forge keeps the type in a field and EventType lists the decoration kinds; here neither.
         */
        public Decorate(World world, Random rand, int chunkX, int chunkZ, EventType type) {
            super(world, rand, chunkX, chunkZ);
        }
    }
}
