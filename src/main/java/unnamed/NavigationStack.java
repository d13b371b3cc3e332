/*
 * Holds a public, mutable LIFO history of StackEntry records.
 */
package unnamed;

import java.util.Stack;

public final class NavigationStack {
    public final Stack<StackEntry> history = new Stack<>();
}
