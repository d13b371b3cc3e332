/*
 * Immutable snapshot of a date and time, to whole seconds, built from a Date, the current moment
 * or a Julian day number; month is kept as 1 to 12 rather than Calendar's 0 to 11. The stored
 * Calendar also supplies the weekday that getFestivals uses to look up fixed-date and nth-weekday
 * entries in FestivalTable. The string methods only format the stored fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class CalendarDate {
    public final Calendar calendar;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    public final int month;
    public final int year;

    public CalendarDate() {
        this(new Date());
    }

    public CalendarDate(Date date) {
        this.calendar = Calendar.getInstance();
        this.calendar.setTime(date);
        // Milliseconds are zeroed so the kept Calendar agrees with the whole-second fields.
        this.calendar.set(Calendar.MILLISECOND, 0);
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = this.calendar.get(Calendar.MINUTE);
        this.second = this.calendar.get(Calendar.SECOND);
    }

    // Converts a Julian day number to a Gregorian/Julian calendar date and time
    public CalendarDate(double jd) {
        // Example: jd 2451545.0 gives z 2451545.5 and f 0.5; alpha 15, A 2451558 then 2453082, B
        // 6715, day 1 after both subtractions, E 14, so month 1, year 2000, hour 12, minute 0,
        // second 0.
        double z = jd + 0.5;
        double f = z - ((int) z);
        int Z = (int) z;
        int A;
        // Days from 2299161 on get the Gregorian century correction; earlier days are kept as
        // Julian.
        if (Z >= 2299161) {
            int alpha = (int) ((((double) Z) - 1867216.25d) / 36524.25d);
            A = ((Z + 1) + alpha) - ((int) (((double) alpha) / 4.0d));
        } else {
            A = Z;
        }
        A += 1524;
        int B = (int) ((((double) A) - 122.1d) / 365.25d);
        A -= (int) (((double) B) * 365.25d);
        int E = (int) (((double) A) / 30.601d);
        A -= (int) (((double) E) * 30.601d);
        int month = E > 13 ? E - 13 : E - 1;
        int year = E > 13 ? B - 4715 : B - 4716;
        double f2 = f * 24.0d;
        int hour = (int) f2;
        f2 = (f2 - ((double) hour)) * 60.0d;
        int minute = (int) f2;
        int second = (int) Math.round((f2 - ((double) minute)) * 60.0d);
        this.calendar = Calendar.getInstance();
        // Month goes back to Calendar's 0-based form here.
        this.calendar.set(year, month - 1, A, hour, minute, second);
        this.calendar.set(Calendar.MILLISECOND, 0);
        // Read back from the calendar, so a second rounded up to 60 carries into the minute (and on).
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = this.calendar.get(Calendar.MINUTE);
        this.second = this.calendar.get(Calendar.SECOND);
    }

    public ArrayList<String> getFestivals() {
        ArrayList<String> festivals = new ArrayList<>();

        // Keys are unpadded, e.g. 10-1 for October 1; the result holds zero, one or two entries.
        String dateKey = this.month + "-" + this.day;
        String festival = (String) FestivalTable.solarFestivals.get(dateKey);
        if (festival != null) {
            festivals.add(festival);
        }

        // Days 1 to 7 are week 1, 8 to 14 week 2, and so on; dayOfWeek runs from 0 for Sunday to 6
        // for Saturday, so a Sunday on day 8 to 14 of May keys as 5-2-0.
        int weekOfMonth = (int) Math.ceil(this.day / 7.0);
        int dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String weeklyKey = this.month + "-" + weekOfMonth + "-" + dayOfWeek;
        festival = FestivalTable.weekFestivals.get(weeklyKey);
        if (festival != null) {
            festivals.add(festival);
        }

        return festivals;
    }

    public String toDateString() {
        return String.format("%04d-%02d-%02d", this.year, this.month, this.day);
    }

    public String toDateTimeString() {
        return toDateString() + " " + String.format("%02d:%02d:%02d", this.hour, this.minute, this.second);
    }

    @Override
    public String toString() {
        return toDateString();
    }
}
