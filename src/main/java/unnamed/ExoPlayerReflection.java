/*
 * Caches reflective handles to two ExoPlayer effect builders: the scale-and-rotate transformation
 * builder (constructor, setRotationDegrees and build) and the frame-processor factory builder
 * (constructor and build). loadBuilders must run before these static fields are used, and it
 * throws if a class or method is absent.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class ExoPlayerReflection {
    public static Constructor builderConstructor = null;
    public static Method setRotationDegreesMethod = null;
    public static Method buildMethod = null;
    public static Constructor factoryConstructor = null;
    public static Method factoryBuildMethod = null;

    public static void loadBuilders() throws ClassNotFoundException, NoSuchMethodException {
        // A group is looked up again if any one of its handles is null, for example when an
        // earlier call stopped partway.
        if (builderConstructor == null || setRotationDegreesMethod == null || buildMethod == null) {
            Class<?> builderClass = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation$Builder");
            builderConstructor = builderClass.getConstructor(new Class[0]);
            Class floatClass = Float.TYPE;
            setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", floatClass);
            buildMethod = builderClass.getMethod("build", new Class[0]);
        }
        if (factoryConstructor == null || factoryBuildMethod == null) {
            Class<?> factoryBuilderClass = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor$Factory$Builder");
            factoryConstructor = factoryBuilderClass.getConstructor(new Class[0]);
            factoryBuildMethod = factoryBuilderClass.getMethod("build", new Class[0]);
        }
    }
}
