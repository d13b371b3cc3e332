package unnamed

/** The error a Resource.Error carries. */
class ErrorInfo
