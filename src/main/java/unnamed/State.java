/*
 * Declares only DEFAULT, so a State value is either DEFAULT or null.
 */
package unnamed;

/** The state a StateHolder holds. */
public enum State {
    DEFAULT
}
