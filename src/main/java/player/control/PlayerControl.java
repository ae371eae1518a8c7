package player.control;

/**
 * 播放器控制接口
 */
public interface PlayerControl {

    /**
     * 设置播放视频url
     *
     * @param path videoPath
     */
    void setupPlayer(String path);

    /**
     * 设置播放器播放的速度
     *
     * @param speed 播放速度
     */
    void setPlaySpeed(Float speed);

    /**
     * 开始播放
     */
    void start();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 停止播放视频
     */
    void stop();

    /**
     * 预加载视频
     */
    void prepare();

    /**
     * 释放资源
     */
    void release();

    /**
     * 获取时长
     *
     * @return 播放器时长
     */
    int getDuration();

    /**
     * 获取当前播放位置
     *
     * @return 播放器当前位置
     */
    int getPlayerCurrentPosition();

    /**
     * 是否正在播放
     *
     * @return true 正在播放
     */
    boolean isPlaying();

    /**
     * 播放跳转
     *
     * @param pos 跳转位置
     */
    void seekTo(long pos);
}
