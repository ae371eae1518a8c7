/*
 * Wraps the Umeng PushAgent to enable or disable push and to manage the device's alias and tags.
 * Every result is only logged from the SDK callbacks. getInstance lazily creates one shared
 * instance, and only the context passed on that first call reaches PushAgent.getInstance.
 * addPushAlias calls bindPushAlias after a successful add, so the same alias is then also set.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.List;

public class PushManager {

  /**
   * Set once by getInstance and returned to every later caller.
   */
  public static volatile PushManager instance;

  public PushAgent pushAgent;

  /**
   * Simple class name used as the log tag in every callback.
   */
  public String className = getClass().getSimpleName();

  public PushManager(Context context) {
    this.pushAgent = PushAgent.getInstance(context);
  }

  /**
   * Double-checked creation: the inner null test stops two threads that both passed the outer test
   * from each creating an instance.
   */
  public static PushManager getInstance(Context context){
    if (instance == null) {
      synchronized (PushManager.class) {
        if (instance == null) {
          instance = new PushManager(context);
        }
      }
    }
    return instance;
  }

  //push 增加push别名
  public void addPushAlias(final String alias){
    // The alias type string is fixed, so every alias added, deleted or set here shares that type.
    pushAgent.addAlias(alias, "alia_type_userId", new UTrack.ICallBack() {
      @Override
      public void onMessage(boolean isSuccess, String message) {
        if (isSuccess) {
          Log.i(className,"addPushAlias() ---> onMessage() isSuccess=" + isSuccess + " message=" + message);
          // The alias is set only after a successful add. bindPushAlias ignores its second
          // argument and always uses the fixed type.
          bindPushAlias(alias, "alia_type_userId");
        }
      }
    });

  }
  //push 删除push标签
  public void deletePushTags() {
    // Removes the two fixed tags listed after the callback, not tags chosen by the caller.
    pushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
      @Override
      public void onMessage(boolean isSuccess, ITagManager.Result result) {
        Log.i(className, "deletePushTags() ---> onMessage() isSuccess=" + isSuccess + " result.jsonString=" + result.jsonString);
      }
    }, "标签1", "标签2");
  }

  //push 删除push别名
  public void deletePushAlias(String alias){
    pushAgent.deleteAlias(alias, "alia_type_userId", new UTrack.ICallBack() {
      @Override
      public void onMessage(boolean isSuccess, String message) {
        Log.i(className, "deletePushAlias() ---> onMessage() isSuccess=" + isSuccess + " message=" + message);
      }
    });
  }

  public static String getClassName(PushManager pushManager) {
    return pushManager.className;
  }


  //开启推送
  public void enablePush() {
    // The outcome arrives asynchronously. Failure details are not logged, only a fixed message.
    pushAgent.enable(new IUmengCallback() {
      @Override
      public void onSuccess() {
        Log.i(className, "closePush() ---> onSuccess() 通知 已打开！");
      }

      @Override
      public void onFailure(String s, String s1) {
        Log.i(className, "closePush() ---> onFailure() 通知打开 失败！");
      }
    });
  }

  //获取push标签
  public void getPushTags() {
    pushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
      @Override
      public void onMessage(boolean isSuccess, List<String> result) {
        Log.i(className, "getPushTags() --->  isSuccess=" + isSuccess + " List<String> result：" + result);
      }
    });
  }
  //添加push标签
  public void setPushTags() {
    // Adds the same two fixed tags that deletePushTags removes.
    pushAgent.getTagManager().addTags(new TagManager.TCallBack() {
      @Override
      public void onMessage(boolean isSuccess, ITagManager.Result result) {
        Log.i(className, "setPushTags() ---> onMessage() isSuccess=" + isSuccess + " result.jsonString=" + result.jsonString);
      }
    }, "标签1","标签2");
  }


  //push绑定别名
  public void bindPushAlias(String alias, String alias_type_userId) {
    // The outcome is only logged, and a failure is neither retried nor reported to the caller.
    pushAgent.setAlias(alias, "alia_type_userId", new UTrack.ICallBack() {
      @Override
      public void onMessage(boolean isSuccess, String message) {
        Log.i(className, "bindPushAlias() ---> onMessage() isSuccess=" + isSuccess + " message=" + message);
      }
    });
  }

  //关闭推送
  public void disablePush() {
    pushAgent.disable(new IUmengCallback() {
      @Override
      public void onSuccess() {
        Log.i(className, "closePush() ---> onSuccess() 通知 已关闭！");
      }

      @Override
      public void onFailure(String s, String s1) {
        Log.i(className, "closePush() ---> onFailure() 通知关闭 失败！");
      }
    });
  }




}
