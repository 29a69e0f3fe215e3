// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.entity;

public interface IRocketType {
    enum EnumRocketType {
        DEFAULT(0, "", false, 2),
        INVENTORY27(1, "gui.rocketType.1", false, 20),
        INVENTORY36(2, "gui.rocketType.2", false, 38),
        INVENTORY54(3, "gui.rocketType.3", false, 56),
        PREFUELED(4, "gui.rocketType.4", true, 2);

        private final int index;
        private final String tooltip;
        private final boolean preFueled;
        private final int inventorySpace;

        EnumRocketType(int index, String tooltip, boolean preFueled, int inventorySpace) {
            this.index = index;
            this.tooltip = tooltip;
            this.preFueled = preFueled;
            this.inventorySpace = inventorySpace;
        }

        public int getIndex() {
            return this.index;
        }

        public String getTooltip() {
            return this.tooltip;
        }

        public boolean getPreFueled() {
            return this.preFueled;
        }

        /** Number of cargo slots a rocket of this type carries (including its fuel slot). */
        public int getInventorySpace() {
            return this.inventorySpace;
        }
    }
}
