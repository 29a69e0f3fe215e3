package zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

import java.util.HashMap;

/**
 * An animation: key frames by frame number, played at fps frames a second over totalFrames frames,
 * once (LINEAR) or over and over (LOOP). Between two key frames a part's rotation is slerped and its
 * translation lerped.
 */
public abstract class Channel
{
	/**
	 * Any mode other than LOOP plays once.
	 */
	public static final byte LINEAR = 0;
	public static final byte LOOP = 1;

	public String name;
	public float fps;
	public int totalFrames;
	public byte mode;
	public HashMap<Integer, KeyFrame> keyFrames = new HashMap<Integer, KeyFrame>();

	public Channel(String name, float fps, int totalFrames, byte mode)
	{
		this.name = name;
		this.fps = fps;
		this.totalFrames = totalFrames;
		this.mode = mode;
		// Runs from the constructor, before a subclass's own fields are initialised.
		this.initializeAllFrames();
	}

	protected abstract void initializeAllFrames();

	/** The frame reached from the given one after the given seconds; -1 when a LINEAR channel has played through. */
	public float advanceFrame(float frame, float seconds)
	{
		float next = frame + seconds * this.fps;

		if (this.mode == LOOP)
		{
			// With 48 frames at 24 fps, frame 40 plus 0.5 s gives 52, which wraps to 4. With no
			// frames it stays at 0.
			return this.totalFrames > 0 ? next % this.totalFrames : 0.0F;
		}

		// Reaching totalFrames itself counts as played through.
		return next < this.totalFrames ? next : -1.0F;
	}

	/** The part's rotation at the frame, or null when no key frame rotates it. */
	public Quaternion getRotation(String boxName, float frame)
	{
		int[] keys = this.findKeys(boxName, frame, true);

		if (keys == null)
		{
			return null;
		}

		Quaternion previous = this.keyFrames.get(keys[0]).modelRenderersRotations.get(boxName);
		Quaternion next = this.keyFrames.get(keys[2]).modelRenderersRotations.get(boxName);
		// keys[1] == keys[3] when a single key is held, which avoids dividing by zero.
		return keys[1] == keys[3] ? previous : Quaternion.slerp(previous, next, (frame - keys[1]) / (keys[3] - keys[1]));
	}

	/** The part's translation (rotation point) at the frame, or null when no key frame moves it. */
	public Vector3f getTranslation(String boxName, float frame)
	{
		int[] keys = this.findKeys(boxName, frame, false);

		if (keys == null)
		{
			return null;
		}

		// When held, this is the key frame's own Vector3f, not a copy.
		Vector3f previous = this.keyFrames.get(keys[0]).modelRenderersTranslations.get(boxName);
		Vector3f next = this.keyFrames.get(keys[2]).modelRenderersTranslations.get(boxName);
		return keys[1] == keys[3] ? previous : Vector3f.lerp(previous, next, (frame - keys[1]) / (keys[3] - keys[1]));
	}

	/**
	 * {previous key, its place in time, next key, its place in time} around the frame among the key frames
	 * that hold the part; a LOOP channel wraps round its ends, other channels hold their first and last key.
	 */
	private int[] findKeys(String boxName, float frame, boolean rotation)
	{
		Integer previous = null;
		Integer next = null;
		Integer first = null;
		Integer last = null;

		for (Integer key : this.keyFrames.keySet())
		{
			KeyFrame keyFrame = this.keyFrames.get(key);

			if (rotation ? !keyFrame.useBoxInRotations(boxName) : !keyFrame.useBoxInTranslations(boxName))
			{
				continue;
			}

			if (key <= frame && (previous == null || key > previous))
			{
				previous = key;
			}

			if (key > frame && (next == null || key < next))
			{
				next = key;
			}

			if (first == null || key < first)
			{
				first = key;
			}

			if (last == null || key > last)
			{
				last = key;
			}
		}

		if (first == null)
		{
			return null;
		}

		boolean loop = this.mode == LOOP;

		if (previous == null)
		{
			// Wrapping: with 40 frames and keys at 10 and 30, frame 5 gives {30, -10, 10, 10}, a
			// fraction of 15/20 = 0.75.
			return loop ? new int[] { last, last - this.totalFrames, next, next } : new int[] { next, next, next, next };
		}

		if (next == null)
		{
			return loop ? new int[] { previous, previous, first, first + this.totalFrames } : new int[] { previous, previous, previous, previous };
		}

		return new int[] { previous, previous, next, next };
	}
}
