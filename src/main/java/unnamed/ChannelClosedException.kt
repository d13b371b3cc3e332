/*
 * A NoSuchElementException whose message is always "Channel was closed".
 */
package unnamed

import java.util.NoSuchElementException

internal class ChannelClosedException : NoSuchElementException("Channel was closed")
