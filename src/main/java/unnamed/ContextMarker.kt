package unnamed

/**
 * Sealed Job subtype that declares no members of its own.
 */
internal sealed interface ContextMarker : Job
