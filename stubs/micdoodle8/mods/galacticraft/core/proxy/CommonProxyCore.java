// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.proxy;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

/** Galacticraft Core's proxy; particles are client rendering and do nothing here. */
public class CommonProxyCore {
    public void spawnParticle(String particleID, Vector3 position, Vector3 motion, Object[] otherInfo) {
    }
}
