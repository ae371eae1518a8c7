/*
 * Lets the user reorder a list of paragraph items by dragging them in a four-column grid, then
 * returns the new order. The list arrives as the parcelable "list" extra and is shown by
 * ParagraphDragAdapter. An ItemTouchHelper built from MyItemTouchHelperCallback moves the items,
 * and onStartDrag lets the adapter start a drag for a given holder. Complete puts the adapter's
 * current data into a "list" extra with RESULT_OK; close finishes without a result.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ParagraphDragAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.drag_helper.MyItemTouchHelperCallback;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;

import app.util.DensityUtil;
import app.util.DensityUtil;
import drag.DragStartListener;
import app.titlebar.TitleBar;

public class DragParagraphActivity extends AppActivity implements View.OnClickListener, DragStartListener {

    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;
    public ParagraphDragAdapter adapter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_drag_paragraph;
    }

    @Override
    public void onInitData(Bundle arguments) {
        super.onInitData(arguments);

        Intent intent = getIntent();
        ArrayList list = intent.getParcelableArrayListExtra("list");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        // Cell width is the screen width minus three 16dp gaps, split over four columns; e.g. a
        // 1080px screen at density 3 gives (1080 - 48*3) / 4 = 234px, and integer division drops
        // any remainder.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 16.0F) * 3) / 4;
        // The activity is passed as the DragStartListener so the adapter can call onStartDrag.
        adapter = new ParagraphDragAdapter(list, width, this);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.getResources().getDrawable(R.drawable.bg_rectangle_line));
        recyclerView.addItemDecoration(decoration);

        // Built after the adapter because the callback wraps it; onStartDrag checks for null in
        // case it is called before this line has run.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_complete:
                Intent intent = new Intent();
                // Converted because putParcelableArrayListExtra takes an ArrayList; the order is
                // the adapter's current, possibly rearranged, order.
                ArrayList list = AppUtil.copyToArrayList(adapter.getData());
                intent.putParcelableArrayListExtra("list", list);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The layout has its own close and complete controls, so the shared title bar is hidden.
        titleBar.setVisible(false);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }
}
