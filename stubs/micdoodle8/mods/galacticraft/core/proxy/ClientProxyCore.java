// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.proxy;

import java.util.HashMap;
import java.util.Map;

import micdoodle8.mods.galacticraft.core.entities.player.PlayerClient;
import micdoodle8.mods.galacticraft.core.wrappers.PlayerGearData;

/** Galacticraft Core's client proxy: the client player handler and the gear each player wears (by name). */
public class ClientProxyCore extends CommonProxyCore {
    public static PlayerClient playerClientHandler = new PlayerClient();
    public static Map<String, PlayerGearData> playerItemData = new HashMap<String, PlayerGearData>();
}
