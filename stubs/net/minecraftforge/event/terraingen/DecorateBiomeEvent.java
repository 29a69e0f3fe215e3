// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.event.terraingen;

public class DecorateBiomeEvent {
    public static class Decorate {
        public enum EventType {
            ;
        }
    }
    public static class Pre {
    }
    public static class Post {
    }
}
