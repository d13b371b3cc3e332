/*
 * Levels paired with an enabled flag, compared by level first and by flag when levels tie. VALUES
 * holds twelve tiers for levels 0 to 10, with level 10 both disabled and enabled.
 */
package unnamed;

public final class Tier {
    public final int level;
    public final boolean enabled;

    public Tier(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    public final boolean isNotHigherThan(Tier other) {
        int otherLevel = other.level;
        // On equal levels, only a disabled tier or the MAX instance counts as not higher. For
        // example, Tier(10,false) passes against Tier(10,true), but the reverse fails. MAX is
        // matched by identity, so a separate Tier(9,true) would fail.
        return level < otherLevel || ((!enabled || this == MAX) && level == otherLevel);
    }

    public static final Tier NONE = new Tier(0, false);
    public static final Tier STANDARD = new Tier(2, false);
    public static final Tier ADVANCED = new Tier(4, false);
    public static final Tier PREMIUM = new Tier(6, false);
    public static final Tier MAX = new Tier(9, true);
    public static final Tier[] VALUES = new Tier[]{
            NONE,
            new Tier(1, true),
            STANDARD,
            new Tier(3, true),
            ADVANCED,
            new Tier(5, true),
            PREMIUM,
            new Tier(7, true),
            new Tier(8, false),
            MAX,
            new Tier(10, false),
            new Tier(10, true),
    };
}
