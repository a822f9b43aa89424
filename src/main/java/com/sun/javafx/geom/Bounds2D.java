package com.sun.javafx.geom;

/**
 * An axis-aligned box given by its min corner (x1, y1) and max corner (x2, y2). It can be marked
 * invalid, and a later setBounds makes it valid again.
 */
public class Bounds2D {
    public float x1, y1, x2, y2;

    boolean invalid;

    public void setBounds(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        invalid = false;
    }

    public void setBounds(Bounds2D other) {
        setBounds(other.x1, other.y1, other.x2, other.y2);
    }

    public void invalidate() {
        invalid = true;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
