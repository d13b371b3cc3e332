/*
 * Keeps every value in memory and rewrites the whole properties file on each change, unlike MMKV,
 * which memory-maps its file and appends to it.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for Tencent MMKV (its AAR ships only native Android libraries, which can't load on a
 * JVM): a key-value store with MMKV's called members, kept in a properties file under the root
 * directory given to initialize(). Each value is stored with a type letter; Parcelables are
 * marshalled with Parcel, as MMKV does.
 */
public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // An unreadable file starts an empty store.
            }
        }
    }

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv", MMKVLogLevel.LevelInfo);
    }

    /**
     * The level argument is ignored here, while MMKV passes it to its native logger.
     */
    public static synchronized String initialize(Context context, String root, MMKVLogLevel level) {
        if (!root.equals(rootDir)) {
            rootDir = root;
            defaultInstance = null;
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            File dir = new File(rootDir);
            dir.mkdirs();
            defaultInstance = new MMKV(new File(dir, "mmkv.default"));
        }
        return defaultInstance;
    }

    private synchronized boolean put(String key, char type, String value) {
        values.setProperty(key, type + value);
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A key stored under another type gives null here, so decoding falls back to the default,
     * unlike MMKV, which keeps no type and reads the stored bytes as the type asked for.
     */
    private synchronized String raw(String key, char type) {
        String v = values.getProperty(key);
        return v != null && v.charAt(0) == type ? v.substring(1) : null;
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, 'S', value);
    }

    public boolean encode(String key, int value) {
        return put(key, 'I', Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, 'J', Long.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, 'Z', Boolean.toString(value));
    }

    public boolean encode(String key, float value) {
        return put(key, 'F', Float.toString(value));
    }

    public boolean encode(String key, double value) {
        return put(key, 'D', Double.toString(value));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, 'P', Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        String v = raw(key, 'S');
        return v != null ? v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        String v = raw(key, 'I');
        return v != null ? Integer.parseInt(v) : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        String v = raw(key, 'J');
        return v != null ? Long.parseLong(v) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = raw(key, 'Z');
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = raw(key, 'F');
        return v != null ? Float.parseFloat(v) : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = raw(key, 'D');
        return v != null ? Double.parseDouble(v) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String v = raw(key, 'P');
        if (v == null) {
            return null;
        }
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                values.store(out, null);
            } catch (IOException ignored) {
                // The key is gone from memory; the file keeps it until the next write.
            }
        }
    }
}
