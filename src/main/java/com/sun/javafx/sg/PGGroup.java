/*
 * Group node with an ordered child list; GroupBoundsHelper reads getContent() for its bounds.
 */
package com.sun.javafx.sg;

import java.util.List;

public interface PGGroup extends PGNode {

    public List<PGNode> getContent();

    public void setContent(PGNode... content);

    public void add(int i, PGNode node);

    public void remove(PGNode node);

    public void setBlendMode(Object newBlendMode);

}
