/*
 * Declares what a scene-graph peer node exposes: its transform, bounds queries that fill a
 * caller-supplied Bounds2D under an optional transform, hit tests in local coordinates, and
 * setters for visibility and rendering state.
 */
package com.sun.javafx.sg;

import com.sun.javafx.geom.AffineTransform;
import com.sun.javafx.geom.Bounds2D;

/**
 * A peer node that can be inserted into a scene graph.
 */
public interface PGNode  {
    public void setTransformMatrix(AffineTransform mat);

    public AffineTransform getTransformMatrix(AffineTransform tx);

    /**
     * GroupBoundsHelper passes null for local-space bounds or a transform, and reads the result
     * from the object it passed in.
     */
    public Bounds2D getCompleteBounds(Bounds2D bounds, AffineTransform tx);

    public Bounds2D getClippedBounds(Bounds2D bounds, AffineTransform tx);

    public Bounds2D getContentBounds(Bounds2D bounds, AffineTransform tx);

    public boolean contains(float localX, float localY);

    public boolean intersects(float localX, float localY, float localW, float localH);

    public void setVisible(boolean visible);

    public void setOpacity(float opacity);

    public void setClipNode(PGNode clip);

    public void setCachedAsBitmap(boolean cachedAsBitmap);

    public void setID(String id);

    /**
     * GroupBoundsHelper clears this after reading a child's bounds; its incremental pass rereads
     * only children where it is set.
     */
    public void setBoundsHaveChanged(boolean boundsHaveChanged);

    public void setEffect(Object effect);

    public boolean getBoundsHaveChanged();

    public boolean isVisible();

}
