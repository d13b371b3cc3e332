/*
 * An immutable bundle of one payment's context, link token and pid, passed to packet builders.
 */
package unnamed;

import android.content.Context;

/** One Alipay payment's context: the caller's context, its link token and pay id. */
public final class BizContext {
    public final Context context;
    public final String linkToken;
    public final String pid;

    public BizContext(Context context, String linkToken, String pid) {
        this.context = context;
        this.linkToken = linkToken;
        this.pid = pid;
    }
}
