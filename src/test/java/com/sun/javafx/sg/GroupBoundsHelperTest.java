/*
 * JUnit tests that drive GroupBoundsHelper over a StubGroup of three StubNodes and compare its
 * content bounds against hand-computed unions. Before each test, setUp refills the group and
 * builds a new helper. Each test changes the group or a child first and then tells the helper: add
 * or remove is followed by childAdded or childRemoved, and a visibility or transform change is
 * followed by invalidate. The tests also check the helper's boolean results and isBoundsDirty,
 * which show when an edge moved.
 */
package com.sun.javafx.sg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.geom.AffineTransform;
import com.sun.javafx.geom.Bounds2D;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import renderer.StubGroup;
import renderer.StubNode;

class GroupBoundsHelperTest {
    StubGroup group = new StubGroup();
    /**
     * Their union is (0, 0, 40, 30): a gives the left and top edges, b the right edge and c the
     * bottom edge.
     */
    StubNode a = new StubNode(0, 0, 10, 10), b = new StubNode(20, 5, 40, 15), c = new StubNode(5, 20, 15, 30);
    GroupBoundsHelper helper;

    @BeforeEach
    void setUp() {
        // setContent clears the list first, so each test starts from exactly a, b and c.
        group.setContent(a, b, c);
        helper = new GroupBoundsHelper(group);
    }

    void assertBounds(float x1, float y1, float x2, float y2, AffineTransform tx) {
        Bounds2D r = helper.getContentBounds(new Bounds2D(), tx);
        assertArrayEquals(new float[] { x1, y1, x2, y2 }, new float[] { r.x1, r.y1, r.x2, r.y2 });
    }

    void add(StubNode node) {
        // An index equal to the size appends the node at the end.
        group.add(group.getContent().size(), node);
    }

    @Test
    void contentBoundsAreTheUnionOfVisibleChildren() {
        assertBounds(0, 0, 40, 30, null);
        assertBounds(0, 0, 40, 30, new AffineTransform(1, 0, 0, 1, 0, 0));
        b.setVisible(false);
        helper.invalidate();
        assertBounds(0, 0, 15, 30, null);
        a.setVisible(false);
        c.setVisible(false);
        helper.invalidate();
        // With no visible child the expected bounds are all zeros, and a scale of 2 keeps them at
        // zero.
        assertBounds(0, 0, 0, 0, null);
        assertBounds(0, 0, 0, 0, new AffineTransform(2, 0, 0, 2, 0, 0));
    }

    @Test
    void translationShiftsTheCacheAndOtherTransformsMeasureEachChild() {
        assertBounds(100, 50, 140, 80, new AffineTransform(1, 0, 0, 1, 100, 50));
        // With x' = -y and y' = x, the x range 0..40 and the y range 0..30 become -30..0 and
        // 0..40.
        assertBounds(-30, 0, 0, 40, new AffineTransform(0, 1, -1, 0, 0, 0));
        // x' = x + y: the sheared cached box would reach x' = 70, the sheared children only 55.
        assertBounds(0, 0, 55, 30, new AffineTransform(1, 0, 1, 1, 0, 0));
    }

    @Test
    void childAddedGrowsTheBoundsPastAnEdgeOnly() {
        // past reaches (60, 45), beyond the right and bottom edges; inside lies within the box;
        // hidden is invisible, so its negative box must not count.
        StubNode past = new StubNode(30, 25, 60, 45), inside = new StubNode(1, 1, 2, 2),
                 hidden = new StubNode(-50, -50, 0, 0);
        hidden.setVisible(false);
        add(past);
        assertTrue(helper.childAdded(past), "cache not built yet");
        assertBounds(0, 0, 60, 45, null);
        add(inside);
        assertFalse(helper.childAdded(inside));
        add(hidden);
        assertFalse(helper.childAdded(hidden));
        // further's x1 of -5 passes only the left edge, so the test expects true while
        // isBoundsDirty stays false.
        StubNode further = new StubNode(-5, 0, 1, 1);
        add(further);
        assertTrue(helper.childAdded(further));
        assertFalse(helper.isBoundsDirty());
        assertBounds(-5, 0, 60, 45, null);
    }

    @Test
    void childAddedAfterEveryChildWasHiddenForgetsTheEmptyBox() {
        assertBounds(0, 0, 40, 30, null);
        a.setVisible(false);
        b.setVisible(false);
        c.setVisible(false);
        helper.invalidate();
        assertBounds(0, 0, 0, 0, null);
        // If the zero box left by the hidden children were kept, its union with d would start at
        // (0, 0); the test expects d's own box instead.
        StubNode d = new StubNode(50, 50, 60, 60);
        add(d);
        assertTrue(helper.childAdded(d));
        assertBounds(50, 50, 60, 60, null);
    }

    @Test
    void childRemovedRecomputesOnlyForAnEdgeChild() {
        StubNode inside = new StubNode(1, 1, 2, 2);
        add(inside);
        assertBounds(0, 0, 40, 30, null);
        group.remove(inside);
        // inside touches no edge, so its removal returns false. b holds the right edge at 40, so
        // its removal returns true and marks the bounds dirty.
        assertFalse(helper.childRemoved(inside));
        group.remove(b);
        assertTrue(helper.childRemoved(b));
        assertTrue(helper.isBoundsDirty());
        assertBounds(0, 0, 15, 30, null);
    }

    @Test
    void invalidateRemeasuresMovedAndHiddenChildren() {
        assertBounds(0, 0, 40, 30, null);
        // c shifts down by 10 to (5, 30, 15, 40), which moves the bottom edge from 30 to 40.
        c.setTransformMatrix(new AffineTransform(1, 0, 0, 1, 0, 10));
        helper.invalidate();
        assertTrue(helper.isBoundsDirty());
        assertBounds(0, 0, 40, 40, null);
        // c, the bottom edge, moves back inward
        c.setTransformMatrix(null);
        helper.invalidate();
        assertBounds(0, 0, 40, 30, null);
        b.setVisible(false);
        helper.invalidate();
        assertBounds(0, 0, 15, 30, null);
    }
}
