package com.sun.javafx.geom;

/**
 * A 2D affine transform: x' = m00 * x + m01 * y + m02 and y' = m10 * x + m11 * y + m12.
 */
public class AffineTransform {
    float m00, m10, m01, m11, m02, m12;

    /**
     * The coefficients come in column order, as in java.awt.geom.AffineTransform.
     */
    public AffineTransform(float m00, float m10, float m01, float m11, float m02, float m12) {
        this.m00 = m00;
        this.m10 = m10;
        this.m01 = m01;
        this.m11 = m11;
        this.m02 = m02;
        this.m12 = m12;
    }

    public boolean isIdentity() {
        return getType() == 0;
    }

    /**
     * Bit 1 is set when the transform translates, bit 2 when it scales, rotates or shears: 0 is the
     * identity and 1 a pure translation.
     */
    public int getType() {
        int type = (m02 != 0 || m12 != 0) ? 1 : 0;
        if (m00 != 1 || m10 != 0 || m01 != 0 || m11 != 1) {
            type |= 2;
        }
        return type;
    }

    /**
     * Maps numPts (x, y) pairs. srcPts and dstPts may be the same array at the same offset.
     */
    public void transform(float[] srcPts, int srcOff, float[] dstPts, int dstOff, int numPts) {
        for (int i = 0; i < numPts * 2; i += 2) {
            float x = srcPts[srcOff + i], y = srcPts[srcOff + i + 1];
            dstPts[dstOff + i] = m00 * x + m01 * y + m02;
            dstPts[dstOff + i + 1] = m10 * x + m11 * y + m12;
        }
    }
}
