package unnamed

/** Posted when the whole app goes to the background (true) or comes to the foreground (false). */
data class AppStateEvent(val isBackground: Boolean)
