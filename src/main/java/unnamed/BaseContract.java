package unnamed;

/** Base of the app's MVP contracts (Contract); declares nothing itself. */
public interface BaseContract {
}
