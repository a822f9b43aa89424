/*
 * Shape peer interface: drawing mode, antialiasing, fill and draw paints, and a stroke given as
 * width, cap, join, miter limit, dash array and dash offset.
 */
package com.sun.javafx.sg;

public interface PGShape extends PGNode {
    public static enum Mode {
        EMPTY, FILL, STROKE, STROKE_FILL
    }
    
    public static enum StrokeLineCap {
        SQUARE, BUTT, ROUND
    }
    
    public static enum StrokeLineJoin {
        MITER, BEVEL, ROUND
    }
    
    public void setMode(Mode mode);
    
    public void setAntialiased(boolean aa);
    
    public void setFillPaint(Object paint);

    public void setDrawPaint(Object paint);

    public void setDrawStroke(float lineWidth, StrokeLineCap lineCap, 
                              StrokeLineJoin lineJoin, float miterLimit, float[] dashArray, 
                              float dashOffset);
}
