package com.download.library;

import android.content.Context;

/**
 * Stand-in for the AgentWeb downloader's request builder (com.download.library.ResourceRequest,
 * got from DownloadImpl.with(context); scrambled name elmtDlFXKt). The library is not served.
 * It holds the task being set up in the field BoiykliIp1; the builder calls with scrambled names
 * (BoiykliIp1(String, String), frlZvbA, sXnsK) change nothing.
 */
public class elmtDlFXKt {
    public final xROJomz BoiykliIp1 = new xROJomz();

    public static elmtDlFXKt PGMQYtQv(Context context) {
        elmtDlFXKt request = new elmtDlFXKt();
        request.BoiykliIp1.setContext(context);
        return request;
    }

    public elmtDlFXKt BoiykliIp1(String a, String b) {
        return this;
    }

    public elmtDlFXKt frlZvbA() {
        return this;
    }

    public elmtDlFXKt sXnsK() {
        return this;
    }
}
