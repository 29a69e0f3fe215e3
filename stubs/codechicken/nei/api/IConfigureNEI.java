// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.nei.api;

/** A mod's NEI plugin: NEI calls loadConfig once to let it register its handlers. */
public interface IConfigureNEI {
    void loadConfig();

    String getName();

    String getVersion();
}
