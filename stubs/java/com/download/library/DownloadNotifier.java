// Stand-in for the AgentWeb downloader's download notifier (com.download.library, not served): holds the NotificationManager its notifications go through.
package com.download.library;

import android.app.NotificationManager;
import android.content.Context;

public class DownloadNotifier {
    public final NotificationManager notificationManager;

    public DownloadNotifier(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
