package unnamed;

/** The settings a {@link CipherBase} is made with. */
public final class CipherConfig {
}
