package player;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The player engine of the app's video views: the system MediaPlayer engine of JiaoZiVideoPlayer.
 * MyJzvdStd tells it apart from other engines while a video prepares.
 */
public class CustomMediaPlayer extends JZMediaSystem {

    public CustomMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
