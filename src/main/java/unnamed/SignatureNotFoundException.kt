package unnamed

/** App.kt's name for the exception ApkSigningBlockReader throws. */
typealias SignatureNotFoundException = ApkSigningException
