/*
 * Combines Dispatchable with Runnable and declares no members of its own.
 */
package unnamed;

public interface RunnableTask2 extends Dispatchable, Runnable {
}
