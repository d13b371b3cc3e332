/*
 * Lazily creates two process-wide singletons with double-checked locking on volatile fields: a
 * default SdkConfig and an SdkManager. The manager copies the config's enabled flag once, when it
 * is constructed.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SdkManager {

    public final boolean enabled;
    public static volatile SdkConfig sharedInstance;
    public static volatile SdkManager instance;

    public static SdkConfig getSharedInstance() {
        if (sharedInstance == null) {
            // Locks on SdkConfig.class rather than SdkManager.class, so building the config and
            // building the manager do not share a lock.
            synchronized (SdkConfig.class) {
                if (sharedInstance == null) {
                    SdkConfig.Options options = new SdkConfig.Options();
                    sharedInstance = new SdkConfig(options);
                }
            }
        }
        return sharedInstance;
    }

    public static SdkManager instance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public SdkManager() {
        new LinkedHashMap<>();
        // Triggers creation of the shared config if needed; a later reassignment of sharedInstance
        // does not change this value.
        this.enabled = getSharedInstance().enabled;
    }
}
