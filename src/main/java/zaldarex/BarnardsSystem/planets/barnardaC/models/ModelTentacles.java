/*
 * Builds a nine-box model from MCAModelRenderer shapes and poses it through the MCA animation
 * library when rendering. The constructor creates shape1 to shape9 in turn and adds each one to
 * the parts map under its field_78802_n through ReflectiveAccess. It also passes each shape to the
 * previous shape's func_78792_a, which forms one unbranched chain starting at shape1. func_78088_a
 * casts the entity to EntityTentacles, hands parts and the entity to
 * AnimationHandler.performAnimationInModel, and then calls func_78785_a on shape1 alone.
 * getModelRendererFromName reads parts back through the same reflective path, so parts must have
 * been filled by the constructor first.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.models;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.SolarSystem.core.animations.MCAClientLibrary.MCAModelRenderer;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.MCAVersionChecker;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public class ModelTentacles extends ModelBase
{
/**
 * Passed to MCAVersionChecker.checkForLibraryVersion as the first step of the constructor.
 */
public final int MCA_MIN_REQUESTED_VERSION = 5;
/**
 * Keyed by each shape's field_78802_n; filled only in the constructor and passed whole to
 * performAnimationInModel on every func_78088_a call.
 */
public HashMap<String, MCAModelRenderer> parts = new HashMap<String, MCAModelRenderer>();
    MCAModelRenderer shape1;
    MCAModelRenderer shape2;
    MCAModelRenderer shape3;
    MCAModelRenderer shape4;
    MCAModelRenderer shape5;
    MCAModelRenderer shape6;
    MCAModelRenderer shape7;
    MCAModelRenderer shape8;
    MCAModelRenderer shape9;

    public ModelTentacles()
    {
            MCAVersionChecker.checkForLibraryVersion(this.getClass(), MCA_MIN_REQUESTED_VERSION);
            // These 64 and 32 match the func_78787_b(64, 32) call made on every shape, so they
            // have to change together.
            field_78090_t = 64;
            field_78089_u = 32;
            this.shape1 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 11);
            this.shape1.field_78809_i=false;
            // Every box starts at y 0, and each later shape's rotation point y equals the height
            // of the box before it: shape1 is 5 tall and shape2 sits at 5, and shape2 is 6 tall
            // and shape3 sits at 6.
            this.shape1.func_78789_a(-2F, -0.0F, -4F, 6, 5, 6);
            this.shape1.setInitialRotationPoint(0F, -22F, 2F);
            // The quaternion (0, 0, 0, 1) is the identity rotation and its transposed matrix is
            // the identity too, so every shape starts unrotated.
            this.shape1.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
            this.shape1.func_78787_b(64, 32);
            // The first of these calls also finds and caches the reflective method, and the eight
            // calls that follow reuse that cache.
            ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape1.field_78802_n, this.shape1);
            this.shape2 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 0);
            this.shape2.field_78809_i=false;
            this.shape2.func_78789_a(-2.5F, -0.0F, -2.5F, 5, 6, 5);
            this.shape2.setInitialRotationPoint(1F, 5F, -1F);
            this.shape2.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
            this.shape2.func_78787_b(64, 32);
            ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape2.field_78802_n, this.shape2);
                // Each new shape is handed to the previous one right after it is set up, so the
                // chain runs shape1, shape2 and on to shape9 without branches.
                this.shape1.func_78792_a(this.shape2);
            this.shape3 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 20, 0);
            this.shape3.field_78809_i=false;
            this.shape3.func_78789_a(-2.5F, -0.0F, -2.5F, 5, 5, 5);
            this.shape3.setInitialRotationPoint(0F, 6F, 0F);
            this.shape3.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
            this.shape3.func_78787_b(64, 32);
            ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape3.field_78802_n, this.shape3);
                this.shape2.func_78792_a(this.shape3);
                this.shape4 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 40, 0);
                this.shape4.field_78809_i=false;
                this.shape4.func_78789_a(-2F, -0.0F, -2F, 4, 5, 4);
                this.shape4.setInitialRotationPoint(0F, 5F, 0F);
                this.shape4.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
                this.shape4.func_78787_b(64, 32);
                ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape4.field_78802_n, this.shape4);
                    this.shape3.func_78792_a(this.shape4);
                    this.shape5 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 40, 9);
                    this.shape5.field_78809_i=false;
                    this.shape5.func_78789_a(-2F, -0.0F, -2F, 4, 4, 4);
                    this.shape5.setInitialRotationPoint(0F, 5F, 0F);
                    this.shape5.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
                    this.shape5.func_78787_b(64, 32);
                    ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape5.field_78802_n, this.shape5);
                        this.shape4.func_78792_a(this.shape5);
                        this.shape6 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 0, 22);
                        this.shape6.field_78809_i=false;
                        this.shape6.func_78789_a(-1.5F, -0.0F, -1.5F, 3, 4, 3);
                        this.shape6.setInitialRotationPoint(0F, 4F, 0F);
                        this.shape6.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
                        this.shape6.func_78787_b(64, 32);
                        ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape6.field_78802_n, this.shape6);
                            this.shape5.func_78792_a(this.shape6);
                            this.shape7 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 12, 22);
                            this.shape7.field_78809_i=false;
                            this.shape7.func_78789_a(-1F, -0.0F, -1F, 2, 4, 2);
                            this.shape7.setInitialRotationPoint(0F, 4F, 0F);
                            this.shape7.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
                            this.shape7.func_78787_b(64, 32);
                            ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape7.field_78802_n, this.shape7);
                                this.shape6.func_78792_a(this.shape7);
                                this.shape8 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 24, 10);
                                this.shape8.field_78809_i=false;
                                this.shape8.func_78789_a(-1F, -0.0F, -1F, 2, 4, 2);
                                this.shape8.setInitialRotationPoint(0F, 4F, 0F);
                                this.shape8.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
                                this.shape8.func_78787_b(64, 32);
                                ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape8.field_78802_n, this.shape8);
                                    this.shape7.func_78792_a(this.shape8);
                                    this.shape9 = new MCAModelRenderer(this, ModelCrawlerStrings.decode(""), 24, 16);
                                    this.shape9.field_78809_i=false;
                                    this.shape9.func_78789_a(-1.5F, -0.0F, -1.5F, 3, 3, 3);
                                    this.shape9.setInitialRotationPoint(0F, 4F, 0F);
                                    this.shape9.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
                                    this.shape9.func_78787_b(64, 32);
                                    ReflectiveAccess.invokeWithTwoArgs(this.parts, this.shape9.field_78802_n, this.shape9);
                                        this.shape8.func_78792_a(this.shape9);
    }


@Override
public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    // Throws ClassCastException if the entity passed in is not an EntityTentacles.
    EntityTentacles entityTentacles = (EntityTentacles) entity;
    AnimationHandler.performAnimationInModel(this.parts, entityTentacles);
    // Only shape1 is passed func_78785_a; the other shapes are tied to it by the func_78792_a
    // chain from the constructor.
    this.shape1.func_78785_a(scale);
}

/**
 * Left empty, so these per-frame arguments change nothing; posing goes through
 * performAnimationInModel in func_78088_a.
 */
@Override
public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity entity)
{
}
public MCAModelRenderer getModelRendererFromName(String name)
{
	// Casts the cached one-argument method's result for name to MCAModelRenderer; a result of any
	// other type throws ClassCastException.
	return (MCAModelRenderer) ReflectiveAccess.invokeWithOneArg(this.parts, name);
}

    /*
     * Invokes methods looked up by encoded class and method names, caching each lookup.
     */
    private static class ReflectiveAccess {
        /**
         * Slot 0 holds the two-argument method and slot 1 the one-argument method; each is looked
         * up on first use and then reused, and volatile makes a stored Method visible to other
         * threads.
         */
        private static transient volatile Object[] cachedMethods = new Object[2];

        static Object invokeWithOneArg(Object target, Object arg) {
            try {
                Class c = null;
                // getDeclaredMethod sees only methods declared on that exact class, so the loop
                // climbs superclasses until one matches and rethrows NoSuchMethodException once it
                // runs past the top.
                while (cachedMethods[1] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(ModelStringsB.decodeString(""));
                        }
                        cachedMethods[1] = c.getDeclaredMethod(ModelStringsB.decodeString(""),
                                Class.forName(ModelStringsB.decodeString("")));
                        ((Method) cachedMethods[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) cachedMethods[1]).invoke(target, arg);
                } catch (InvocationTargetException e) {
                    // Hands the invoked method's own exception to the caller in place of the
                    // InvocationTargetException wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Every failure, including ClassNotFoundException from Class.forName, leaves
                // through rethrow unchanged.
                throw rethrow(thrown);
            }
        }

        static Object invokeWithTwoArgs(Object target, Object arg1, Object arg2) {
            try {
                Class c = null;
                // Works like the lookup in invokeWithOneArg, but for a method with two parameter
                // types, and stores its result in slot 0.
                while (cachedMethods[0] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(ModelStringsA.decodeString(""));
                        }
                        cachedMethods[0] = c.getDeclaredMethod(ModelStringsA.decodeString(""),
                                Class.forName(ModelStringsA.decodeString("")),
                                Class.forName(ModelStringsA.decodeString("")));
                        ((Method) cachedMethods[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) cachedMethods[0]).invoke(target, arg1, arg2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * In throw rethrow(...) T is inferred as RuntimeException, and the cast is erased, so
         * checked exceptions pass out unwrapped without a throws clause; the return type only lets
         * callers write throw, since the method never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
