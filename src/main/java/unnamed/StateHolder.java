/*
 * Holds one state, fixed at State.DEFAULT for the object's lifetime.
 */
package unnamed;

public final class StateHolder {
    public final State state = State.DEFAULT;
}
