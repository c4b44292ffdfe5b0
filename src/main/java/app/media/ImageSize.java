/*
 * Offers image sizes as singleton subclasses, each tying a size to the OptimizationParameters it
 * hands out through getQuality. Original carries none, so getQuality returns null for it. Small,
 * Medium and Large differ only in width, at 40, 80 and 150, and all use quality 75.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Selection of image quality options.
 */
public abstract class ImageSize {

    public static final Companion Companion = new Companion(null);

    private final OptimizationParameters parameters;

    private ImageSize(OptimizationParameters optimizationParameters) {
        this.parameters = optimizationParameters;
    }

    public /* synthetic */ ImageSize(OptimizationParameters optimizationParameters, DefaultConstructorMarker defaultConstructorMarker) {
        this(optimizationParameters);
    }

    public final OptimizationParameters getQuality() {
        return this.parameters;
    }

    /**
     * Image option without optimization parameters.
     */
    public static final class Original extends ImageSize {

        public static final Original INSTANCE = new Original();

        private Original() {
            // Passes null parameters, so callers of getQuality must handle the Original case.
            super(null, null);
        }
    }

    /**
     * Small sized image quality option.
     */
    public static final class Small extends ImageSize {

        public static final Small INSTANCE = new Small();

        private Small() {
            // Width 40 and quality 75, in the order that the OptimizationParameters constructor
            // takes them.
            super(new OptimizationParameters(40, 75), null);
        }
    }

    /**
     * Medium sized image quality option.
     */
    public static final class Medium extends ImageSize {

        public static final Medium INSTANCE = new Medium();

        private Medium() {
            super(new OptimizationParameters(80, 75), null);
        }
    }

    /**
     * Large sized image quality option.
     */
    public static final class Large extends ImageSize {

        public static final Large INSTANCE = new Large();

        private Large() {
            super(new OptimizationParameters(150, 75), null);
        }
    }

    /**
     * Has no members beyond its constructors, so the Companion field offers nothing to call.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
