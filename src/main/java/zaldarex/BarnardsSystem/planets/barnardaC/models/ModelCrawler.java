/*
 * Builds a jointed box model for the crawler entity from MCAModelRenderer parts and draws it. The
 * constructor creates each part with a texture offset, a box, a rotation point and a starting
 * rotation. It stores the part in the parts map under its name and attaches it as a child of a
 * part built earlier, so every part hangs under shape1. On each render the map and the entity go
 * to AnimationHandler to pose the parts, and then only shape1 is drawn, which carries all its
 * descendants with it. Part names come from ModelCrawlerStrings.decode while the constructor runs.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.models;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.SolarSystem.core.animations.MCAClientLibrary.MCAModelRenderer;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.MCAVersionChecker;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;

import java.util.HashMap;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/**
 * The model holds two views of the same renderers. The named fields are used while wiring parents
 * and children in the constructor, and the parts map is what name-based lookup and the animation
 * handler work with.
 */
public class ModelCrawler extends ModelBase
{
    /**
     * Minimum animation library version this model asks for. It is an instance field, and the
     * constructor passes it to MCAVersionChecker.checkForLibraryVersion together with this class.
     */
    public final int MCA_MIN_REQUESTED_VERSION = 5;
    /**
     * Maps each part's name field (field_78802_n) to its renderer. The constructor fills it, every
     * render passes the whole map to AnimationHandler, and getModelRendererFromName reads it. As
     * with any HashMap, a later put under an equal name replaces the earlier entry.
     */
    public HashMap<String, MCAModelRenderer> parts = new HashMap<>();

    /**
     * Handles to the individual boxes. shape1 is the only one rendered directly, and every other
     * part is drawn because the constructor links it to shape1 through child links.
     */
    MCAModelRenderer shape1;
    MCAModelRenderer shape4;
    MCAModelRenderer shape5;
    MCAModelRenderer shape10;
    MCAModelRenderer shape11;
    MCAModelRenderer shape2;
    MCAModelRenderer shape3;
    MCAModelRenderer shape7;
    MCAModelRenderer shape9;
    MCAModelRenderer shape28;
    MCAModelRenderer shape12;
    MCAModelRenderer shape29;
    MCAModelRenderer shape13;
    MCAModelRenderer shape32;
    MCAModelRenderer shape21;
    MCAModelRenderer shape15;
    MCAModelRenderer shape20;
    MCAModelRenderer shape19;
    MCAModelRenderer shape14;
    MCAModelRenderer shape16;
    MCAModelRenderer shape18;
    MCAModelRenderer shape17;
    MCAModelRenderer shape31;
    MCAModelRenderer shape23;
    MCAModelRenderer shape24;
    MCAModelRenderer shape30;
    MCAModelRenderer shape27;
    MCAModelRenderer shape22;
    MCAModelRenderer shape26;
    MCAModelRenderer shape25;

    /**
     * Parts are built in parent-before-child order, because each one is attached with func_78792_a
     * to a renderer that already exists. A part that was never attached would sit in the map but
     * would not be drawn, since rendering starts from shape1 alone.
     */
    public ModelCrawler()
    {
        // The library version check runs before any MCAModelRenderer is constructed.
        MCAVersionChecker.checkForLibraryVersion(this.getClass(), MCA_MIN_REQUESTED_VERSION);
        // Texture dimensions of 52 by 256, the same pair every part later passes to func_78787_b.
        // With the usual box layout, a box of width w and depth d takes 2*(d+w) texels across.
        // shape1 at offset (0, 0) with size 12x4x14 therefore uses 2*(14+12) = 52, exactly the
        // full width.
        this.field_78090_t = 52;
        this.field_78089_u = 256;
        
        // The two numbers are this part's texture offset. This is the first decode call, so
        // ModelCrawlerStrings builds its tables here.
        this.shape1 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 0);
        // No part in this constructor sets mirroring to true, so no texture is flipped.
        this.shape1.field_78809_i = false; // setMirror()
        // Box corners are relative to the rotation point. This box spans x -6..6, y -12..-8 and z
        // -4..10, which is the corner plus the sizes 12, 4 and 14.
        this.shape1.func_78789_a(-6.0F, -12.0F, -4.0F, 12, 4, 14); // addBox()
        // shape1 is the root, so its rotation point is in the model's own space. Every later
        // rotation point is measured in the frame of that part's parent.
        this.shape1.setInitialRotationPoint(0.0F, 0.0F, 0.0F);
        // Each part gets its starting orientation once, here, as a quaternion turned into a
        // transposed matrix. Any posing at render time comes from AnimationHandler working on the
        // parts map.
        this.shape1.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape1.func_78787_b(52, 256); // setTextureSize()
        // Every part, the root included, goes into the map under its name field. That keying is
        // the only way the animation handler and getModelRendererFromName reach a single part.
        this.parts.put(this.shape1.field_78802_n, this.shape1);
        // shape4 and shape2 use the same 8x3x3 box and texture offset (0, 48). Their rotation
        // points differ only in the sign of x (6 and -6), and they have different starting
        // quaternions.
        this.shape4 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 48);
        this.shape4.field_78809_i = false; // setMirror()
        this.shape4.func_78789_a(-1.0F, -1.5F, -1.5F, 8, 3, 3); // addBox()
        this.shape4.setInitialRotationPoint(6.0F, -9.0F, 6.0F);
        this.shape4.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.0139072025F, -0.06835609F, 0.19888228F, 0.97753763F)).transpose());
        this.shape4.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape4.field_78802_n, this.shape4);
        // Attaching to shape1 makes shape4 move and draw with it, and its rotation point (6, -9,
        // 6) is measured from shape1's.
        this.shape1.func_78792_a(this.shape4);
        // shape5 and shape3 are a second such pair, with the same 8x3x3 box, texture offset (0,
        // 54), and rotation points (6, -10, -2) and (-6, -10, -2).
        this.shape5 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 54);
        this.shape5.field_78809_i = false; // setMirror()
        this.shape5.func_78789_a(-1.0F, -1.5F, -1.5F, 8, 3, 3); // addBox()
        this.shape5.setInitialRotationPoint(6.0F, -10.0F, -2.0F);
        this.shape5.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0030416911F, 0.034766693F, 0.087102644F, 0.9955879F)).transpose());
        this.shape5.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape5.field_78802_n, this.shape5);
        this.shape1.func_78792_a(this.shape5);
        // A slab 10 by 12 and one unit thick whose box runs back from its rotation point along z
        // (-12..0). It is attached directly to shape1.
        this.shape10 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 172);
        this.shape10.field_78809_i = false; // setMirror()
        this.shape10.func_78789_a(-7.0F, -1.0F, -12.0F, 10, 1, 12); // addBox()
        this.shape10.setInitialRotationPoint(2.0F, -7.0F, 9.0F);
        this.shape10.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape10.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape10.field_78802_n, this.shape10);
        this.shape1.func_78792_a(this.shape10);
        // Starts the chain shape11, shape12, shape13, in which each rotation point sits in the
        // previous part's frame. shape12 is 9 units down shape11's y axis, and shape13 is 8 down
        // and 3 along z from shape12.
        this.shape11 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 60);
        this.shape11.field_78809_i = false; // setMirror()
        this.shape11.func_78789_a(-4.0F, 0.0F, -5.0F, 8, 11, 10); // addBox()
        this.shape11.setInitialRotationPoint(0.0F, -9.0F, 4.0F);
        this.shape11.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.23931567F, 0.0F, 0.0F, 0.97094184F)).transpose());
        this.shape11.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape11.field_78802_n, this.shape11);
        this.shape1.func_78792_a(this.shape11);
        // shape2 is shape4's counterpart at x = -6 and is also a direct child of shape1.
        this.shape2 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 48);
        this.shape2.field_78809_i = false; // setMirror()
        this.shape2.func_78789_a(-1.0F, -1.5F, -1.5F, 8, 3, 3); // addBox()
        this.shape2.setInitialRotationPoint(-6.0F, -9.0F, 6.0F);
        this.shape2.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.19888228F, -0.97753763F, 0.01390721F, 0.06835613F)).transpose());
        this.shape2.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape2.field_78802_n, this.shape2);
        this.shape1.func_78792_a(this.shape2);
        this.shape3 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 54);
        this.shape3.field_78809_i = false; // setMirror()
        this.shape3.func_78789_a(-1.0F, -1.5F, -1.5F, 8, 3, 3); // addBox()
        this.shape3.setInitialRotationPoint(-6.0F, -10.0F, -2.0F);
        this.shape3.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.071196675F, 0.9954737F, -0.021807408F, 0.059056323F)).transpose());
        this.shape3.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape3.field_78802_n, this.shape3);
        this.shape1.func_78792_a(this.shape3);
        // A long box from x -15 to 1, texture offset (0, 22). It is attached to shape4, not to the
        // root.
        this.shape7 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 22);
        this.shape7.field_78809_i = false; // setMirror()
        this.shape7.func_78789_a(-15.0F, -1.0F, -1.0F, 16, 2, 2); // addBox()
        this.shape7.setInitialRotationPoint(5.0F, -1.0F, 0.0F);
        this.shape7.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.6999867F, 0.7038562F, -0.03095609F, 0.116818786F)).transpose());
        this.shape7.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape7.field_78802_n, this.shape7);
        // Because shape7 hangs from shape4, its rotation point (5, -1, 0) is measured inside
        // shape4's frame, two levels below the root.
        this.shape4.func_78792_a(this.shape7);
        this.shape9 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 30);
        this.shape9.field_78809_i = false; // setMirror()
        this.shape9.func_78789_a(-1.0F, -1.0F, -1.0F, 14, 2, 2); // addBox()
        this.shape9.setInitialRotationPoint(6.0F, -1.0F, 0.0F);
        this.shape9.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.7982611F, -0.6021895F, -0.008576976F, -0.0085770525F)).transpose());
        this.shape9.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape9.field_78802_n, this.shape9);
        this.shape5.func_78792_a(this.shape9);
        // The parent here is shape11, not shape1, so the rotation point (-3.5, 11, -5) is in
        // shape11's frame.
        this.shape28 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 36, 88);
        this.shape28.field_78809_i = false; // setMirror()
        this.shape28.func_78789_a(0.0F, -11.0F, -1.0F, 7, 11, 1); // addBox()
        this.shape28.setInitialRotationPoint(-3.5F, 11.0F, -5.0F);
        this.shape28.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape28.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape28.field_78802_n, this.shape28);
        this.shape11.func_78792_a(this.shape28);
        this.shape12 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 81);
        this.shape12.field_78809_i = false; // setMirror()
        this.shape12.func_78789_a(-4.0F, 0.0F, -5.0F, 8, 11, 10); // addBox()
        this.shape12.setInitialRotationPoint(0.0F, 9.0F, 0.0F);
        this.shape12.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.1305262F, 0.0F, 0.0F, 0.9914449F)).transpose());
        this.shape12.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape12.field_78802_n, this.shape12);
        this.shape11.func_78792_a(this.shape12);
        // This assignment points the shape7 field at a new renderer. The one built earlier is
        // still held as shape4's child and is still drawn. The new one reuses box (16x2x2) and
        // texture offset (0, 22) with its own quaternion and goes under shape2.
        this.shape7 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 22);
        this.shape7.field_78809_i = false; // setMirror()
        this.shape7.func_78789_a(-15.0F, -1.0F, -1.0F, 16, 2, 2); // addBox()
        this.shape7.setInitialRotationPoint(5.0F, -1.0F, 0.0F);
        this.shape7.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.12118606F, 0.12438021F, 0.6903774F, 0.7022981F)).transpose());
        this.shape7.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape7.field_78802_n, this.shape7);
        this.shape2.func_78792_a(this.shape7);
        // Likewise the shape9 field now points at a renderer attached under shape3. Its rotation
        // point is (5, -1, 0), where the earlier one under shape5 used (6, -1, 0).
        this.shape9 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 30);
        this.shape9.field_78809_i = false; // setMirror()
        this.shape9.func_78789_a(-1.0F, -1.0F, -1.0F, 14, 2, 2); // addBox()
        this.shape9.setInitialRotationPoint(5.0F, -1.0F, 0.0F);
        this.shape9.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.16825522F, -0.25427336F, -0.602534F, 0.73755544F)).transpose());
        this.shape9.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape9.field_78802_n, this.shape9);
        this.shape3.func_78792_a(this.shape9);
        this.shape29 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 36, 76);
        this.shape29.field_78809_i = false; // setMirror()
        this.shape29.func_78789_a(-4.0F, 0.0F, 4.0F, 7, 11, 1); // addBox()
        this.shape29.setInitialRotationPoint(0.5F, 0.0F, -10.0F);
        this.shape29.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape29.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape29.field_78802_n, this.shape29);
        this.shape12.func_78792_a(this.shape29);
        // shape13 becomes the parent of three parts, shape32, shape21 and shape15, and each is
        // attached right after it is built.
        this.shape13 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 102);
        this.shape13.field_78809_i = false; // setMirror()
        this.shape13.func_78789_a(-6.0F, 0.0F, -3.0F, 12, 8, 12); // addBox()
        this.shape13.setInitialRotationPoint(0.0F, 8.0F, 3.0F);
        this.shape13.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.40673664F, 0.0F, 0.0F, 0.9135454F)).transpose());
        this.shape13.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape13.field_78802_n, this.shape13);
        this.shape12.func_78792_a(this.shape13);
        // The box starts 7 units below the rotation point (y 7..8) and is one unit thick, under
        // shape13.
        this.shape32 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 161);
        this.shape32.field_78809_i = false; // setMirror()
        this.shape32.func_78789_a(-6.0F, 7.0F, -1.0F, 10, 1, 10); // addBox()
        this.shape32.setInitialRotationPoint(1.0F, 0.5F, -1.0F);
        this.shape32.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.009862499F, 0.0F, 0.0F, 0.99995136F)).transpose());
        this.shape32.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape32.field_78802_n, this.shape32);
        this.shape13.func_78792_a(this.shape32);
        // shape21 becomes the parent of shape20 and shape19, which are built next.
        this.shape21 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 22, 36);
        this.shape21.field_78809_i = false; // setMirror()
        this.shape21.func_78789_a(-3.0F, -2.0F, 0.0F, 8, 4, 6); // addBox()
        this.shape21.setInitialRotationPoint(-1.0F, 4.0F, 8.0F);
        this.shape21.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.07428872F, 0.0F, 0.0F, 0.9972368F)).transpose());
        this.shape21.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape21.field_78802_n, this.shape21);
        this.shape13.func_78792_a(this.shape21);
        // A bar 20 wide centred on its rotation point (x -10..10). Its children shape14 and
        // shape16 sit near its ends, at x -9 and 9.
        this.shape15 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 122);
        this.shape15.field_78809_i = false; // setMirror()
        this.shape15.func_78789_a(-10.0F, -2.0F, -2.0F, 20, 4, 4); // addBox()
        this.shape15.setInitialRotationPoint(1.0F, 5.0F, 4.0F);
        this.shape15.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape15.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape15.field_78802_n, this.shape15);
        this.shape13.func_78792_a(this.shape15);
        this.shape20 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 241);
        this.shape20.field_78809_i = false; // setMirror()
        this.shape20.func_78789_a(-3.0F, -1.0F, 0.0F, 2, 3, 6); // addBox()
        this.shape20.setInitialRotationPoint(-2.0F, 0.0F, -1.0F);
        this.shape20.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.07347448F, 0.13016728F, -0.009673099F, 0.9887186F)).transpose());
        this.shape20.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape20.field_78802_n, this.shape20);
        this.shape21.func_78792_a(this.shape20);
        // shape19 shares shape20's 2x3x6 box but uses texture offset (36, 67) instead of (32,
        // 241). Its quaternion flips the signs of the second and third components.
        this.shape19 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 36, 67);
        this.shape19.field_78809_i = false; // setMirror()
        this.shape19.func_78789_a(-3.0F, -1.0F, 0.0F, 2, 3, 6); // addBox()
        this.shape19.setInitialRotationPoint(7.9F, 0.0F, 0.0F);
        this.shape19.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.07347448F, -0.13016728F, 0.009673099F, 0.9887186F)).transpose());
        this.shape19.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape19.field_78802_n, this.shape19);
        this.shape21.func_78792_a(this.shape19);
        // Two parallel branches start here with matching box sizes. One is shape14, then shape18,
        // then shape31, shape23 and shape24 (with shape26 below it). The other is shape16, then
        // shape17, then shape30, shape27 and shape22 (with shape25 below it).
        this.shape14 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 22, 46);
        this.shape14.field_78809_i = false; // setMirror()
        this.shape14.func_78789_a(-2.0F, -10.0F, -2.0F, 4, 10, 4); // addBox()
        this.shape14.setInitialRotationPoint(-9.0F, 1.0F, 0.0F);
        this.shape14.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.122682884F, -0.055067547F, -0.37155914F, 0.9186187F)).transpose());
        this.shape14.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape14.field_78802_n, this.shape14);
        this.shape15.func_78792_a(this.shape14);
        this.shape16 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 36, 100);
        this.shape16.field_78809_i = false; // setMirror()
        this.shape16.func_78789_a(-2.0F, -10.0F, -2.0F, 4, 10, 4); // addBox()
        this.shape16.setInitialRotationPoint(9.0F, 2.0F, 1.0F);
        this.shape16.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.122682884F, 0.055067547F, 0.37155914F, 0.9186187F)).transpose());
        this.shape16.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape16.field_78802_n, this.shape16);
        this.shape15.func_78792_a(this.shape16);
        // A box 22 tall that rises from its rotation point (y -22..0), placed at (0, -8, -1) in
        // shape14's frame.
        this.shape18 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 219);
        this.shape18.field_78809_i = false; // setMirror()
        this.shape18.func_78789_a(-3.0F, -22.0F, -6.0F, 4, 22, 12); // addBox()
        this.shape18.setInitialRotationPoint(0.0F, -8.0F, -1.0F);
        this.shape18.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.026504055F, 0.015061509F, 0.39152274F, 0.9196633F)).transpose());
        this.shape18.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape18.field_78802_n, this.shape18);
        this.shape14.func_78792_a(this.shape18);
        // shape17 is shape18's counterpart under shape16, with the same 4x22x12 box and a rotation
        // point 2 units lower on y (-6 versus -8).
        this.shape17 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 185);
        this.shape17.field_78809_i = false; // setMirror()
        this.shape17.func_78789_a(-2.0F, -22.0F, -6.0F, 4, 22, 12); // addBox()
        this.shape17.setInitialRotationPoint(0.0F, -6.0F, -1.0F);
        this.shape17.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.008091102F, -0.0032690177F, -0.3745923F, 0.9271486F)).transpose());
        this.shape17.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape17.field_78802_n, this.shape17);
        this.shape16.func_78792_a(this.shape17);
        // shape31 and shape30 share the 1x20x11 box, at texture offsets (0, 130) and (24, 130)
        // respectively.
        this.shape31 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 130);
        this.shape31.field_78809_i = false; // setMirror()
        this.shape31.func_78789_a(-3.0F, -20.0F, -5.0F, 1, 20, 11); // addBox()
        this.shape31.setInitialRotationPoint(-0.5F, -1.0F, -0.5F);
        this.shape31.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape31.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape31.field_78802_n, this.shape31);
        this.shape18.func_78792_a(this.shape31);
        // shape23 and shape27 have the same box, texture offset (32, 185), rotation point and
        // quaternion, and differ only in parent (shape18 versus shape17).
        this.shape23 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 185);
        this.shape23.field_78809_i = false; // setMirror()
        this.shape23.func_78789_a(-1.5F, -4.0F, -2.0F, 3, 4, 4); // addBox()
        this.shape23.setInitialRotationPoint(-0.5F, -21.0F, -4.0F);
        this.shape23.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.06104854F, 0.0F, 0.0F, 0.9981348F)).transpose());
        this.shape23.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape23.field_78802_n, this.shape23);
        this.shape18.func_78792_a(this.shape23);
        // shape24 becomes the parent of shape26, so shape26's rotation point is read in this
        // part's frame.
        this.shape24 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 230);
        this.shape24.field_78809_i = false; // setMirror()
        this.shape24.func_78789_a(-2.0F, -6.0F, -2.5F, 4, 6, 5); // addBox()
        this.shape24.setInitialRotationPoint(-1.0F, -21.0F, 3.2000008F);
        this.shape24.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.12186935F, 0.0F, 0.0F, 0.99254614F)).transpose());
        this.shape24.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape24.field_78802_n, this.shape24);
        this.shape18.func_78792_a(this.shape24);
        this.shape30 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 24, 130);
        this.shape30.field_78809_i = false; // setMirror()
        this.shape30.func_78789_a(-2.0F, -20.0F, -5.0F, 1, 20, 11); // addBox()
        this.shape30.setInitialRotationPoint(3.5F, -1.0F, -0.5F);
        this.shape30.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
        this.shape30.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape30.field_78802_n, this.shape30);
        this.shape17.func_78792_a(this.shape30);
        // Identical in setup to shape23 except that it is attached to shape17.
        this.shape27 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 185);
        this.shape27.field_78809_i = false; // setMirror()
        this.shape27.func_78789_a(-1.5F, -4.0F, -2.0F, 3, 4, 4); // addBox()
        this.shape27.setInitialRotationPoint(-0.5F, -21.0F, -4.0F);
        this.shape27.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.06104854F, 0.0F, 0.0F, 0.9981348F)).transpose());
        this.shape27.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape27.field_78802_n, this.shape27);
        this.shape17.func_78792_a(this.shape27);
        // Matches shape24 in box, texture offset and quaternion, but its rotation point has x 0
        // instead of -1.
        this.shape22 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 230);
        this.shape22.field_78809_i = false; // setMirror()
        this.shape22.func_78789_a(-2.0F, -6.0F, -2.5F, 4, 6, 5); // addBox()
        this.shape22.setInitialRotationPoint(0.0F, -21.0F, 3.2000008F);
        this.shape22.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.12186935F, 0.0F, 0.0F, 0.99254614F)).transpose());
        this.shape22.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape22.field_78802_n, this.shape22);
        this.shape17.func_78792_a(this.shape22);
        // shape26 and shape25 share box, texture offset (32, 201) and quaternion, and differ only
        // in rotation point x (0.5 versus -0.5) and in parent.
        this.shape26 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 201);
        this.shape26.field_78809_i = false; // setMirror()
        this.shape26.func_78789_a(-1.5F, -5.0F, -2.0F, 3, 5, 4); // addBox()
        this.shape26.setInitialRotationPoint(0.5F, -5.0F, 0.20000076F);
        this.shape26.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.18223552F, 0.0F, 0.0F, 0.9832549F)).transpose());
        this.shape26.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape26.field_78802_n, this.shape26);
        this.shape24.func_78792_a(this.shape26);
        // The last part built, completing the shape16 branch under shape22.
        this.shape25 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 32, 201);
        this.shape25.field_78809_i = false; // setMirror()
        this.shape25.func_78789_a(-1.5F, -5.0F, -2.0F, 3, 5, 4); // addBox()
        this.shape25.setInitialRotationPoint(-0.5F, -5.0F, 0.20000076F);
        this.shape25.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.18223552F, 0.0F, 0.0F, 0.9832549F)).transpose());
        this.shape25.func_78787_b(52, 256); // setTextureSize()
        this.parts.put(this.shape25.field_78802_n, this.shape25);
        this.shape22.func_78792_a(this.shape25);
    }

    /**
     * Poses the parts for the given entity and draws the whole tree at the given scale. The
     * remaining limb and head arguments are not used here.
     */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The cast throws ClassCastException for any entity that is not an EntityCrawler.
        EntityCrawler mob = (EntityCrawler)entity;
        // Posing runs on every render call, before drawing, so each frame uses the pose for this
        // entity.
        AnimationHandler.performAnimationInModel(this.parts, mob);

        // Only the root is drawn explicitly, and its child links bring in every other part.
        this.shape1.func_78785_a(scale);
    }
    
    /**
     * Empty; part poses come from AnimationHandler inside func_78088_a rather than from these
     * arguments.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    }

    /**
     * Returns the renderer stored under name, or null when no part has that name, since
     * HashMap.get returns null for a missing key.
     */
    public MCAModelRenderer getModelRendererFromName(String name) {
        return ((MCAModelRenderer)this.parts.get(name));
    }
}
