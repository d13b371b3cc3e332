package unnamed

/** The name the login and personal pages use for IoDispatcherHolder. */
typealias DispatchersHolder = IoDispatcherHolder
