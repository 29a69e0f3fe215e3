package zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

import java.util.HashMap;

/** The rotations and translations (rotation points) of the model's parts, by part name, at one frame. */
public class KeyFrame
{
	public HashMap<String, Quaternion> modelRenderersRotations = new HashMap<String, Quaternion>();
	public HashMap<String, Vector3f> modelRenderersTranslations = new HashMap<String, Vector3f>();

	public boolean useBoxInRotations(String boxName)
	{
		// A part mapped to null counts the same as a part left out.
		return this.modelRenderersRotations.get(boxName) != null;
	}

	public boolean useBoxInTranslations(String boxName)
	{
		return this.modelRenderersTranslations.get(boxName) != null;
	}
}
