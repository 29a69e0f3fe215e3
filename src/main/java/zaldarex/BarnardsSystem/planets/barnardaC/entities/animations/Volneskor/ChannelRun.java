/*
 * Builds the key frames of one animation channel. initializeAllFrames overrides Channel and
 * creates twelve KeyFrame objects. It fills each one with rotations (Quaternion) and translations
 * (Vector3f), keyed by the part names that StringCipher.decrypt returns, and stores each frame in
 * the inherited keyFrames map under an integer frame index. The constructor only forwards its four
 * arguments to Channel, which decides when initializeAllFrames runs. The indices are put out of
 * numeric order; sorted, they are 0, 6, 7, 8, 12, 13, 14, 18, 20, 21, 22, 29, and the index passed
 * to put, not the order of the blocks, places each frame.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.KeyFrame;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

public class ChannelRun extends Channel {

	/**
	 * Passes the name, length, loop time and type to Channel untouched; this class adds no fields,
	 * so all of its behaviour lies in the frames built below.
	 */
	public ChannelRun(String channelName, float length, int loopTime, byte type) {
		super(channelName, length, loopTime, type);
	}

	/**
	 * Every frame block follows the same steps: create a KeyFrame, put rotations, put
	 * translations, then store it under its index. A frame that is built but never stored has no
	 * effect, since it is only a local. Each frame here sets as many translations as rotations,
	 * from one of each at index 18 up to fifteen of each at indices 0 and 29.
	 */
	@Override
	protected void initializeAllFrames() {
    	// Frame 0 sets fifteen rotations and fifteen translations, the most of any frame, tied
    	// only with frame 29.
    	KeyFrame frame0 = new KeyFrame();
    	// These rotation quaternions have unit length: here 0.40673664² + 0.9135454² ≈ 0.1654 +
    	// 0.8346 = 1. Editing one component therefore needs the others rescaled to keep that
    	// length.
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.40673664f, 0.0f, 0.0f, 0.9135454f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.23931567f, 0.0f, 0.0f, 0.97094184f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.07191437f, 0.99280626f, -0.019309392f, 0.09376191f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.0050161793f, -0.052095015f, 0.0957144f, 0.994032f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.122682884f, -0.055067547f, -0.37155914f, 0.9186187f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.676948f, 0.6865294f, -0.14125305f, 0.2246469f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.11903457f, 0.2772959f, 0.60763574f, 0.7346539f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.085251175f, 0.9744255f, 0.018120693f, 0.2071205f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.11466186f, 0.058307864f, 0.3710644f, 0.91965425f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.7556652f, -0.6498427f, 0.03862507f, -0.07199077f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.06676333f, -0.21837303f, 0.28464693f, 0.9310382f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.026504055f, 0.015061509f, 0.39152274f, 0.9196633f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.1305262f, 0.0f, 0.0f, 0.9914449f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.008091102f, -0.0032690177f, -0.3745923f, 0.9271486f));
    	frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.128824f, 0.091868855f, -0.6509663f, 0.7424335f));
    	// Translations use whole numbers, and one vector can serve several entries: (5, -1, 0) is
    	// put three times in this frame.
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -9.0f, 4.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -10.0f, -2.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -10.0f, -2.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-9.0f, 1.0f, 0.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -9.0f, 6.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(9.0f, 2.0f, 1.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -1.0f, 0.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -9.0f, 6.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -8.0f, -1.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 9.0f, 0.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -6.0f, -1.0f));
    	frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	// Index 0 is the smallest index stored in this channel.
    	this.keyFrames.put(Integer.valueOf(0), frame0);

    	// Frame 18 holds a single rotation and a single translation, both reused values. The
    	// quaternion equals one that frame 6 sets, and (6, -9, 6) also appears in frames 0 and 6.
    	KeyFrame frame1 = new KeyFrame();
    	frame1.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.013974503f, -0.071892604f, 0.19029658f, 0.978991f));
    	frame1.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -9.0f, 6.0f));
    	this.keyFrames.put(Integer.valueOf(18), frame1);

    	// Frame 21 sets four rotations and four translations, and all four translation vectors
    	// also occur in frame 0.
    	KeyFrame frame2 = new KeyFrame();
    	frame2.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.40336677f, -0.10693133f, 0.3376739f, 0.8437045f));
    	frame2.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.8016013f, -0.5655388f, 0.09902771f, -0.16671751f));
    	frame2.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.054953247f, -0.27010384f, 0.19164474f, 0.94196403f));
    	frame2.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.1983504f, 0.1441387f, -0.33011052f, 0.9115417f));
    	frame2.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(9.0f, 2.0f, 1.0f));
    	frame2.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -1.0f, 0.0f));
    	frame2.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -10.0f, -2.0f));
    	frame2.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -6.0f, -1.0f));
    	// Index 21 sits between 20 and 22, so this frame lies one step from each of its
    	// neighbours.
    	this.keyFrames.put(Integer.valueOf(21), frame2);

    	// Frame 20 repeats, value for value, the first rotation and first translation of frame 8.
    	// The E-9 and E-8 components are float rounding beside 0.13 and 0.99, and they act as
    	// zero.
    	KeyFrame frame3 = new KeyFrame();
    	frame3.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.1305262f, 0.9914449f, -5.7054814E-9f, -4.3337433E-8f));
    	frame3.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -9.0f, 6.0f));
    	this.keyFrames.put(Integer.valueOf(20), frame3);

    	// Frame 6 sets four rotations and four translations. Its second rotation is the same
    	// quaternion that frame 18 uses, and its translations (9, 2, 1), (6, -9, 6), (-6, -10, -2)
    	// and (0, -6, -1) all appear in frame 0.
    	KeyFrame frame4 = new KeyFrame();
    	frame4.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.17689177f, -0.061668463f, 0.20012563f, 0.9616944f));
    	frame4.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.013974503f, -0.071892604f, 0.19029658f, 0.978991f));
    	frame4.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.12032702f, -0.9608385f, 0.056748413f, 0.24308532f));
    	frame4.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.22351205f, -0.14300047f, -0.18099648f, 0.947013f));
    	frame4.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(9.0f, 2.0f, 1.0f));
    	frame4.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -9.0f, 6.0f));
    	frame4.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -10.0f, -2.0f));
    	frame4.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -6.0f, -1.0f));
    	this.keyFrames.put(Integer.valueOf(6), frame4);

    	// Frame 22 and frame 7 below form a mirrored pair. In their first, second and fourth
    	// rotations the middle two components have opposite signs, while the outer two match to
    	// within float rounding, e.g. (-0.40770093, -0.057535082, 0.022085646, 0.9110334) against
    	// (-0.40770093, 0.057535082, -0.022085646, 0.9110334).
    	KeyFrame frame5 = new KeyFrame();
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.40770093f, -0.057535082f, 0.022085646f, 0.9110334f));
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.23610817f, -0.07835343f, 0.046170168f, 0.9674616f));
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.023074336f, 0.9719953f, -0.021377016f, 0.23288566f));
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.127723f, -0.08297672f, 0.037226453f, 0.9876315f));
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.10715282f, 0.11719165f, 0.34859794f, 0.92372274f));
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.023676097f, -0.25723237f, -0.4948949f, 0.8296686f));
    	frame5.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.04356213f, -0.008559225f, -0.43962187f, 0.89708513f));
    	// The translations here and in frame 7 agree on five vectors. They differ only where this
    	// frame uses (-6, -10, -2) and (5, -1, 0) and frame 7 uses (6, -1, 0) and (6, -10, -2).
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -9.0f, 4.0f));
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -10.0f, -2.0f));
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 9.0f, 0.0f));
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -8.0f, -1.0f));
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	frame5.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-9.0f, 1.0f, 0.0f));
    	// Index 22 is the last one before the closing frame at 29.
    	this.keyFrames.put(Integer.valueOf(22), frame5);

    	KeyFrame frame6 = new KeyFrame();
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.40770093f, 0.057535082f, -0.022085646f, 0.9110334f));
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.23610814f, 0.078353435f, -0.046170168f, 0.96746165f));
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.82138103f, -0.48839113f, -0.2877785f, 0.063173935f));
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.127723f, 0.08297672f, -0.037226453f, 0.9876315f));
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.2367044f, 0.024104755f, 0.30478823f, 0.9222224f));
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.003777392f, 0.21640666f, 0.017038714f, 0.97614735f));
    	frame6.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.399477f, 0.06637786f, -0.32989028f, 0.85275114f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -9.0f, 4.0f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -1.0f, 0.0f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 9.0f, 0.0f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -8.0f, -1.0f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -10.0f, -2.0f));
    	frame6.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-9.0f, 1.0f, 0.0f));
    	this.keyFrames.put(Integer.valueOf(7), frame6);

    	// Frame 8 sets two rotations and two translations. Frame 12 keeps its (5, -1, 0)
    	// translation but sets a different second rotation.
    	KeyFrame frame7 = new KeyFrame();
    	frame7.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.1305262f, 0.9914449f, -5.7054814E-9f, -4.3337433E-8f));
    	frame7.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.21053612f, -0.3590785f, -0.5751247f, 0.7042506f));
    	frame7.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -9.0f, 6.0f));
    	frame7.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	this.keyFrames.put(Integer.valueOf(8), frame7);

    	// Frame 12 sets two rotations and two translations; (6, -9, 6) and (5, -1, 0) both recur
    	// from frame 0.
    	KeyFrame frame8 = new KeyFrame();
    	frame8.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.05670882f, 0.156311f, 0.1407f, 0.975989f));
    	frame8.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.6974222f, 0.69978786f, 0.15354076f, 0.018015057f));
    	frame8.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -9.0f, 6.0f));
    	frame8.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	this.keyFrames.put(Integer.valueOf(12), frame8);

    	// Frame 29, the highest index, repeats frame 0: all fifteen translations and fourteen of
    	// the fifteen rotations are identical, so the channel ends close to where it starts. Keep
    	// the two frames in step when editing either one.
    	KeyFrame frame9 = new KeyFrame();
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.40673664f, 0.0f, 0.0f, 0.9135454f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.23931567f, 0.0f, 0.0f, 0.97094184f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.07191437f, 0.99280626f, -0.019309392f, 0.09376191f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.0050161793f, -0.052095015f, 0.0957144f, 0.994032f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.122682884f, -0.055067547f, -0.37155914f, 0.9186187f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.676948f, 0.6865294f, -0.14125305f, 0.2246469f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.11903457f, 0.2772959f, 0.60763574f, 0.7346539f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.085251175f, 0.9744255f, 0.018120693f, 0.2071205f));
    	// This is the one rotation that differs from frame 0. It equals frame 0's fifth rotation
    	// with the middle two components negated, and it lies near frame 0's ninth, (-0.11466186,
    	// 0.058307864, 0.3710644, 0.91965425).
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.122682884f, 0.055067547f, 0.37155914f, 0.9186187f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.7556652f, -0.6498427f, 0.03862507f, -0.07199077f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.06676333f, -0.21837303f, 0.28464693f, 0.9310382f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.026504055f, 0.015061509f, 0.39152274f, 0.9196633f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.1305262f, 0.0f, 0.0f, 0.9914449f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.008091102f, -0.0032690177f, -0.3745923f, 0.9271486f));
    	frame9.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.128824f, 0.091868855f, -0.6509663f, 0.7424335f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -9.0f, 4.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -10.0f, -2.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -10.0f, -2.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-9.0f, 1.0f, 0.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -9.0f, 6.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(9.0f, 2.0f, 1.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -1.0f, 0.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -9.0f, 6.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -8.0f, -1.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 9.0f, 0.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -6.0f, -1.0f));
    	frame9.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	this.keyFrames.put(Integer.valueOf(29), frame9);

    	// Frame 13 sets two rotations and two translations. Its second rotation matches frame 0's
    	// fourteenth, (0.008091102, -0.0032690177, -0.3745923, 0.9271486), to seven significant
    	// digits, and both of its translations also occur in frame 0.
    	KeyFrame frame10 = new KeyFrame();
    	frame10.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.11825857f, 0.05685585f, 0.3712897f, 0.91919875f));
    	frame10.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.008091102f, -0.0032690177f, -0.37459233f, 0.9271486f));
    	frame10.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(9.0f, 2.0f, 1.0f));
    	frame10.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -6.0f, -1.0f));
    	this.keyFrames.put(Integer.valueOf(13), frame10);

    	// Frame 14 sets nine rotations and nine translations, mostly frame 0 values again. For
    	// example, (-0.40673664, 0, 0, 0.9135454) and (0.1305262, 0, 0, 0.9914449) recur exactly.
    	KeyFrame frame11 = new KeyFrame();
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.40673664f, 0.0f, 0.0f, 0.9135454f));
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.011458427f, -0.2194824f, 0.80023634f, 0.5579588f));
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.19425814f, -0.95480925f, 0.04484802f, 0.22043508f));
    	// Equals frame 0's second rotation up to float rounding; the E-10 and E-9 components act
    	// as zero.
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.23931569f, 4.48718E-10f, 1.8205203E-9f, 0.9709418f));
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.07191437f, 0.99280626f, -0.019309392f, 0.09376191f));
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.1305262f, 0.0f, 0.0f, 0.9914449f));
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.026504055f, 0.015061509f, 0.39152274f, 0.9196633f));
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.0050161793f, -0.052095015f, 0.0957144f, 0.994032f));
    	// Differs from frame 0's fifth rotation only in the last digit of its second component,
    	// -0.055067554 against -0.055067547.
    	frame11.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.122682884f, -0.055067554f, -0.37155914f, 0.9186187f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(5.0f, -1.0f, 0.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -9.0f, 6.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -9.0f, 4.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-6.0f, -10.0f, -2.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 9.0f, 0.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, -8.0f, -1.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(6.0f, -10.0f, -2.0f));
    	frame11.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(-9.0f, 1.0f, 0.0f));
    	// After index 14 the next stored frame is 18, four steps later. The widest gaps in the
    	// channel are 0 to 6 and 22 to 29.
    	this.keyFrames.put(Integer.valueOf(14), frame11);
	}
}
