/*
 * Wraps one or more URLs into PackageTask records tagged with the calling app's own package name
 * and hands the list to TaskSender.send, returning its result. The methods differ only in how the
 * list is built: a single URL, a URL with optional TaskConfig details, several URLs, or a map
 * whose keys take the URL position and whose values supply per-task details.
 */
package app.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.push.core.task.TaskSender;
import app.push.client.api.model.PackageTask;
import app.push.client.api.model.TaskConfig;

public class PackageRequests {
    public static boolean send(Context context, String url) {
        final List<PackageTask> tasks = new ArrayList<>();
        String appPackage = context.getPackageName();
        tasks.add(new PackageTask(appPackage, url));
        return TaskSender.send(context, tasks);
    }

    public static boolean sendWithConfig(Context context, String url, TaskConfig config) {
        final List<PackageTask> tasks = new ArrayList<>();
        String appPackage = context.getPackageName();
        PackageTask task;
        // Without a config the task falls back to the same two-argument form used by send.
        if (config == null) {
            task = new PackageTask(appPackage, url);
        } else {
            task = new PackageTask(config.getTaskId(), appPackage, config.getTitle(), config.getContent(),
                    url, null, config.getExtra(), config.getType());
        }
        tasks.add(task);
        return TaskSender.send(context, tasks);
    }

    public static boolean sendToAll(Context context, List<String> urls) {
        final List<PackageTask> tasks = new ArrayList<>();
        String appPackage = context.getPackageName();
        // A null or empty URL list still results in a call to TaskSender.send with an empty task
        // list.
        if (urls != null && urls.size() != 0) {
            for (String url : urls) {
                tasks.add(new PackageTask(appPackage, url));
            }
        }
        return TaskSender.send(context, tasks);
    }

    public static boolean sendGrouped(Context context, Map<String, List<TaskConfig>> configs) {
        // Only a null map returns false without calling TaskSender.
        if (configs == null)
            return false;
        String appPackage = context.getPackageName();
        final List<PackageTask> tasks = new ArrayList<>();
        for (String key : configs.keySet()) {
            List<TaskConfig> configList = configs.get(key);
            // A key mapped to null still yields one plain task, while a non-null list yields one
            // detailed task per config and none at all when the list is empty.
            if (configList != null) {
                for (TaskConfig config : configList) {
                    tasks.add(new PackageTask(config.getTaskId(), appPackage, config.getTitle(),
                            config.getContent(), key, null, config.getExtra(), config.getType()));
                }
            } else {
                tasks.add(new PackageTask(appPackage, key));
            }
        }
        return TaskSender.send(context, tasks);
    }
}
