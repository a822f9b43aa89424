/*
 * Builds a group of three stub nodes, wraps it in a GroupBoundsHelper and prints the content
 * bounds the helper reports as the group is translated, rotated and changed. Each change to the
 * group or a child comes before the matching helper call: childAdded, childRemoved or invalidate.
 */
import com.sun.javafx.geom.AffineTransform;
import com.sun.javafx.geom.Bounds2D;
import com.sun.javafx.sg.GroupBoundsHelper;
import renderer.StubGroup;
import renderer.StubNode;

/**
 * Plays a renderer's group peer over the stand-in peers of stubs/: builds a group of three nodes
 * and prints what GroupBoundsHelper says of it as children are added, removed, moved and hidden.
 */
public class BoundsExample {
    static GroupBoundsHelper helper;

    /**
     * Prints (x1, y1, x2, y2) from the shared helper, measured into a fresh Bounds2D; a null tx
     * measures with no transform.
     */
    static void print(String what, AffineTransform tx) {
        Bounds2D b = helper.getContentBounds(new Bounds2D(), tx);
        System.out.printf("%-34s (%.1f, %.1f, %.1f, %.1f)%n", what, b.x1, b.y1, b.x2, b.y2);
    }

    public static void main(String[] args) {
        StubGroup group = new StubGroup();
        StubNode a = new StubNode(0, 0, 10, 10), b = new StubNode(20, 5, 40, 15),
                 c = new StubNode(5, 20, 15, 30);
        group.setContent(a, b, c);
        helper = new GroupBoundsHelper(group);

        print("content bounds:", null);
        print("translated by (100, 50):", new AffineTransform(1, 0, 0, 1, 100, 50));
        // Here x' = -y and y' = x, so the union (0, 0, 40, 30) maps to (-30, 0, 0, 40).
        print("rotated by 90 degrees:", new AffineTransform(0, 1, -1, 0, 0, 0));

        StubNode d = new StubNode(30, 25, 60, 45);
        // Index 3 is the end of the three-child list; d reaches (60, 45), past the right and
        // bottom edges.
        group.add(3, d);
        System.out.println("childAdded(d) returned " + helper.childAdded(d));
        print("after adding d:", null);

        group.remove(d);
        System.out.println("childRemoved(d) returned " + helper.childRemoved(d));
        print("after removing d:", null);

        // b becomes (-10, 5, 10, 15), so the left edge moves to -10 and the right edge falls back
        // to c's 15.
        b.setTransformMatrix(new AffineTransform(1, 0, 0, 1, -30, 0));
        helper.invalidate();
        print("after moving b left by 30:", null);

        b.setVisible(false);
        helper.invalidate();
        print("after hiding b:", null);
    }
}
