// Stand-in for the Baidu mobads SDK's internal value registry com.baidu.mobads.sdk.internal.c (SDK not
// served): c.a() is the registry, a(key) the entry, a() its value; no ad SDK runs, so every value is null.
package com.baidu.mobads.sdk.internal;

public final class c {
    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    public Entry a(String key) {
        return new Entry();
    }

    public static final class Entry {
        public Object a() {
            return null;
        }
    }
}
