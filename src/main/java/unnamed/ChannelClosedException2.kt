/*
 * IllegalStateException carrying the fixed message "Channel was closed".
 */
package unnamed

class ChannelClosedException2 : IllegalStateException("Channel was closed")
