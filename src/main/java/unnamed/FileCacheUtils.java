/*
 * Static helpers for a file cache. They map URLs to cache file names through an MD5 hash, trim a
 * set of files to a byte budget, copy streams while driving optional progress widgets, find a
 * writable external cache folder, and close or log without throwing. The static block also builds
 * a standard Base64 alphabet and its reverse lookup table. copyStream resets the counters of any
 * ProgressTracker it is given at the start of each copy.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class FileCacheUtils {
    public static File cacheDir;
    /**
     * The 64 Base64 characters in order: A to Z, a to z, 0 to 9, then plus and slash.
     */
    public static final char[] base64Chars;
    /**
     * Reverse of base64Chars, indexed by ASCII code: each alphabet character maps to its position
     * and every other code to -1, so 'A' gives 0 and '/' gives 63.
     */
    public static final byte[] base64Decodes;
    public static ScheduledExecutorService executor;
    public static Handler mainHandler;
    public static File tempDir;

    static {
        new HashMap();
        int i;
        char[] chars = new char[64];
        base64Chars = chars;
        char upper = 'A';
        int index = 0;
        while (true) {
            i = upper;
            if (i > 'Z') {
                break;
            }
            chars[index] = (char) i;
            upper = (char) (i + 1);
            index++;
        }
        char lower = 'a';
        while (true) {
            i = lower;
            if (i > 'z') {
                break;
            }
            base64Chars[index] = (char) i;
            lower = (char) (i + 1);
            index++;
        }
        char digit = '0';
        while (true) {
            i = digit;
            if (i > '9') {
                break;
            }
            base64Chars[index] = (char) i;
            digit = (char) (i + 1);
            index++;
        }
        char[] alphabet = base64Chars;
        alphabet[index] = '+';
        alphabet[index + 1] = '/';
        byte[] decodes = new byte[128];
        base64Decodes = decodes;
        int pos = 0;
        while (true) {
            byte[] table = base64Decodes;
            if (pos >= table.length) {
                break;
            }
            table[pos] = -1;
            pos++;
        }
        for (int k = 0; k < 64; k++) {
            base64Decodes[base64Chars[k]] = (byte) k;
        }
    }

    /**
     * Walks files in array order, keeps a running byte total, and deletes each file at which the
     * total reaches maxSize. Deleted files still count toward the total, so every later file is
     * deleted too. With maxSize 100 and sizes 40, 50 and 30, the totals are 40, 90 and 120, so
     * only the third file is deleted. Entries that are not plain files are skipped and add
     * nothing.
     */
    public static void trimCache(File[] files, long maxSize) {
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()) {
                total += file.length();
                if (total >= maxSize) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Null is ignored, and any exception from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    public static void logError(Throwable th) {
        // If logging throws, that exception's stack trace is printed instead.
        try {
            Log.e("FileCacheUtils", Log.getStackTraceString(th));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File fileForUrl(File dir, String url) {
        byte[] digest = null;
        if (url == null) {
            return null;
        }
        // A path starting with the separator is used as a file path as it stands, with no hashing.
        if (url.startsWith(File.separator)) {
            return new File(url);
        }
        byte[] bytes = url.getBytes();
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);
            digest = instance.digest();
        } catch (NoSuchAlgorithmException e) {
            logError(e);
        }
        // The 16-byte digest is read as a signed number; abs makes it non-negative, and base 36
        // turns it into a short name of digits and lowercase letters.
        return new File(dir, new BigInteger(digest).abs().toString(36));
    }

    /**
     * Copies until end of stream in 4096-byte chunks and leaves both streams open. i is the
     * expected byte count. When a tracker is given, its counters and widgets are reset first, and
     * a count of zero or less switches it to indeterminate mode with a maximum of 10000.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream, int i, ProgressTracker progressTracker) throws IOException {
        int max;
        if (progressTracker != null) {
            ProgressBar progressBar = progressTracker.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(0);
                progressBar.setMax(10000);
            }
            ProgressDialog progressDialog = progressTracker.progressDialog;
            if (progressDialog != null) {
                progressDialog.setProgress(0);
                progressDialog.setMax(10000);
            }
            Activity activity = progressTracker.activity;
            if (activity != null) {
                activity.setProgress(0);
            }
            progressTracker.indeterminate = false;
            progressTracker.progressCount = 0;
            progressTracker.max = 10000;
            if (i <= 0) {
                max = 10000;
                progressTracker.indeterminate = true;
            } else {
                max = i;
            }
            progressTracker.max = max;
            if (progressBar != null) {
                progressBar.setProgress(0);
                progressBar.setMax(max);
            }
            if (progressDialog != null) {
                progressDialog.setProgress(0);
                progressDialog.setMax(max);
            }
        }
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
                if (progressTracker != null) {
                    ProgressBar progressBar = progressTracker.progressBar;
                    if (progressBar != null) {
                        // In indeterminate mode each chunk moves the bar and the dialog by one
                        // step instead of by its byte count.
                        if (progressTracker.indeterminate) {
                            read = 1;
                        }
                        progressBar.incrementProgressBy(read);
                    }
                    ProgressDialog progressDialog = progressTracker.progressDialog;
                    if (progressDialog != null) {
                        if (progressTracker.indeterminate) {
                            read = 1;
                        }
                        progressDialog.incrementProgressBy(read);
                    }
                    Activity activity = progressTracker.activity;
                    if (activity != null) {
                        if (progressTracker.indeterminate) {
                            i = progressTracker.progressCount;
                            progressTracker.progressCount = i + 1;
                        } else {
                            progressTracker.progressCount += read;
                            // Scale bytes read to the activity's 0..10000 progress range.
                            i = (int) ((long) progressTracker.progressCount * 10000 / progressTracker.max);
                        }
                        // For example, with 20000 expected bytes, 4096 bytes read gives 2048.
                        // Values past 9999 are held at 9999, which also applies in indeterminate
                        // mode once the chunk count passes it.
                        if (i > 9999) {
                            i = 9999;
                        }
                        activity.setProgress(i);
                    }
                }
            } else if (progressTracker != null) {
                // At end of stream the bar and dialog jump to their maximum and the activity to
                // 9999, whatever the counts reached.
                ProgressBar progressBar = progressTracker.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(progressBar.getMax());
                }
                ProgressDialog progressDialog = progressTracker.progressDialog;
                if (progressDialog != null) {
                    progressDialog.setProgress(progressDialog.getMax());
                }
                Activity activity = progressTracker.activity;
                if (activity != null) {
                    activity.setProgress(9999);
                    return;
                }
                return;
            } else {
                return;
            }
        }
    }

    public static File getCacheDirectory() {
        // Creates aquery/temp under external storage and returns it only if it exists and is
        // writable afterwards; otherwise it returns null.
        File file = new File(Environment.getExternalStorageDirectory(), "aquery/temp");
        file.mkdirs();
        return (file.exists() && file.canWrite()) ? file : null;
    }
}
