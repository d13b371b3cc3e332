package unnamed

/** EventBus event: the browser settings (font size, search engine) changed; pages and home refresh. */
class UpdateWebViewConfigEvent
