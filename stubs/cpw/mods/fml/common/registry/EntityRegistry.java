// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import net.minecraft.entity.Entity;

/** Keeps the entities the mod registers (mod-local and global ids), in public lists. */
public class EntityRegistry {
    /** An entity class registered with registerModEntity. */
    public static class ModEntity {
        public final Class<? extends Entity> entityClass;
        public final String name;
        public final int id;
        public final int trackingRange;
        public final int updateFrequency;
        public final boolean sendsVelocityUpdates;

        public ModEntity(Class<? extends Entity> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
            this.entityClass = entityClass;
            this.name = name;
            this.id = id;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }

    /** An entity class registered with registerGlobalEntityID (colors are set when it has a spawn egg). */
    public static class GlobalEntity {
        public final Class<? extends Entity> entityClass;
        public final String name;
        public final int id;
        public final boolean hasEgg;

        public GlobalEntity(Class<? extends Entity> entityClass, String name, int id, boolean hasEgg, int backgroundEggColour, int foregroundEggColour) {
            this.entityClass = entityClass;
            this.name = name;
            this.id = id;
            this.hasEgg = hasEgg;
        }
    }

    public static final List<ModEntity> modEntities = new ArrayList<ModEntity>();
    public static final List<GlobalEntity> globalEntities = new ArrayList<GlobalEntity>();
    /** Global entity ids in use: the vanilla ones, then those registered. */
    public static final BitSet usedGlobalIds = new BitSet(256);

    static {
        // This stub uses a fixed list of vanilla ids; FML reads them from EntityList.
        int[][] vanilla = {{1, 26}, {40, 66}, {90, 100}, {120, 120}, {200, 200}};
        for (int[] range : vanilla) {
            usedGlobalIds.set(range[0], range[1] + 1);
        }
    }

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        modEntities.add(new ModEntity(entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id, int backgroundEggColour, int foregroundEggColour) {
        globalEntities.add(new GlobalEntity(entityClass, entityName, id, true, backgroundEggColour, foregroundEggColour));
        // This stub silently claims an id that is already used or out of range; FML throws on an
        // id already in use.
        usedGlobalIds.set(id);
    }

    /** The lowest global id (1-255) not yet used. */
    public static int findGlobalUniqueEntityId() {
        int id = usedGlobalIds.nextClearBit(1);
        if (id > 255) {
            throw new RuntimeException("No more entity indices left");
        }
        return id;
    }
}
