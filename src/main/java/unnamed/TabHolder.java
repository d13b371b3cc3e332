/*
 * A mutable holder; tab stays null until it is assigned.
 */
package unnamed;

/** Holds the tab listeners are told about once a tab registers. */
public class TabHolder {
    public Tab tab;
}
