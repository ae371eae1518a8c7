package ui.tick;

import com.privoro.seaeyes.custom.tick.TickView;

/**
 * Notified whenever a TickView's checked state changes.
 */
public interface TickCheckListener {
    /**
     * 选中状态改变
     *
     * @param tickView  TickView
     * @param ischecked 已选中
     */
    void onCheckedChanged(TickView tickView, boolean ischecked);
}
