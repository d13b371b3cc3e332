/*
 * Options is read once in the constructor, so later changes to an Options object never reach an
 * existing config.
 */
package unnamed;

/**
 * The video player's shared settings (SdkManager.getSharedInstance()), built from Options.
 */
public final class SdkConfig {
    public final boolean enabled;

    public SdkConfig(Options options) {
        this.enabled = options.enabled;
    }

    public static final class Options {
        public boolean enabled;
    }
}
