/*
 * Robolectric tests of the dialog built through RefundReasonDialog.Builder. A list of ContentBean
 * reasons fills a RecyclerView, and a tap marks one bean as checked. The commit button then passes
 * that reason's name and position to the listener and dismisses the dialog, while the close icon
 * dismisses it without calling the listener. Views are reached through the builder's findViewById
 * after show.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ContentBean;
import com.ugiant.util.baseDialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Cancelling an order: the user picks a reason from the list and confirms it. */
@RunWith(RobolectricTestRunner.class)
public class RefundReasonDialogTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Builds one bean per name, in order, so each name's index equals its list position. Each bean
     * gets its index as the first constructor argument and 0 as the second.
     */
    private List<ContentBean> reasons(String... names) {
        List<ContentBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ContentBean bean = new ContentBean(i, 0);
            bean.setName(names[i]);
            list.add(bean);
        }
        return list;
    }

    @Test
    public void theTappedReasonIsReportedOnConfirm() {
        final String[] chosen = {null};
        final int[] at = {-1};
        List<ContentBean> list = reasons("Bought by mistake", "Weather", "Other");
        RefundReasonDialog.Builder builder = new RefundReasonDialog.Builder(activity)
                .setDialogTitle("Why cancel?")
                .setReasons(list)
                .setOnReasonListener((reason, position) -> {
                    chosen[0] = reason;
                    at[0] = position;
                });
        BaseDialog dialog = builder.show();
        RecyclerView rows = builder.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only on layout, so it is measured and laid out here;
        // without this, getChildAt(1) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Tapping row 1 ("Weather") sets the check flag on that bean in the caller's own list and
        // clears it on the others.
        rows.getChildAt(1).performClick();
        assertTrue(list.get(1).isCheck());
        assertFalse(list.get(0).isCheck());

        builder.findViewById(R.id.tv_commit).performClick();
        // Idling the main looper lets the dismissal and the listener call run before the
        // assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weather", chosen[0]);
        assertEquals(1, at[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingReportsNothing() {
        final String[] chosen = {null};
        RefundReasonDialog.Builder builder = new RefundReasonDialog.Builder(activity)
                .setReasons(reasons("Other"))
                .setOnReasonListener((reason, position) -> chosen[0] = reason);
        BaseDialog dialog = builder.show();
        View close = builder.findViewById(R.id.iv_close);
        close.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // chosen keeps its initial null, so closing reported no reason.
        assertNull(chosen[0]);
    }
}
