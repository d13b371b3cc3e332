/*
 * Groups small static helpers for building strings and logging, and acts as an HTTP logging sink
 * that passes each OkHttp log line on to RetrofitFactory.logHttp. The helpers share no state
 * except the fixed SEQUENCE array, and each one builds or returns its own result.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.beizi.fusion.g.ae;
import com.jallenia.ad.net.RetrofitFactory;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.logging.HttpLoggingInterceptor;

import okio.Path;

public final class LogStrings implements HttpLoggingInterceptor.Logger {
    /**
     * Holds the values 1 to 16 in order, which is the array copyValues reads from.
     */
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    @Override
    public void log(String s) {
        RetrofitFactory.logHttp(s);
    }

    // 返回 SEQUENCE 的前 count 个值
    public static int[] copyValues(int count) {
        // A negative count throws NegativeArraySizeException, and a count above 16 makes the copy
        // throw IndexOutOfBoundsException; for example, copyValues(3) returns {1, 2, 3}.
        int[] values = new int[count];
        System.arraycopy(SEQUENCE, 0, values, 0, count);
        return values;
    }

    /**
     * Any non-zero value comes back one lower, so 5 gives 4, while 0 throws NullPointerException
     * because the code throws null.
     */
    public static int decrement(int value) {
        if (value != 0) {
            return value - 1;
        } else {
            throw null;
        }
    }

    public static StringBuilder startBuilder(String s, long j, String s1) {

        return new StringBuilder(s).append(j).append(s1);
    }

    public static String concatStrings(int capacity, String s1, int value) {

        return new StringBuilder(capacity).append(s1).append(value).toString();
    }

    /**
     * Maps 1, 2 and 3 to fixed labels; any other code, for example 4, returns the four-letter text
     * "null", not a null reference.
     */
    public static String typeName(int type) {
        if (type == 1) {
            return "SignIn";
        }
        if (type == 2) {
            return "Transport";
        }
        if (type == 3) {
            return "Sport";
        }
        return "null";
    }

    public static boolean equals(int first, int second) {
        // A zero first throws NullPointerException instead of comparing.
        if (first != 0) {
            return first == second;
        } else {
            throw null;
        }
    }

    /**
     * The builder is changed in place before its complete contents go to ae.b under the given tag.
     */
    public static void appendAndLog(StringBuilder builder, String s, String tag) {
        builder.append(s);
        ae.b(tag, builder.toString());
    }

    public static boolean fileExists(String p) {

        return new File(p).exists();
    }

    public static String concatStrings(StringBuilder builder, float f, String s) {
        builder.append(f);
        builder.append(s);
        return builder.toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        // The view's adapter, layout manager and context are read and added to sb, so the caller's
        // builder keeps the appended text.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concatStrings(int capacity, String s, String x, String t) {
        return new StringBuilder(capacity).append(s).append(x).append(t).toString();
    }

    public static String concatStrings(String s, int value, String x, int value2) {
        return new StringBuilder(s).append(value).append(x).append(value2).toString();
    }

    public static String concatStrings(String s, Path path) {
        return new StringBuilder(s).append(path).toString();
    }

    public static String appendUrl(String s, StringBuilder builder) {
        // Appends what makeUrl returns for s, not s itself.
        builder.append(UMLogUtils.makeUrl(s));
        return builder.toString();
    }

    /**
     * The ints are boxed when stored, and because HashMap overwrites an existing key, a repeated
     * key keeps the later value, so putting key1 equal to key4 leaves value4.
     */
    public static void putIntValues(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {

        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    public static String concatStrings(String s1, int idx, String t) {
        return new StringBuilder(s1).append(idx).append(t).toString();
    }

    public static String concatStrings(StringBuilder builder, int idx, char c) {
        builder.append(idx);
        builder.append(c);
        return builder.toString();
    }

}
