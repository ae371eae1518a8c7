/*
 * Watches a Spannable's spans, and when the selection start or end moves into a SnapSpan, moves
 * that edge to the span's nearer boundary. Any changed span that implements SpanRemovalCondition
 * is also asked whether it should go, and it is removed if it says yes.
 */
package text.span.watch;

import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

import text.span.SnapSpan;
import text.span.SpanRemovalCondition;

public class SelectionSnapWatcher implements SpanWatcher {
    @Override
    public void onSpanAdded(Spannable previousText, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable previousText,
                              Object span,
                              int oStart,
                              int oEnd,
                              int nStart,
                              int nEnd) {


        // Snap the selection end to the nearer edge of a covering snap span
        if (span == Selection.SELECTION_END) {
            // Selection markers are point spans, so an old end equal to the new start means the
            // marker did not move and nothing is snapped.
            if (oEnd != nStart) {
                SnapSpan[] snapSpans = previousText.getSpans(nStart, nEnd, SnapSpan.class);
                if (snapSpans != null && snapSpans.length > 0) {
                    // When several SnapSpans overlap the new position, only the first one found is
                    // used.
                    SnapSpan snapSpan = snapSpans[0];
                    int spanStart = previousText.getSpanStart(snapSpan);
                    int spanEnd = previousText.getSpanEnd(snapSpan);
                    int distanceToEnd = Math.abs(nStart - spanEnd);
                    int distanceToStart = Math.abs(nStart - spanStart);
                    // Ties go to the end; for a span over 4..10 with the marker at 6, the
                    // distances are 4 to the end and 2 to the start, so it snaps to 4.
                    nStart = distanceToEnd <= distanceToStart ? spanEnd : spanStart;
                    // The selection start stays as it is, and only the end moves.
                    Selection.setSelection(previousText, Selection.getSelectionStart(previousText), nStart);
                }
            }
        }

        // Snap the selection start to the nearer edge of a covering snap span
        if (span == Selection.SELECTION_START) {
            if (oEnd != nStart) {
                SnapSpan[] snapSpans = previousText.getSpans(nStart, nEnd, SnapSpan.class);
                if (snapSpans != null && snapSpans.length > 0) {
                    SnapSpan snapSpan = snapSpans[0];
                    int spanStart = previousText.getSpanStart(snapSpan);
                    int spanEnd = previousText.getSpanEnd(snapSpan);
                    int distanceToEnd = Math.abs(nStart - spanEnd);
                    int distanceToStart = Math.abs(nStart - spanStart);
                    nStart = distanceToEnd <= distanceToStart ? spanEnd : spanStart;
                    // This mirrors the end case: the end stays and only the start moves.
                    Selection.setSelection(previousText, nStart, Selection.getSelectionEnd(previousText));
                }
            }
        }

        // This check runs for every changed span, after both snapping branches.
        if (span instanceof SpanRemovalCondition) {
            SpanRemovalCondition spanRemovalCondition = (SpanRemovalCondition) span;
            if (spanRemovalCondition.shouldRemove(previousText)) {
                previousText.removeSpan(span);
            }
        }
    }

    @Override
    public void onSpanRemoved(Spannable previousText, Object what, int start, int end) {
    }
}
