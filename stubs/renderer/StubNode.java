/*
 * A stand-in for a renderer's node peer, which is a host's and is not rebuilt here. It holds a box
 * and a transform, and measures the box through them; its other members do nothing.
 */
package renderer;

import com.sun.javafx.geom.AffineTransform;
import com.sun.javafx.geom.Bounds2D;
import com.sun.javafx.sg.PGNode;

public class StubNode implements PGNode {
    float x1, y1, x2, y2;
    AffineTransform transform;
    boolean visible = true, boundsHaveChanged = true;

    public StubNode(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public void setTransformMatrix(AffineTransform mat) {
        transform = mat;
        boundsHaveChanged = true;
    }

    public AffineTransform getTransformMatrix(AffineTransform tx) { return null; }

    /**
     * The box's corners go through this node's transform, then through tx; the bounds are their
     * min and max.
     */
    public Bounds2D getCompleteBounds(Bounds2D bounds, AffineTransform tx) {
        float[] c = { x1, y1, x2, y1, x2, y2, x1, y2 };
        if (transform != null) {
            transform.transform(c, 0, c, 0, 4);
        }
        if (tx != null) {
            tx.transform(c, 0, c, 0, 4);
        }
        bounds.setBounds(Math.min(Math.min(c[0], c[2]), Math.min(c[4], c[6])),
                         Math.min(Math.min(c[1], c[3]), Math.min(c[5], c[7])),
                         Math.max(Math.max(c[0], c[2]), Math.max(c[4], c[6])),
                         Math.max(Math.max(c[1], c[3]), Math.max(c[5], c[7])));
        return bounds;
    }

    public Bounds2D getClippedBounds(Bounds2D bounds, AffineTransform tx) { return null; }

    public Bounds2D getContentBounds(Bounds2D bounds, AffineTransform tx) { return null; }

    public boolean contains(float localX, float localY) { return false; }

    public boolean intersects(float localX, float localY, float localW, float localH) { return false; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        boundsHaveChanged = true;
    }

    public void setOpacity(float opacity) {}

    public void setClipNode(PGNode clip) {}

    public void setCachedAsBitmap(boolean cachedAsBitmap) {}

    public void setID(String id) {}

    public void setBoundsHaveChanged(boolean boundsHaveChanged) {
        this.boundsHaveChanged = boundsHaveChanged;
    }

    public void setEffect(Object effect) {}

    public boolean getBoundsHaveChanged() { return boundsHaveChanged; }

    public boolean isVisible() { return visible; }
}
