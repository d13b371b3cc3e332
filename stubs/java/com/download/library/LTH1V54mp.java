// Stand-in for the AgentWeb downloader's download notifier (com.download.library, not served; used under the scrambled name LTH1V54mp): holds the NotificationManager its notifications go through.
package com.download.library;

import android.app.NotificationManager;
import android.content.Context;

public class LTH1V54mp {
    public final NotificationManager LTH1V54mp;

    public LTH1V54mp(Context context) {
        LTH1V54mp = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
