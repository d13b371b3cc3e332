package unnamed

/** The name SplashActivity and the login code use for UserInfoStore. */
typealias UserStore = UserInfoStore
