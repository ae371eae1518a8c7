/*
 * Bottom-sheet dialog listing refund reasons with single selection, built through a fluent Builder
 * on top of BaseDialogFragment.Builder. Tapping a row calls selectItem, which checks only that
 * ContentBean, remembers its index, redraws the list and enables the commit button. Commit passes
 * the chosen reason's name and index to the listener and then closes. The close icon just closes.
 * Callers should supply reasons with setReasons before calling setSelectedIndex, because selecting
 * walks that list.
 */
package app.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ContentBean;
import com.ugiant.util.baseDialog.BaseDialog;
import com.ugiant.util.baseDialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款原因弹窗
 */
public class RefundReasonDialog {

    /**
     * 退款原因选中回调
     */
    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason, int position);
    }


    /**
     * 退款原因弹框
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {
        public QuickRecyclerAdapter adapter;
        public List<ContentBean> reasons = new ArrayList<>();
        public RecyclerView recyclerView;
        public TextView commitView;
        public TextView titleView;
        public OnReasonSelectedListener listener;
        /**
         * Index into reasons that commit reads; it starts at 0 and holds -1 after
         * setSelectedIndex(-1).
         */
        public int selectedIndex;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_refund_reason);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


            commitView = (TextView) findViewById(R.id.tv_commit);
            // This id comes from the base library's R class, while the other ids come from the
            // app's R.
            recyclerView = (RecyclerView) findViewById(cn.dalvevel.base.R.id.recycler_view);
            titleView = (TextView) findViewById(R.id.tv_title);

            findViewById(R.id.iv_close).setOnClickListener(this);
            commitView.setOnClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new QuickRecyclerAdapter<ContentBean>(activity, reasons,
                    R.layout.item_refund_progress) {
                @Override
                public void bindItem(QuickRecyclerViewHolder holder, ContentBean item, int position) {
                    holder.setText(R.id.tv_content, item.getName());
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_check);
                    imageView.setSelected(item.isCheck());
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is captured when the row is bound, so the tap selects
                            // the row as it was laid out then.
                            selectItem(position);
                        }
                    });
                }
            };

            recyclerView.setAdapter(adapter);
        }

        /**
         * Walks every reason so exactly one stays checked; for example, position 2 of 4 leaves
         * entries 0, 1 and 3 unchecked. A position outside the list unchecks every row and leaves
         * selectedIndex unchanged.
         */
        public final void selectItem(int position) {
            for (int i = 0; i < reasons.size(); i++) {
                if (i == position) {
                    reasons.get(i).setCheck(true);
                    selectedIndex = position;
                } else {
                    reasons.get(i).setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
            commitView.setEnabled(true);
        }

        /**
         * Passing -1 records no selection without touching any row or the commit button; any other
         * value selects that row through selectItem.
         */
        public Builder setSelectedIndex(int position) {
            selectedIndex = position;
            if (position == -1) {
                return this;
            }
            selectItem(position);
            return this;
        }

        public Builder setReasons(List<ContentBean> list) {
            // The field now refers to the caller's list, so check flags set by selectItem are
            // written into the caller's objects. The adapter receives the same items through
            // addItems.
            reasons = list;
            adapter.addItems(list);
            return this;
        }

        public Builder setOnReasonListener(OnReasonSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDialogTitle(String title) {
            titleView.setText(title);
            return this;
        }




        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_close) {
                dismiss();
            } else if (id == R.id.tv_commit) {
                // Without a listener the commit button does nothing, not even close the dialog.
                if (listener == null) {
                    return;
                }
                String reason = reasons.get(selectedIndex).getName();
                listener.onReasonSelected(reason, selectedIndex);
                dismiss();
            }
        }
    }
}
