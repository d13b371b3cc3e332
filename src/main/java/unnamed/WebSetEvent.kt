package unnamed

/** EventBus event: the browser menu was closed with its cancel button. */
class WebSetEvent
