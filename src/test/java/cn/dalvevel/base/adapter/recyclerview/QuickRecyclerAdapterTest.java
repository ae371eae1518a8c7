/*
 * Robolectric tests of QuickRecyclerAdapter. With a SpanTypeProvider, each item's view type is the
 * layout id the provider returns, and on a GridLayoutManager its span also comes from the
 * provider. Without a provider, every item has view type 0, and a count override can replace the
 * list size. No rows are bound, so bindItem stays empty.
 */
package cn.dalvevel.base.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import viewtype.SpanTypeProvider;

/** A list with a header row, half-width cards and plain rows: each row's view type and grid width. */
@RunWith(RobolectricTestRunner.class)
public class QuickRecyclerAdapterTest {

    /**
     * Three distinct ids used only as view types; these tests inflate no views.
     */
    static final int HEADER = 0x7f0a0001, CARD = 0x7f0a0002, ROW = 0x7f0a0003;

    static class Rows implements SpanTypeProvider<String> {
        @Override
        public int getLayoutId(String item) {
            return item.equals("header") ? HEADER : item.equals("card") ? CARD : ROW;
        }

        @Override
        public int getSpanSize(String item) {
            // Items other than cards return 0, which the grid test shows becomes a span of 1.
            return item.equals("card") ? 2 : 0;
        }

        @Override
        public boolean isFullSpan(String item) {
            return item.equals("header");
        }
    }

    @Test
    public void eachRowGetsItsLayoutAsTypeAndItsGridWidth() {
        Context context = RuntimeEnvironment.getApplication();
        QuickRecyclerAdapter<String> adapter = new QuickRecyclerAdapter<String>(context,
                Arrays.asList("header", "card", "row"), new Rows()) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String item, int position) {
            }
        };
        assertEquals(HEADER, adapter.getItemViewType(0));
        assertEquals(CARD, adapter.getItemViewType(1));
        assertEquals(ROW, adapter.getItemViewType(2));

        RecyclerView list = new RecyclerView(context);
        GridLayoutManager grid = new GridLayoutManager(context, 4);
        // The layout manager is set before the adapter, so the grid is in place when the adapter
        // is attached.
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        // In a 4-span grid, the full-span header takes all 4 spans and the card takes its 2. The
        // row with span size 0 falls back to 1.
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
    }

    @Test
    public void withoutProviderEveryRowHasOneTypeAndTheOverrideCounts() {
        QuickRecyclerAdapter<String> adapter = new QuickRecyclerAdapter<String>(
                RuntimeEnvironment.getApplication(), null, ROW) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String item, int position) {
            }
        };
        // addItem works on an adapter built with a null list.
        adapter.addItem("a");
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemCount());
        adapter.setItemCountOverride(5);
        // The override replaces the real count of 1.
        assertEquals(5, adapter.getItemCount());
    }
}
