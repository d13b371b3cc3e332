package unnamed

/** EventBus event: the WeChat login answer came back (LoginActivity.onEventMainThread). */
class LoginEvent
