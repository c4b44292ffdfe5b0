/*
 * Immutable snapshot of an image-cropping setup: image width and height, minimum and current
 * scale, start offsets and an integer crop size. Getters expose all fields except the image
 * dimensions, which still take part in equals, hashCode and toString.
 */
package app.core;

public final class CroppingData {
    private final float imageWidth;
    private final float imageHeight;
    private final float minScale;
    private final float scale;
    private final float startX;
    private final float startY;
    private final int croppingSize;

    public CroppingData(float imageWidth, float imageHeight, float minScale, float scale, float startX, float startY,
                        int croppingSize) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.minScale = minScale;
        this.scale = scale;
        this.startX = startX;
        this.startY = startY;
        this.croppingSize = croppingSize;
    }

    public final int getCroppingSize() {
        return this.croppingSize;
    }

    public final float getMinScale() {
        return this.minScale;
    }

    public final float getScale() {
        return this.scale;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final float getStartY() {
        return this.startY;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CroppingData) {
                CroppingData other = (CroppingData) o;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==, which keeps equality consistent with the bit-based hashCode.
                if (Float.compare(this.imageWidth, other.imageWidth) == 0 && Float.compare(this.imageHeight, other.imageHeight) == 0 && Float.compare(this.minScale, other.minScale) == 0 && Float.compare(this.scale, other.scale) == 0 && Float.compare(this.startX, other.startX) == 0 && Float.compare(this.startY, other.startY) == 0 && this.croppingSize == other.croppingSize) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Uses the standard 31-multiplier chain over the raw float bits of the six float fields,
        // in declaration order, then adds croppingSize.
        return (((((Float.floatToIntBits(this.imageWidth) * 31 + Float.floatToIntBits(this.imageHeight)) * 31 + Float.floatToIntBits(this.minScale)) * 31 + Float.floatToIntBits(this.scale)) * 31 + Float.floatToIntBits(this.startX)) * 31 + Float.floatToIntBits(this.startY)) * 31 + this.croppingSize;
    }

    public String toString() {
        return "CroppingData(imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", minScale=" + this.minScale + ", scale=" + this.scale + ", startX=" + this.startX + ", startY=" + this.startY + ", croppingSize=" + this.croppingSize + ")";
    }
}
