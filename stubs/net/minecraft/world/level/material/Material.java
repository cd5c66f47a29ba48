// Stand-in for Minecraft's Material: what a block is made of, and whether fluids may replace it.
package net.minecraft.world.level.material;

public record Material(String name, boolean replaceable) {
    public static final Material AIR = new Material("air", true);
    public static final Material STONE = new Material("stone", false);
    public static final Material f_76272_ = new Material("decoration", false);
    public static final Material f_76279_ = new Material("metal", false);
    public static final Material f_76304_ = new Material("water", true);
    public static final Material f_76320_ = new Material("wood", false);

    public boolean m_76336_() { return replaceable; }
}
