/*
 * Each constant pairs the identity the user picks with a fixed user-agent string. The choice is
 * saved by name, so renaming a constant stops saved choices from matching it.
 */
package com.jallenia.webbrowse.bean

/**
 * Browser identity, stored by name under MMKV "browserIdentity"; content is the user agent the
 * web pages are loaded with (Android keeps the WebView's own).
 */
enum class BrowserIdentityEnum(val content: String) {
    Android("Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"),
    iPhone("Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1"),
    PC("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"),
}
