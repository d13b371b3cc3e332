/*
 * Static helpers for payment results and small string tasks. toResultCode turns a status number
 * into a result code from 1 to 8, and toOrderCode turns a result code back into a status number;
 * getStatusMessage gives each result code's text. The name lookups return the text "null" for
 * unknown input, while toOrderCode, getStatusMessage and getAppId throw NullPointerException
 * through throw null. The remaining helpers build strings, log them, or read values from JSON and
 * other sources.
 */
package unnamed;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.kwad.sdk.core.e.c;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import org.json.JSONObject;

public final class PayCodes {
    /**
     * Any status other than the six listed maps to 2. For example, 6007 gives 2, so the 6007 that
     * toOrderCode(5) returns does not come back as 5.
     */
    public static int toResultCode(int status) {
        if (status == 4001) {
            return 6;
        }
        if (status == 5000) {
            return 7;
        }
        if (status == 8000) {
            return 8;
        }
        if (status == 9000) {
            return 1;
        }
        if (status != 6001) {
            return status != 6002 ? 2 : 4;
        }
        return 3;
    }

    public static void logMap(String prefix, Map map) {
        // The map is appended through its toString, or as "null" when the map is null.
        MediationApiLog.i(new StringBuilder(prefix).append(map).toString());
    }

    public static int toOrderCode(int resultCode) {
        if (resultCode == 1) {
            return 9000;
        }
        if (resultCode == 2) {
            return 4000;
        }
        if (resultCode == 3) {
            return 6001;
        }
        if (resultCode == 4) {
            return 6002;
        }
        if (resultCode == 5) {
            return 6007;
        }
        if (resultCode == 6) {
            return 4001;
        }
        if (resultCode == 7) {
            return 5000;
        }
        if (resultCode == 8) {
            return 8000;
        }
        throw null;
    }

    public static StringBuilder buildMessage(String str, int i, String str2, int i2, String str3) {
        // For example, ("w=", 3, ", h=", 4, ";") gives "w=3, h=4;".
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static float lerp(float f, float f2, float f3, float f4) {
        // Offsets f by -f2, scales by f3 and adds f4: lerp(5, 1, 2, 3) = 4 * 2 + 3 = 11.
        return (f - f2) * f3 + f4;
    }

    public static String getPayTypeName(int type) {
        // Unknown types give the four-letter string "null", not a null reference.
        return type == 1 ? "Invoice" : type == 2 ? "AccountAuth" : type == 3 ? "Deduct" : "null";
    }

    public static void applyTextColorAndChecked(String color, TextView textView, CheckBox checkBox, boolean checked) {
        // parseColor throws IllegalArgumentException on an unknown colour before the checkbox is
        // touched, which leaves the checkbox unchanged.
        textView.setTextColor(Color.parseColor(color));
        checkBox.setChecked(checked);
    }

    public static int[] _values() {
        return LogStrings.copyValues(8);
    }

    public static String getModeName(int mode) {
        return mode == 1 ? "Battery_Saving" : mode == 2 ? "Device_Sensors" : mode == 3 ? "Hight_Accuracy" : "null";
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static Iterator loadExceptionHandlers() {
        try {
            // Returns one fixed handler, an AndroidExceptionPreHandler. Any failure is rethrown as
            // ServiceConfigurationError, the error type java.util.ServiceLoader uses, with the
            // cause kept.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void logWithFlag(String prefix, boolean flag, String tag) {
        // The boolean prints as true or false after the prefix; for example, "ready=" gives
        // "ready=true".
        c.d(tag, new StringBuilder(prefix).append(flag).toString());
    }

    public static String getStatusMessage(int resultCode) {
        if (resultCode == 1) {
            return "处理成功";
        }
        if (resultCode == 2) {
            return "系统繁忙，请稍后再试";
        }
        if (resultCode == 3) {
            return "用户取消";
        }
        if (resultCode == 4) {
            return "网络连接异常";
        }
        if (resultCode == 5) {
            return "支付未完成";
        }
        if (resultCode == 6) {
            return "参数错误";
        }
        if (resultCode == 7) {
            return "重复请求";
        }
        if (resultCode == 8) {
            return "支付结果确认中";
        }
        throw null;
    }

    /**
     * capacity is the initial capacity, not appended text.
     */
    public static StringBuilder createBuilder(int capacity, String str, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4);
    }

    public static String appendAndGet(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        // The builder is changed in place, and its whole text is returned, including anything it
        // held before.
        return sb.toString();
    }

    public static int optIntOrDefault(String defaultValue, JSONObject json, String key) {
        // The default is parsed before the lookup, so a non-numeric defaultValue throws
        // NumberFormatException even when the key exists.
        return json.optInt(key, new Integer(defaultValue).intValue());
    }

    public static Object fetchValue(String key) {
        return com.baidu.mobads.sdk.internal.c.a().a(key).a();
    }

    /**
     * Only types 1, 2 and 3 have an id; any other value throws NullPointerException.
     */
    public static String getAppId(int type) {
        if (type == 1) {
            return "20000920";
        }
        if (type == 2) {
            return "20000067";
        }
        if (type == 3) {
            return "60000157";
        }
        throw null;
    }

    /**
     * 1 to 8 map to (direction - 1) * 45 degrees, e.g. 3 gives 90; other values throw
     * NullPointerException.
     */
    public static int toAngle(int direction) {
        if (direction == 1) {
            return 0;
        }
        if (direction == 2) {
            return 45;
        }
        if (direction == 3) {
            return 90;
        }
        if (direction == 4) {
            return 135;
        }
        if (direction == 5) {
            return 180;
        }
        if (direction == 6) {
            return 225;
        }
        if (direction == 7) {
            return 270;
        }
        if (direction == 8) {
            return 315;
        }
        throw null;
    }

    public static String concatIntString(int i, String str) {
        // For example, (3, "px") gives "3px".
        return i + str;
    }

    public static void putRepeated(int i, String str, Map<String, List<String>> stringListMap, String str2, int i2, String str3, String str4, int i3, String str5, String str6) {
        // nCopies lists are immutable, and a negative count throws IllegalArgumentException. If a
        // key is repeated among str2, str4 and str6, only the last list put is kept.
        stringListMap.put(str2, Collections.nCopies(i, str));
        stringListMap.put(str4, Collections.nCopies(i2, str3));
        stringListMap.put(str6, Collections.nCopies(i3, str5));
    }
}
