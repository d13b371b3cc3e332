/*
 * Two static lookup tables filled once when the class loads. Keys have no zero padding, so March 8
 * is "3-8", not "03-08".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Gregorian-calendar festivals: solarFestivals by "month-day", weekFestivals by
 * "month-week-weekday" (the n-th weekday of the month, Sunday = 0).
 */
public final class FestivalTable {
    /**
     * Mutable HashMaps exposed as public fields; looking up an absent key returns null.
     */
    public static final Map<String, String> solarFestivals = new HashMap<>();
    public static final Map<String, String> weekFestivals = new HashMap<>();

    static {
        solarFestivals.put("1-1", "元旦节");
        solarFestivals.put("2-14", "情人节");
        solarFestivals.put("3-8", "妇女节");
        solarFestivals.put("3-12", "植树节");
        solarFestivals.put("3-15", "消费者权益日");
        solarFestivals.put("4-1", "愚人节");
        solarFestivals.put("5-1", "劳动节");
        solarFestivals.put("5-4", "青年节");
        solarFestivals.put("6-1", "儿童节");
        solarFestivals.put("7-1", "建党节");
        solarFestivals.put("8-1", "建军节");
        solarFestivals.put("9-10", "教师节");
        solarFestivals.put("10-1", "国庆节");
        solarFestivals.put("12-24", "平安夜");
        solarFestivals.put("12-25", "圣诞节");
        // 5-2-0 is the second Sunday of May and 11-4-4 the fourth Thursday of November.
        weekFestivals.put("5-2-0", "母亲节");
        weekFestivals.put("6-3-0", "父亲节");
        weekFestivals.put("11-4-4", "感恩节");
    }
}
