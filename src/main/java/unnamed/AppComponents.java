/*
 * Holds one component registry and three stores that are created with each instance, plus an
 * assignable config registry and a nested record of task fields; a static volatile instance and a
 * static lock object let code share one instance.
 */
package unnamed;

import java.util.ArrayList;

public final class AppComponents {

    /**
     * Being volatile, a write here becomes visible to other threads even when they do not hold
     * lock.
     */
    public static volatile AppComponents instance;

    public static final Object lock = new Object();

    public final ComponentRegistry registry = new ComponentRegistry();

    public final TaskStore taskStore = new TaskStore();

    public final ListStore listStore = new ListStore();

    public final CacheStore cacheStore = new CacheStore();

    public ComponentRegistry config;

    public static final class TaskInfo {
        public ComponentRegistry registry;
        public ArrayList items;
        public long id;
        public boolean completed;
        public long startTime;
        public byte state;
        public String path;
        public long endTime;
        public boolean started;
        public ArrayList children;
    }
}
