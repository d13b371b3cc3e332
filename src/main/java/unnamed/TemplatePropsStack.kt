package unnamed

/** Base of UiEventMarker; declares nothing itself. */
interface TemplatePropsStack
