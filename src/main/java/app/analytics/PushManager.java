/*
 * Wraps the Umeng PushAgent behind a process-wide instance to manage the device's push alias,
 * enabled state and tags. Every call forwards to the agent and returns at once; the result arrives
 * later in a callback that only logs it, except in addAlias, whose success callback goes on to
 * bind the same alias. Callers get no return value or success signal, so these methods cannot tell
 * them whether an operation took effect.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.List;

/**
 * 推送管理
 */
public class PushManager {
    private String tag = PushManager.class.getSimpleName();
    private PushAgent pushAgent;

    private PushManager(Context context) {
        // The agent is fetched once, with the context of the first getInstance call; contexts
        // passed to later calls are not used.
        pushAgent = PushAgent.getInstance(context);
    }

    /**
     * 单例 PushManager
     */
    private static PushManager instance;

    public static PushManager getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check inside the lock
        // keeps two threads arriving together from each building one.
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 添加别名到当前设备，成功后绑定别名
     */
    public void addAlias(final String alias) {
        // The alias is added under the fixed type alia_type_userId, the same type bindAlias and
        // deleteAlias use, so the three calls address one alias entry.
        pushAgent.addAlias(alias, "alia_type_userId", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
                // A failed add is not logged and leads to no bind.
                if (isSuccess) {
                    Log.i(tag, "addPushAlias() ---> onMessage() isSuccess=" + isSuccess + " message=" + message);
                    // 绑定别名
                    bindAlias(alias, "alia_type_userId");
                }
            }
        });
    }

    /**
     * 删除别名
     *
     * @param alias 别名
     */
    public void deleteAlias(String alias) {
        // Only the given alias under the fixed type is removed; the result is logged whether it
        // succeeded or not.
        pushAgent.deleteAlias(alias, "alia_type_userId", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(tag, "deletePushAlias() ---> onMessage() isSuccess=" + isSuccess + " message=" + message);
            }
        });
    }

    /**
     * 开启推送
     */
    public void enablePush() {
        pushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.i(tag, "closePush() ---> onSuccess() 通知 已打开！");
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(tag, "closePush() ---> onFailure() 通知打开 失败！");
            }
        });
    }

    /**
     * 关闭推送
     */
    public void disablePush() {
        pushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.i(tag, "closePush() ---> onSuccess() 通知 已关闭！");
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(tag, "closePush() ---> onFailure() 通知关闭 失败！");
            }
        });
    }

    /**
     * 绑定别名到当前应用，别名类型固定为 alia_type_userId
     */
    public void bindAlias(String alias, String type) {
        pushAgent.setAlias(alias, "alia_type_userId", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(tag, "bindPushAlias() ---> onMessage() isSuccess=" + isSuccess + " message=" + message);
            }
        });
    }

    /**
     * 添加设备标签到当前设备
     */
    public void addPushTags() {
        // Always adds the two fixed tags given as the trailing arguments; deletePushTags2 removes
        // the same pair.
        pushAgent.getTagManager().addTags(new TagManager.TCallBack() {

            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.i(tag, "setPushTags() ---> onMessage() isSuccess=" + isSuccess + " result.msg=" + result.msg);
            }
        }, "标签1", "标签2");
    }

    /**
     * 删除设备标签
     */
    public void deletePushTags2() {
        pushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {

            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.i(tag, "deletePushTags() ---> onMessage() isSuccess=" + isSuccess + " result.msg=" + result.msg);
            }
        }, "标签1", "标签2");
    }

    /**
     * 获取当前应用的标签
     */
    public void getPushTags2() {
        // The tag list is only written to the log, not returned to the caller.
        pushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {

            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                Log.i(tag, "getPushTags() --->  isSuccess=" + isSuccess + " List<String> result：" + result);
            }
        });
    }
}
