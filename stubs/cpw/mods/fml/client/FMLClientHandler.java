// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

/** FML's client side: hands out the one client. */
public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public Minecraft getClient() {
        return Minecraft.func_71410_x();
    }
}
