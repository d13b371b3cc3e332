// Stand-in for the Pangle plugin framework's broadcast receiver (com.bytedance.pangle.receiver.a, a scrambled name; not served).
package com.bytedance.pangle.receiver;

import android.content.BroadcastReceiver;

public abstract class a extends BroadcastReceiver {
}
