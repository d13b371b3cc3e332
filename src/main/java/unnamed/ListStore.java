package unnamed;

/** One of the stores {@link AppComponents} holds. */
public final class ListStore {
}
