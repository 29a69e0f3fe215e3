// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

/** A "domain:path" name; the domain defaults to "minecraft". */
public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
        this.resourcePath = path == null ? "" : path;
    }

    public ResourceLocation(String location) {
        String domain = "minecraft";
        String path = location == null ? "" : location;
        int i = path.indexOf(':');
        if (i >= 0) {
            // Vanilla needs i > 1, so "a:x" keeps domain minecraft there.
            if (i > 0) domain = path.substring(0, i);
            path = path.substring(i + 1);
        }
        this.resourceDomain = domain.toLowerCase();
        this.resourcePath = path;
    }

    @Override
    public String toString() {
        return this.resourceDomain + ":" + this.resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return r.resourceDomain.equals(this.resourceDomain) && r.resourcePath.equals(this.resourcePath);
    }

    @Override
    public int hashCode() {
        return 31 * this.resourceDomain.hashCode() + this.resourcePath.hashCode();
    }
}
