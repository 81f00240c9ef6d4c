package app.faq;

/**
 * A FAQ row with an expand arrow that can be turned to match "expand all" / "collapse all".
 */
public interface ArrowRotatable {
    void rotateArrow(boolean expandAll);
}
