/*
 * A marker interface with no members; SelectionSnapWatcher snaps selection edges to spans of this
 * type.
 */
package text.span;

public interface SnapSpan {
}
