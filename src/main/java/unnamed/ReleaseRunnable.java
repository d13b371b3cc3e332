/*
 * Wraps a Releasable as a Runnable so its release can be posted or scheduled; each run calls
 * release.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {

    public final Releasable releasable;

    public ReleaseRunnable(Releasable releasable) {
        this.releasable = releasable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.releasable.release();
    }
}
