// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;

/** The client: one instance, whose fields stay null until set (no window, no world, no player). */
public class Minecraft {
    private static Minecraft theMinecraft;

    /** thePlayer */
    public EntityClientPlayerMP field_71439_g;
    /** theWorld */
    public WorldClient field_71441_e;
    /** renderEngine */
    public TextureManager field_71446_o = new TextureManager();
    /** fontRenderer */
    public FontRenderer field_71466_p = new FontRenderer();
    /** gameSettings */
    public GameSettings field_71474_y = new GameSettings();
    /** renderViewEntity */
    public EntityLivingBase field_71451_h;
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** displayWidth, displayHeight */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** entityRenderer */
    public EntityRenderer field_71460_t = new EntityRenderer();

    protected Minecraft() {
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        // Vanilla never creates the client here; it returns the instance set at game start, while
        // this stub builds one on first call.
        if (theMinecraft == null) {
            theMinecraft = new Minecraft();
        }
        return theMinecraft;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return this.field_71446_o;
    }

    /** displayGuiScreen: closes the open screen, then opens the given one (null closes) at the scaled size. */
    public void func_147108_a(GuiScreen screen) {
        if (this.field_71462_r != null) {
            this.field_71462_r.func_146281_b();
        }
        this.field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, this.field_71443_c, this.field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }
}
