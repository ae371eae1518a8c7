/*
 * Hands out one shared lock object per string key so callers can synchronise on individual keys
 * instead of on one global lock. getLock creates the object on first request and returns the same
 * object until removeLock discards it, after which the next request for that key gets a fresh
 * object.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @apiNote 为了满足Map集合中多key锁效果，可以通过key获取相同锁。
 */
public class KeyLockManager {

    /*** volatile 是为了禁止指令重排序，使代码执行到这里的时候，instance已经初始化完成，并确保多个线程之间instance的可见性 */
    public static volatile KeyLockManager instance;

    public Map<String, Object> locks = new ConcurrentHashMap<>();

    public KeyLockManager() {

    }

    /**
     * @apiNote 单例模式 - 双重实例校验
     */
    public static KeyLockManager getInstance() {
        if (instance == null) {
            synchronized (KeyLockManager.class) {
                if (instance == null) {
                    instance = new KeyLockManager();
                }
            }
        }
        return instance;
    }

    /**
     * 移除锁
     */
    synchronized public void removeLock(@NonNull String key) {
        locks.remove(key);
    }

    /**
     * 获取锁
     *
     * @return 锁对象
     */
    synchronized public Object getLock(@NonNull String key) {
        // The method-level lock makes the get-then-put atomic, so two threads asking for a new key
        // receive the same object.
        Object lock = locks.get(key);
        if (lock == null) {
            lock = new Object();
            locks.put(key, lock);
        }
        return lock;
    }

}
