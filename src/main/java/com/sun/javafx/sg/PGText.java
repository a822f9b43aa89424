/*
 * Text shape peer interface: content, font, location and origin, wrapping width, decorations,
 * alignment, input-method composed text, and selection range and paints, plus queries that map a
 * point to an insertion index and give caret and selection shapes.
 */
package com.sun.javafx.sg;

public interface PGText extends PGShape {
    public void setText(String text);

    public void setFont(Object font);

    public void setLocation(float x, float y);

    public void setTextOrigin(int alignment);

    public void setWrappingWidth(float wrappingWidth);

    public void setUnderline(boolean underline);

    public void setOverline(boolean overline);

    public void setStrikethrough(boolean strikethrough);

    public void setTextAlignment(int alignment);

    public void setInputMethodText(int composedTextIndex, Object composedText);

    public void setLogicalSelection(int index, int length);

    public void setSelectionPaint(Object fillPaint, Object strokePaint);

    public int  getInsertionIndex(float x, float y);

    public Object getCaretShape(int charIndex);

    public Object getSelectionShape();

}
