/*
 * Drives auto-play of Jzvd players inside a RecyclerView as it scrolls. On Wi-Fi only,
 * playFirstVisibleVideo finds the first player more than half visible and triggers it by clicking
 * one of its views. pauseVideoIfOutOfRange calls Jzvd.releaseAllVideos() when the recorded item lies outside the
 * given range and its visible fraction is below a ratio. playingPosition is the shared position of
 * the playing item. Nothing here assigns it, so callers must keep it current.
 */
package com.privoro.seaeyes.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import network.NetworkUtil;

public class VideoPlayUtils {
  //playing position in list
  public static int playingPosition = -1;

  /**
   * 获取当前view已经展示的百分比
   * @param view
   * @return
   */
  public static float getVisibleFraction(final View view) {
    if (view == null) {
      return 0f;
    }
    // Returns the share of the view's height that is on screen, from 0 to 1. For example, a 400px
    // player with 300px visible gives 0.75.
    final float height = view.getHeight();
    Rect rect = new Rect();
    boolean visible = view.getLocalVisibleRect(rect);// rect是可视的上下左右，该方法返回view是否可见
    if (!visible) {
      return 0f;
    }
    return (rect.bottom - rect.top) / height;
  }

  public static void playFirstVisibleVideo(RecyclerView mRecyclerView, int viewId, int firstVisiblePosition, int lastVisibleItemPosition) {
    Log.i("player_state", "firstVisiblePosition--" + firstVisiblePosition);
    Log.i("player_state", "lastVisiblePosition--" + lastVisibleItemPosition);
    //wifi情况下自动播放
    if (!NetworkUtil.isWifiConnected()) {
      return;
    }

    // i indexes RecyclerView children. These match adapter positions firstVisiblePosition + i only
    // when child 0 is the first visible item.
    for (int i = 0; i <= lastVisibleItemPosition - firstVisiblePosition; i++) {
      Log.i("player_state", "i--" + i);
      View itemView = mRecyclerView.getChildAt(i);
      if (itemView == null) {
        continue;
      }
      View view = itemView.findViewById(viewId);
      if (view != null && view instanceof Jzvd) {
        Jzvd jzvVideoPlayer = (Jzvd) view;
        //超过一半可见
        if (getVisibleFraction(jzvVideoPlayer) > 0.5f) {
          Log.i("player_state", "positionInList--" + playingPosition);
          Log.i("player_state", "i--" + i);
          Log.i("player_state", "firstVisiblePosition--" + firstVisiblePosition);
          Log.i("player_state", "boolean--" + (playingPosition != (i + firstVisiblePosition)));
          // The item already recorded as playing is left alone, so it is not clicked a second
          // time.
          if (playingPosition != (i + firstVisiblePosition)) {
            //模仿点击
            if (jzvVideoPlayer.state == Jzvd.STATE_PAUSE) {//此时通过继续播放，否则重新播放
              //播放器已初始化时才点击
              if (jzvVideoPlayer.mediaInterface != null && jzvVideoPlayer.mediaInterface.mMediaHandler != null) {
                jzvVideoPlayer.startButton.performClick();
              }
            } else {
              jzvVideoPlayer.startButton.performClick();
            }
          }
          //遍历到已经可见的视频就自动播放，没有可见的，就不需要管他。
          //并且,多个可见视频，只会播放第一个
          break;
        }
      }
    }
  }


  /**
   * 滚动时如果检测到所播放的视频已经不可见，立即销毁
   */
  public static void pauseVideoIfOutOfRange(int firstVisibleItemPosition,
      int lastVisibleItemPosition, float showUpperRatio) {
    Jzvd current = Jzvd.CURRENT_JZVD;
    if (current == null) {//排除本身就是非视频控制下的页面
      return;
    }
    // A negative position means nothing is recorded as playing, so nothing is done.
    if (playingPosition >= 0) {
      // With first 3 and last 8, positions 3 or below and 7 or above reach the ratio check, while
      // positions 4 to 6 never do.
      if (playingPosition <= firstVisibleItemPosition ||
          playingPosition >= (lastVisibleItemPosition - 1)) {
        //当前视频可见比例低于阈值时释放
        if (getVisibleFraction(current) < showUpperRatio) {
          Jzvd.releaseAllVideos();
        }
      }
    }
  }
}
