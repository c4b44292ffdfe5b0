/*
 * Immutable width and quality pair that ImageSize attaches to its sizes, compared by value.
 */
package app.media;

public final class OptimizationParameters {

    /**
     * The desired width of the image.
     */
    private final int width;

    /**
     * The desired quality of the image.
     */
    private final int quality;

    /**
     * No range checks are made: any int, including zero or a negative value, is stored as given,
     * with width first.
     */
    public OptimizationParameters(int width, int quality) {
        this.width = width;
        this.quality = quality;
    }

    public final int getQuality() {
        return this.quality;
    }

    public final int getWidth() {
        return this.width;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizationParameters)) {
            return false;
        }
        OptimizationParameters optimizationParameters = (OptimizationParameters) obj;
        return this.width == optimizationParameters.width && this.quality == optimizationParameters.quality;
    }

    public int hashCode() {
        // Mixes both fields, as equals compares both; Medium's (80, 75) gives 80 * 31 + 75 = 2555.
        return this.quality + (this.width * 31);
    }

    public String toString() {
        return "OptimizationParameters(width=" + this.width + ", quality=" + this.quality + ")";
    }
}
