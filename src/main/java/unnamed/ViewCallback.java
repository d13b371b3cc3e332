package unnamed;

/** Callback typed to a kind of view (TextViewCallback); declares no methods itself. */
public interface ViewCallback<V> {
}
