package executor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs work on background threads under a tag, so a screen can cancel what it started when it
 * closes.
 */
public class TaskManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Map<String, List<Future<?>>> TASKS = new HashMap<>();

    public static synchronized void execute(String tag, Runnable task) {
        List<Future<?>> futures = TASKS.get(tag);
        if (futures == null) TASKS.put(tag, futures = new ArrayList<>());
        futures.add(EXECUTOR.submit(task));
    }

    /** Drops the tag's tasks that haven't started; running ones are interrupted if asked. */
    public static synchronized void cancelTasks(String tag, boolean mayInterruptIfRunning) {
        List<Future<?>> futures = TASKS.remove(tag);
        if (futures == null) return;
        for (Future<?> future : futures) future.cancel(mayInterruptIfRunning);
    }
}
