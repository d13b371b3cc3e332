package unnamed;

/** A tab registered in {@link TabRegistry}. */
public class Tab {
}
