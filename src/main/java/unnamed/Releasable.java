/*
 * Functional interface; whoever calls release decides when the held resources are dropped.
 */
package unnamed;

/** Something that frees what it holds when release() is called (ReleaseRunnable runs it). */
public interface Releasable {
    void release();
}
