package zaldarex.SolarSystem.moons.enceladus.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerEnceladusBiomeStabilize extends GenLayer
{

    public GenLayerEnceladusBiomeStabilize(long p_i45470_1_, GenLayer p_i45470_3_)
    {
        super(p_i45470_1_);
        this.field_75909_a = p_i45470_3_;
    }

    /**
     * Returns a list of integers use to provide biome id's either use to look up a biome
     * from a GenLayer chain or as an input of biome id's for GenLayers that need to do a lookup
     * at specific coordinates as apposed to passing a range that is only used internally.
     * The parameters (par2-par5) define an area to be returned: par2 and par3 the x, y coord of NW corner, par4 and par5
     * height and width (see below for details). If it is a GenLayer chain entry point, these are likely screen coordinates.
     * Lower level GenLayers will have these values passed as some abstracted coordinates that the entry point has
     * determined maps to some subsection of their internal data. Depending on the function the parent GenLayer instance
     * has to be passed as the first parameter. The length of the returned array will be the product of par4*par5 (width
     * * height).
     */
    public int[] func_75904_a(int par1, int par2, int par3, int par4)
    {
        int i1 = par1 - 1;
        int j1 = par2 - 1;
        int k1 = par3 + 2;
        int l1 = par4 + 2;
        int[] aint = this.field_75909_a.func_75904_a(i1, j1, k1, l1);
        int[] aint1 = IntCache.func_76445_a(par3 * par4);
        int i2 = par1 & 3;
        int j2 = par2 & 3;

        for (int k2 = 0; k2 < par4; ++k2)
        {
            for (int l2 = 0; l2 < par3; ++l2)
            {
                int i3 = (l2 + i2 + 1 & -4) - i2;
                int j3 = (k2 + j2 + 1 & -4) - j2;

                if (l2 <= i3 + 1 && l2 >= i3 - 1 && k2 <= j3 + 1 && k2 >= j3 - 1)
                {
                    aint1[l2 + k2 * par3] = aint[i3 + 1 + (j3 + 1) * k1];
                }
                else
                {
                    aint1[l2 + k2 * par3] = aint[l2 + 1 + (k2 + 1) * k1];
                }
            }
        }

        return aint1;
    }
}
