package com.download.library;

/**
 * Stand-in for the AgentWeb downloader's download description handed to listener callbacks
 * (com.download.library.Extra; scrambled name LqXwr). The library is not served. Callers use no
 * member of it; xROJomz (the task) extends it, as DownloadTask extends Extra in the library.
 */
public class LqXwr {
}
