package unnamed

/** Base of CollectionUtils; declares nothing itself. */
open class CollectionUtilsBase
