package unnamed

/** EventBus event: add the page shown in the browser to the favourites. */
class CollectionEvent
