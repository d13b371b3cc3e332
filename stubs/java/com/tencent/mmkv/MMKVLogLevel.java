package com.tencent.mmkv;

/** Stand-in for MMKV's log levels (MMKV's AAR carries only Android .so files); see MMKV.java. */
public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
