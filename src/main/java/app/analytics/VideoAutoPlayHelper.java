/*
 * Starts and stops list videos as a RecyclerView scrolls. On Wi-Fi only, autoPlayVisibleVideo
 * walks the attached children of the visible range and clicks the play control of the first Jzvd
 * that is more than half visible, unless its position equals playPosition. pauseIfOutOfView
 * compares the tracked position with the visible range and calls Jzvd.L() when that video's
 * visible share falls below the caller's threshold. Both rely on visibleFraction and read the
 * static playPosition, which neither method writes.
 */
package app.analytics;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.MediaHandlerHolder;
import app.network.NetworkUtils;
import cn.jzvd.Jzvd;

public class VideoAutoPlayHelper {
    /**
     * -1 means no tracked position; pauseIfOutOfView does nothing while the value is negative.
     */
    public static int playPosition = -1;

    public static void autoPlayVisibleVideo(RecyclerView recyclerView, int videoViewId, int firstVisibleItem, int lastVisibleItem) {
        Log.i("player_state", "firstVisiblePosition--" + firstVisibleItem);
        Log.i("player_state", "lastVisiblePosition--" + lastVisibleItem);


        if (NetworkUtils.isWifiConnected()) {
            // 从可见的第一个item遍历到最后一个item
            for (int i = 0; i <= (lastVisibleItem - firstVisibleItem); i++) {
                Log.i("player_state", "i--" + i);

                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    View viewById = view.findViewById(videoViewId);
                    if (viewById != null && viewById instanceof Jzvd) {
                        Jzvd itemVideoView = (Jzvd) viewById;
                        float fraction = visibleFraction(itemVideoView);
                        //如果视频处于可见状态，并且比例大于0.5（根据实际情况自定义）
                        if (fraction > 0.5F) {
                            Log.i("player_state", "positionInList--" + playPosition);
                            Log.i("player_state", "i--" + i);
                            Log.i("player_state", "firstVisiblePosition--" + firstVisibleItem);
                            Log.i("player_state", "boolean--" + (playPosition != i + firstVisibleItem));

                            // 如果是新的视频，不需要继续播放，直接触发视频的播放
                            if (playPosition != i + firstVisibleItem) {
                                // 状态为 6 时，仅在媒体处理器存在时才触发点击
                                if (itemVideoView.a_4 == 6) {

                                    MediaHandlerHolder mediaHandlerHolder = itemVideoView.g;
                                    if (mediaHandlerHolder != null) {

                                        if (mediaHandlerHolder.mMediaHandler != null) {
                                            itemVideoView.l_3.performClick();
                                        }
                                    }

                                } else {
                                    itemVideoView.l_3.performClick();
                                }
                            }

                            // Returns after the first video past half visibility, clicked or not,
                            // so at most one video is considered per call, and a video already at
                            // playPosition stops the search.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 如果视频被播放，滑出屏幕时暂停播放
     */
    public static void pauseIfOutOfView(int firstVisibleItem, int lastVisibleItem, float pauseFraction) {
        if (Jzvd.S0 == null) return;

        int position = playPosition;
        if (position >= 0) {
            //如果播放的视频滑出可视化范围的情况，释放资源
            if ((position <= firstVisibleItem || position >= lastVisibleItem - 1)) {
                float fraction = visibleFraction(Jzvd.S0);
                // A fully visible view gives 1.0 and a hidden one 0.0, so any threshold above 0
                // pauses a video that has left the screen.
                if (fraction < pauseFraction) {
                    Jzvd.L();
                }
            }
        }
    }

    /**
     * @return 0.0f if the view is not visible, or 1.0f if the view is fully visible
     */
    public static float visibleFraction(final View view) {
        if (view == null) return 0f;

        final float heightView = view.getHeight();
        Rect viewRect = new Rect();
        if (!view.getLocalVisibleRect(viewRect)) {
            //不可见的情况
            return 0f;
        }
        // Only height counts; for example, a 400 px view with a visible rect from top 100 to
        // bottom 400 gives 300 / 400 = 0.75.
        final float heightVisible = viewRect.bottom - viewRect.top;
        final float fraction = heightVisible / heightView;
        return fraction;
    }
}
