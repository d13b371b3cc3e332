// Stand-in for the AgentWeb downloader's DownloadException (com.download.library, not served): why a download ended without its file; errorCode 16388 means paused by the user.
package com.download.library;

public class DownloadException extends Exception {
    public static final int ERROR_USER_PAUSE = 16388;
    public static final int ERROR_NETWORK = 16390;

    public final int errorCode;

    public DownloadException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
