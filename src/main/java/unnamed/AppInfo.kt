package unnamed

/** The name App and AdConfigProvider use for AppConfig. */
typealias AppInfo = AppConfig
