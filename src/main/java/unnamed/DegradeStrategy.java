/*
 * Seven modes: isDegraded is true for FIX_DEGRADE_ONLY, FIX_DEGRADE_BYERROR, DEGRADE_ONLY and
 * DEGRADE_BYERROR, and false for FIX_NONDEGRADE, FIRST_NONDEGRADE and NEVER_GRADE.
 */
package unnamed;

/** Which address an ad request attempt goes to: the target URL (non-degraded) or the plain request URL (degraded). */
public final class DegradeStrategy {
    public enum DegradeMode {
        FIX_NONDEGRADE, FIRST_NONDEGRADE, NEVER_GRADE, FIX_DEGRADE_ONLY, FIX_DEGRADE_BYERROR, DEGRADE_ONLY, DEGRADE_BYERROR;

        public boolean isDegraded() {
            return this == FIX_DEGRADE_ONLY || this == FIX_DEGRADE_BYERROR || this == DEGRADE_ONLY || this == DEGRADE_BYERROR;
        }
    }
}
