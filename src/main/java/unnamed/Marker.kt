package unnamed

/**
 * Marker type that extends AnnotationHolder with no members.
 */
internal interface Marker : AnnotationHolder
