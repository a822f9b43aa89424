/*
 * A stand-in for a renderer's group peer, which is a host's and is not rebuilt here. getContent()
 * is its live list of children, which add, remove and setContent change.
 */
package renderer;

import com.sun.javafx.sg.PGGroup;
import com.sun.javafx.sg.PGNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StubGroup extends StubNode implements PGGroup {
    final List<PGNode> content = new ArrayList<>();

    public StubGroup() {
        super(0, 0, 0, 0);
    }

    public List<PGNode> getContent() { return content; }

    public void setContent(PGNode... nodes) {
        content.clear();
        content.addAll(Arrays.asList(nodes));
    }

    public void add(int i, PGNode node) { content.add(i, node); }

    public void remove(PGNode node) { content.remove(node); }

    public void setBlendMode(Object newBlendMode) {}
}
