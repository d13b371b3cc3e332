package unnamed

/**
 * Adds no members; only tags a type as an AnnotationHolder.
 */
interface Marker : AnnotationHolder
