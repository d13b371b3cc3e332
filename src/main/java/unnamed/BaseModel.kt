package unnamed

/** Base of the app's models (BaseBrowseModel); holds nothing itself. */
open class BaseModel
