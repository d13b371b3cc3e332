package unnamed

/** initAdSwitch's name for ConfigSaveState. */
typealias SplashAdLoader = ConfigSaveState
