/*
 * Passes Aria download events to one DeviceDetailActivity: setListener stores it in obj, then
 * running and completed tasks go to its onDownloadRunning and onDownloadComplete; before
 * setListener, obj is null.
 */
package com.privoro.seaeyes.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 下载监听代理类
 */
public final class DeviceDetailActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  public DeviceDetailActivity obj;

  @Override public void setListener(Object object) {
    obj = (DeviceDetailActivity) object;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.onDownloadComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.onDownloadRunning(task);
  }
}
