package unnamed;

/** Marks a task a dispatcher queues and runs. */
public interface Dispatchable {
}
