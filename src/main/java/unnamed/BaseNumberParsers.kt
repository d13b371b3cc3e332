package unnamed

/** Base of NumberParsers; declares nothing itself. */
open class BaseNumberParsers
