package androidx.databinding;

/**
 * The binding component a data-binding build generates for an app. This app declares no binding
 * adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
