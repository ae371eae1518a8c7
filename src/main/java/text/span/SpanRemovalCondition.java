/*
 * Lets a span decide from the current text whether SelectionSnapWatcher should remove it.
 */
package text.span;

import android.text.Spannable;

public interface SpanRemovalCondition {
    boolean shouldRemove(Spannable previousText);
}
