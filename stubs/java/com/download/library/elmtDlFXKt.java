// Stand-in for the AgentWeb downloader's ResourceRequest (com.download.library, not served; imported under the scrambled name elmtDlFXKt): builds one download task.
package com.download.library;

import android.content.Context;

public class elmtDlFXKt {
    /** The task this request builds. */
    public final xROJomz BoiykliIp1 = new xROJomz();

    /** A new request (DownloadImpl.with(context)). */
    public static elmtDlFXKt PGMQYtQv(Context context) {
        elmtDlFXKt request = new elmtDlFXKt();
        request.BoiykliIp1.setContext(context);
        return request;
    }

    /** Adds a request header; an empty name adds nothing. */
    public elmtDlFXKt BoiykliIp1(String name, String value) {
        if (name != null && !name.isEmpty()) BoiykliIp1.getHeaders().put(name, value);
        return this;
    }

    /** Downloads on any network type. */
    public elmtDlFXKt frlZvbA() {
        BoiykliIp1.setForceDownload(true);
        return this;
    }

    /** Leaves the finished file unopened. */
    public elmtDlFXKt sXnsK() {
        BoiykliIp1.closeAutoOpen();
        return this;
    }
}
