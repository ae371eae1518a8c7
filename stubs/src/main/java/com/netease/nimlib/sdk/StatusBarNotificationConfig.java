/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): notification settings (kept, not shown). */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public boolean notificationFolded;
    public NotificationFoldStyle notificationFoldStyle;
    public boolean downTimeEnableNotification;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
    public StatusBarNotificationFilter notificationFilter;
}
