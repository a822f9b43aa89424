/*
 * Shape whose update takes the shapes to intersect and a results array.
 */
package com.sun.javafx.sg;

public interface PGShapeIntersect extends PGShape {
    public void update(PGShape[] toBeIntersected, PGShape[] results);
}
