package unnamed

/** This string followed by the number, e.g. "0".prependString(5) is "05". */
fun String.prependString(value: Int): String = this + value
