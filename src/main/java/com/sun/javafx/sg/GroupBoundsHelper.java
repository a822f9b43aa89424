/*
 * Keeps a cached union of the local-space complete bounds of a group's visible children, plus the
 * child that sets each of its four edges. getContentBounds answers untransformed or translated
 * queries from that cache, recomputing when boundsInvalid is set, and rebuilds from the children
 * for any other transform. childAdded and childRemoved grow the cache or drop edge owners as
 * children change, invalidating when an edge owner is lost. recomputeBounds tries an incremental
 * pass over children flagged as changed and falls back to a full scan when an edge may have
 * shrunk.
 */
package com.sun.javafx.sg;

import com.sun.javafx.geom.AffineTransform;
import com.sun.javafx.geom.Bounds2D;

import java.util.List;

/**
 * Caches the union of the bounds of a group's visible children and keeps
 * track of the children that define each edge, so the cache can often be
 * updated incrementally.
 */
public class GroupBoundsHelper {

    /**
     * Scratch space for two corner points; it is static, so every instance shares it, and only the
     * translation branch of getContentBounds writes it.
     */
    static float[] TMP_ARR = new float[4];
    List<PGNode> content;
    /**
     * cachedBounds holds the union in the group's local space; tmp is scratch for reading one
     * child's bounds at a time.
     */
    Bounds2D cachedBounds = new Bounds2D(), tmp = new Bounds2D();
    /**
     * Child owning each edge of cachedBounds (min y, min x, max y, max x); a null entry means that
     * edge is unknown and forces a full scan.
     */
    PGNode top, left, bottom, right;

    /**
     * Starts true so the first query runs the full scan.
     */
    boolean boundsInvalid = true;

    public GroupBoundsHelper(PGGroup group) {
        this.content = group.getContent();
    }

    /**
     * Returns whether the cached bounds need to be recomputed.
     */
    public boolean isBoundsDirty() {
        return boundsInvalid;
    }

    public void invalidate() {
        this.boundsInvalid = true;
    }

    public Bounds2D getContentBounds(Bounds2D bounds, AffineTransform tx) {
        // type 1 is a pure translation, which the cached bounds can handle
        boolean isTransformed = tx != null && !tx.isIdentity() &&
                                tx.getType() != 1;
        // Other transforms can rotate or scale, so the box is rebuilt from each visible child's
        // bounds under tx; bounds is reused as per-child scratch before taking the union, and with
        // no visible child it ends as (0,0,0,0).
        if (isTransformed) {
            float minX = 0, minY = 0, maxX = 0, maxY = 0;
            boolean first = true;
            for (int i = 0; i < content.size(); i++) {
                PGNode node = content.get(i);
                if (node.isVisible()) {
                    node.getCompleteBounds(bounds, tx);
                    if (first) {
                        minX = bounds.x1;
                        minY = bounds.y1;
                        maxX = bounds.x2;
                        maxY = bounds.y2;
                        first = false;
                    } else {
                        minX = Math.min(bounds.x1, minX);
                        minY = Math.min(bounds.y1, minY);
                        maxX = Math.max(bounds.x2, maxX);
                        maxY = Math.max(bounds.y2, maxY);
                    }
                }
            }
            bounds.setBounds(minX, minY, maxX, maxY);
            return bounds;
        } else {
            if (boundsInvalid) {
                recomputeBounds();
            }

            // A translation keeps the corner order, so moving the two corners is enough: cached
            // (0,0,10,5) shifted by (3,4) becomes (3,4,13,9).
            if (tx != null && !tx.isIdentity()) {
                TMP_ARR[0] = cachedBounds.x1;
                TMP_ARR[1] = cachedBounds.y1;
                TMP_ARR[2] = cachedBounds.x2;
                TMP_ARR[3] = cachedBounds.y2;
                tx.transform(TMP_ARR, 0, TMP_ARR, 0, 2);
                bounds.setBounds(TMP_ARR[0], TMP_ARR[1], TMP_ARR[2], TMP_ARR[3]);
            } else {
                bounds.setBounds(cachedBounds);
            }

            return bounds;
        }
    }

    /**
     * Returns true when cachedBounds.isInvalid() or any edge owner is unknown, the latter also
     * invalidating. Otherwise a visible node is unioned in and takes each edge it strictly passes:
     * cache (0,0,10,10) plus node (5,-2,12,8) gives (0,-2,12,10), the node becomes top and right,
     * and true is returned; an invisible node or one inside the box returns false.
     */
    public boolean childAdded(PGNode node) {
        if (cachedBounds.isInvalid() == true) {
            return true;
        } else if ((top == null) || (bottom == null)|| (left == null)|| (right == null)) {
            cachedBounds.invalidate();
            invalidate();
            return true;
        } else {
            boolean extended = false;

            // get the complete bounds of the node
            // check if the node extends the bound of this cached group
            // node bounds
            float minX = 0, minY = 0, maxX = 0, maxY = 0;

            if (node.isVisible()) {
                node.getCompleteBounds(tmp, null);
                // Its bounds are now part of the cache, so the incremental pass need not reread
                // it.
                node.setBoundsHaveChanged(false);
                float tmpx = tmp.x1, tmpy = tmp.y1, tmpx2 = tmp.x2, tmpy2 = tmp.y2;
                float cx = cachedBounds.x1,
                        cy = cachedBounds.y1,
                        cx2 = cachedBounds.x2,
                        cy2 = cachedBounds.y2;

                // first compute the bounding box

                minX = Math.min(tmpx, cx);
                minY = Math.min(tmpy, cy);
                maxX = Math.max(tmpx2, cx2);
                maxY = Math.max(tmpy2, cy2);

                if (tmpy < cy) {
                    extended = true;
                    top = node;
                }
                if (tmpx < cx) {
                    extended = true;
                    left = node;
                }
                if (tmpy2 > cy2) {
                    extended = true;
                    bottom = node;
                }
                if (tmpx2 > cx2) {
                    extended = true;
                    right = node;
                }

                cachedBounds.setBounds(minX, minY, maxX, maxY);
            }

            return extended;
        }
    }

    /**
     * Removing a child that owns no edge cannot shrink the union, so the cache is kept and false
     * returned; losing any edge owner invalidates both the box and boundsInvalid and returns true.
     */
    public boolean childRemoved(PGNode node) {
        if (cachedBounds.isInvalid() == true) {
            return true;
        }

        /*
         * If the node is in top, bottom, left or right then we have to recalculate
         * the bounds because the bounds may have to shrink.
         */
        if (node == top) {
            top = null;
        }

        if (node == left) {
            left = null;
        }

        if (node == bottom) {
            bottom = null;
        }

        if (node == right) {
            right = null;
        }

        if ((top != null) &&
            (bottom != null) &&
            (left != null) &&
            (right != null))
        {
            return false;
        } else {
            cachedBounds.invalidate();
            invalidate();
            return true;
        }
    }

    /**
     * The incremental path needs a valid cache and four visible edge owners, reads only children
     * whose boundsHaveChanged flag is set, and grows the box from them. If an edge owner has moved
     * inward of its cached edge the box might have to shrink, so it stops and the full scan below
     * runs instead.
     */
    void recomputeBounds() {
        boolean quit = false;

        // first check if we only need to do an incremental update
        if ((cachedBounds.isInvalid() == false) &&
            (top != null) &&
            (left != null) &&
            (bottom != null) &&
            (right != null)&&
            top.isVisible() && left.isVisible() && bottom.isVisible() && right.isVisible())
        {
            // do incremental update
            float cx = cachedBounds.x1,
                    cy = cachedBounds.y1,
                    cx2 = cachedBounds.x2,
                    cy2 = cachedBounds.y2;

            float minX = cx, minY = cy, maxX = cx2, maxY = cy2;

            for (int i = 0; i < content.size(); i++) {
                PGNode node = content.get(i);
                if (node.isVisible() && node.getBoundsHaveChanged()) {
                    node.getCompleteBounds(tmp, null);
                    node.setBoundsHaveChanged(false);
                    float tmpx = tmp.x1, tmpy = tmp.y1, tmpx2 = tmp.x2, tmpy2 = tmp.y2;

                    // Shrink checks compare with the original cached edges, not the running ones.
                    if (node == top) {
                        if (tmpy > cy) {
                            top = null;
                            quit = true;
                        }
                    }

                    if (node == left) {
                        if (tmpx > cx) {
                            left = null;
                            quit = true;
                        }
                    }

                    if (node == bottom) {
                        if (tmpy2 < cy2) {
                            bottom = null;
                            quit = true;
                        }
                    }

                    if (node == right) {
                        if (tmpx2 < cx2) {
                            right = null;
                            quit = true;
                        }
                    }

                    // Flags cleared before the break do no harm, since the full scan rereads every
                    // visible child.
                    if (quit) {
                        break;
                    }

                    if (tmpy < minY) {
                        minY = tmpy;
                        top = node;
                    }
                    if (tmpx < minX) {
                        minX = tmpx;
                        left = node;
                    }
                    if (tmpy2 > maxY) {
                        maxY = tmpy2;
                        bottom = node;
                    }
                    if (tmpx2 > maxX) {
                        maxX = tmpx2;
                        right = node;
                    }
                }
            }
            if (quit == false) {
                boundsInvalid = false;
                cachedBounds.setBounds(minX, minY, maxX, maxY);
                return;
            }
        }

        // otherwise we have to do a full recalculation
        // With no visible child no edge is known, and childAdded must not grow the empty box.
        top = left = bottom = right = null;
        // The first visible child seeds all four edges; later ones take an edge only by strictly
        // passing it. Children (0,0,4,4) then (2,-1,6,3) give (0,-1,6,4), the second child owning
        // top and right, the first left and bottom.
        float minX = 0, minY = 0, maxX = 0, maxY = 0;

        boolean first = true;

        for (int i = 0; i < content.size(); i++) {
            PGNode node = content.get(i);
            if (node.isVisible()) {
                node.getCompleteBounds(tmp, null);
                node.setBoundsHaveChanged(false);
                float tmpx = tmp.x1, tmpy = tmp.y1, tmpx2 = tmp.x2, tmpy2 = tmp.y2;

                if (first) {
                    right = bottom = left = top = node;
                    minX = tmpx;
                    minY = tmpy;
                    maxX = tmpx2;
                    maxY = tmpy2;
                    first = false;
                } else {
                    if (tmpy < minY) {
                        minY = tmpy;
                        top = node;
                    }
                    if (tmpx < minX) {
                        minX = tmpx;
                        left = node;
                    }
                    if (tmpy2 > maxY) {
                        maxY = tmpy2;
                        bottom = node;
                    }
                    if (tmpx2 > maxX) {
                        maxX = tmpx2;
                        right = node;
                    }
                }
            }
        }

        boundsInvalid = false;
        cachedBounds.setBounds(minX, minY, maxX, maxY);
    }

}
