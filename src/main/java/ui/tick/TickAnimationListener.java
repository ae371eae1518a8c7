/*
 * A callback pair for the start and end of a TickView animation, with an adapter whose empty
 * bodies let subclasses override only the one they need.
 */
package ui.tick;

import com.privoro.seaeyes.custom.tick.TickView;

public interface TickAnimationListener {
    /**
     * 动画开始
     */
    void onStart(TickView tickView);

    /**
     * 动画结束
     */
    void onEnd(TickView tickView);

    /**
     * 动画监听器
     */
    abstract class TickAnimationAdapter implements TickAnimationListener {
        @Override
        public void onStart(TickView tickView) {
        }

        @Override
        public void onEnd(TickView tickView) {
        }
    }

}
