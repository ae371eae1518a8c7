/*
 * Acts only on span changes. It pushes selection edges that land inside a SnapSpan out to that
 * span's edge and removes changed SpanDismissible spans when they ask to be removed. Added and
 * removed spans get no handling.
 */
package ui.text.span;

import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;

import spans.SnapSpan;
import spans.SpanDismissible;

public class SelectionSpanWatcher implements SpanWatcher {

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanChanged(Spannable text, Object what,
                              int ostart, int oend, int start, int end) {
        // Moving a selection edge into a SnapSpan snaps it to the nearer boundary of that span.
        if (what == Selection.SELECTION_END) {
            // Selection edges are point spans, so this comparison tells whether the edge actually
            // moved.
            if (oend != start) {
                // Only the first SnapSpan returned is used, even when several cover the new
                // position.
                SnapSpan[] spans = text.getSpans(start, end, SnapSpan.class);
                if (spans != null && spans.length > 0) {
                    SnapSpan span = spans[0];
                    int statSpanStart = text.getSpanStart(span);
                    int statSpanEnd = text.getSpanEnd(span);
                    // toStart holds the distance to the span's end and toEnd the distance to its
                    // start, and a tie snaps to the end. For example, with a span of 10..20, a
                    // caret at 14 gives 6 against 4 and snaps to 10, while at 15 it gives 5
                    // against 5 and snaps to 20.
                    int toStart = Math.abs(start - statSpanEnd);
                    int toEnd = Math.abs(start - statSpanStart);
                    if (toStart <= toEnd) {
                        start = statSpanEnd;
                    } else {
                        start = statSpanStart;
                    }
                    Selection.setSelection(text, Selection.getSelectionStart(text), start);
                }
            }
        }
        if (what == Selection.SELECTION_START) {
            if (oend != start) {
                // Same computation as for the end edge, but the result goes into end and is
                // applied to the selection start.
                SnapSpan[] spans = text.getSpans(start, end, SnapSpan.class);
                if (spans != null && spans.length > 0) {
                    SnapSpan span = spans[0];
                    int statSpanStart = text.getSpanStart(span);
                    int statSpanEnd = text.getSpanEnd(span);
                    int toStart = Math.abs(start - statSpanEnd);
                    int toEnd = Math.abs(start - statSpanStart);
                    if (toStart <= toEnd) {
                        end = statSpanEnd;
                    } else {
                        end = statSpanStart;
                    }
                    Selection.setSelection(text, end, Selection.getSelectionEnd(text));
                }
            }
        }

        if (what instanceof SpanDismissible) {
            SpanDismissible dismisibleS = (SpanDismissible) what;
            if (dismisibleS.shouldRemove(text)) {
                text.removeSpan(what);
            }
        }
    }
}
