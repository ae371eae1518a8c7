/*
 * Plays a four-phase wipe between two images in one ImageView, then swaps the view for a layout. A
 * CountDownTimer posts MSG_TICK to LevelHandler, which raises the current ClipDrawable's level by
 * 50 per tick. When a level reaches 10000, switchState advances counter and starts the next phase
 * with a fresh drawable and timer. Even phases use clipDrawables[0] and odd ones clipDrawables[1];
 * callers begin with startFirstClip.
 */
package app.analytics;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privoro.seaeyes.R;

import java.lang.ref.WeakReference;

public class ClipSwitcher {


  public int level0 = 10;
  public int level1 = 10;

  public Activity activity;
  /**
   * Phase index. It defaults to 0 and only switchState changes it, always by incrementing, so an
   * instance plays the sequence once.
   */
  public int counter ;

  public static final int MSG_TICK = 99;
  public LevelHandler handler;
  public boolean timerRunning = false ;
  public ImageView imageView ;
  public RelativeLayout layout ;

  public String tag = ClipSwitcher.class.getSimpleName() ;

  public ClipDrawable[] clipDrawables = new ClipDrawable[2];

  public static ClipSwitcher instance ;
  public class LevelHandler extends Handler {

    public final WeakReference<Activity> activityRef;

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      Activity activity = activityRef.get();
      if (activity == null) return;
      if (msg.what == MSG_TICK){
        if(counter==0||counter==2){
          // From 10, the level first reaches 10000 after 200 ticks (10 + 50 * 200 = 10010), about
          // a second at the 5 ms tick.
          level0 =  clipDrawables[0].getLevel() + 50;
          if(level0 >= 10000){
            // switchState runs before setLevel, so the next phase has already started in the other
            // slot. This slot still gets its full level, which lets its own timer see 10000 and
            // finish.
            switchState();
          }
          clipDrawables[0].setLevel(level0);

        }

        else if(counter==1||counter==3){
          // level1 restarts at 10 and passes 5000 after 100 ticks (10 + 50 * 100 = 5010). At that
          // point the layout replaces the image instead of the level rising further.
          if (counter == 3 && level1 >= 5000) {
            layout.setVisibility(View.VISIBLE);

            imageView.setVisibility(View.GONE);
          }
          else{
            level1 =  clipDrawables[1].getLevel() + 50 ;
            if(level1 >= 10000){
              switchState();
            }
            clipDrawables[1].setLevel(level1);
          }
        }

      }
    }

    public LevelHandler(Activity activity) {
      activityRef = new WeakReference<>(activity);
    }
  }


  public ClipSwitcher(Activity activity,ImageView imageView,RelativeLayout changeLayout){
    this.activity = activity ;

    this.imageView = imageView ;

    this.layout = changeLayout ;


    handler = new LevelHandler(activity);


  }

  /**
   * Only the first call's arguments are used. Later calls return that instance whatever they pass,
   * so its Activity and views stay those of the first caller.
   */
  public static ClipSwitcher getInstance(Activity activity,ImageView imageView,RelativeLayout changeLayout){
    if(instance==null){
      synchronized (ClipSwitcher.class){
        if(instance==null){
          instance = new ClipSwitcher(activity,imageView,changeLayout);
        }
      }
    }

    return instance ;

  }

  /**
   * Phases 1 and 3 restart level1 at 10 through startSecondClip, and phase 2 restarts level0
   * through startFirstClip. A counter of 4 or more starts nothing.
   */
  private void switchState() {

    counter = counter+1;
    Log.i(tag, "switchMethod() " + "counts="+counter);
    if(counter<4) {
      if (counter == 0 || counter == 2) {
        level0 = 10;
        startFirstClip();
      } else if (counter == 1 || counter == 3) {
        level1 = 10;
        startSecondClip();
      }

    }
  }

  /**
   * Shows the rendition_before image as background and overlays a ClipDrawable of rendition_after.
   * With Gravity.RIGHT and horizontal clipping, the shown part is anchored at the right edge and
   * grows leftward as the level rises.
   */
  public void startFirstClip() {
    imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_photo_color_rendition_before));
    if(imageView.getDrawable()!=null){
      imageView.setBackground(imageView.getDrawable());
    }
    clipDrawables[0] = new ClipDrawable(activity.getResources().getDrawable(R.mipmap.icon_photo_color_rendition_after), Gravity.RIGHT,
        ClipDrawable.HORIZONTAL);

    imageView.setImageDrawable(clipDrawables[0]);
    clipDrawables[0].setLevel(level0);
    if (!timerRunning){
      // A total of Integer.MAX_VALUE ms keeps the timer ticking every 5 ms, posting MSG_TICK until
      // the level reaches 10000. Finishing cancels it, so it does not tick again once counter 2
      // gives the first drawable a new, low level.
      new CountDownTimer(Integer.MAX_VALUE, 5) {
        @Override
        public void onTick(long millisUntilFinished) {
          if (clipDrawables[0].getLevel() >= 10000) {

            onFinish();
          }else {
            handler.sendEmptyMessage(MSG_TICK);
          }

        }

        @Override
        public void onFinish() {
          cancel();
          timerRunning = false ;
        }
      }.start();
    }
  }
  /**
   * Mirrors startFirstClip with the two images swapped and the clip anchored left, so the reveal
   * grows rightward. At a 10 ms tick, a full 200-tick phase takes about two seconds.
   */
  public void startSecondClip() {
    imageView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_photo_color_rendition_after));
    if(imageView.getDrawable()!=null){
      imageView.setBackground(imageView.getDrawable());
    }
    clipDrawables[1] = new ClipDrawable(activity.getResources().getDrawable(R.mipmap.icon_photo_color_rendition_before), Gravity.LEFT,
        ClipDrawable.HORIZONTAL);


    imageView.setImageDrawable(clipDrawables[1]);
    clipDrawables[1].setLevel(level1);
    if (!timerRunning){
      new CountDownTimer(Integer.MAX_VALUE, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
          // Phase 3 stops halfway and hides the image instead of reaching 10000; that ends it too.
          if (clipDrawables[1].getLevel() >= 10000 || imageView.getVisibility() == View.GONE) {

            onFinish();
          }else {
            handler.sendEmptyMessage(MSG_TICK);
          }

        }

        @Override
        public void onFinish() {
          cancel();
          timerRunning = false ;
        }
      }.start();
    }
  }



}
