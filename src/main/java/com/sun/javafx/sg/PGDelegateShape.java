/*
 * Shape interface adding a delegate setter and a two-shape morph by fraction.
 */
package com.sun.javafx.sg;

public interface PGDelegateShape extends PGShape {
    public void setDelegate(PGShape delegate);
    
    public void morph(PGShape shape1, PGShape shape2, float fraction);
}
