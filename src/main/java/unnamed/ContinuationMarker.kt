/*
 * A sealed subtype of Marker that adds no members; its implementations must sit in this package
 * and module.
 */
package unnamed

internal sealed interface ContinuationMarker : Marker
