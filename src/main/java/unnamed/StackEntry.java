package unnamed;

/** One entry of a NavigationStack's history. */
public final class StackEntry {
}
