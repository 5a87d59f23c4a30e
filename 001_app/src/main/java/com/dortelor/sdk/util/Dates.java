package com.dortelor.sdk.util;

import gw.KycMerchantModuleView;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ou.ProvinceLoadCallback;

public final class Dates {

  public static Date now() {
    // The value in gv is not used; the result depends only on the system clock.
    KycMerchantModuleView gv = ProvinceLoadCallback.get(KycMerchantModuleView.class);
    Calendar now = Calendar.getInstance();
    now.setTimeInMillis(System.currentTimeMillis());
    return now.getTime();
  }

  /**
   * Add the given number of days to the given date.
   */
  public static Date addDays(int num, Date myDate) {
    Calendar c = Calendar.getInstance(Locale.US);
    c.setTime(myDate);
    // Calendar.add rolls over month and year boundaries, e.g. 2017-01-30 plus 3 days gives
    // 2017-02-02. A negative num subtracts days. Time of day is kept in the default time zone.
    c.add(Calendar.DATE, num);
    return c.getTime();
  }

  /**
   * Parse the given ISO date string into a {@link Date} instance.
   */
  public static Date parseIso(String dateStr) {
    try {
      // Replace a trailing Z with an explicit +00:00 offset, which SimpleDateFormat can parse.
      if (dateStr.endsWith("Z")) {
        // For example "2017-04-10T14:14:46.128Z" becomes "...128+00:00". IsoDateFormat.parse then
        // removes the colon, giving "+0000". A null dateStr throws here and is not caught.
        dateStr = dateStr.substring(0, dateStr.length() - 1) + "+00:00";
      }
      return new IsoDateFormat().parse(dateStr);
    } catch (ParseException e) {
      // Callers must handle null for any text that does not match the millisecond ISO pattern.
      return null;
    }
  }

  /**
   * Parse the given date string, using the given format.
   *
   * @param format The format to use for parsing.
   *
   * @return The date or null if parsing failed.
   */
  public static Date parseDate(String dateStr, String format) {
    try {
      // A new formatter per call, because SimpleDateFormat keeps mutable state. Locale.US keeps
      // month and day names independent of the device locale.
      SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
      return parser.parse(dateStr);
    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * Format the given timestamp with the given format.
   */
  public static String formatDate(long timestamp, String format) {
    SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
    return formatter.format(new Date(timestamp));
  }

  /**
   * Returns how many minutes the given time is away from UTC.
   *
   * @param time The timestamp, in epoch format.
   *
   * @return The offset, in minutes, away from UTC.
   */
  public static int offsetMinutes(long time) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(time);
    int offset = cal.get(Calendar.ZONE_OFFSET); // Offset from GMT.
    offset += cal.get(Calendar.DST_OFFSET); // + offset of Daylight Saving Time
    // The result is in minutes, e.g. +05:30 gives 19800000 ms, which is 330. Daylight saving adds
    // 60. Zones west of UTC give negative values.
    return offset / 1000 / 60;
  }

  /**
   * Format the given timestamp into an ISO string, including millisecond precision.
   */
  public static String formatIsoMillis(long timestamp) {
    // format(Object) takes the Long as epoch millis. The output is in the default time zone.
    return new IsoDateFormat().format(timestamp);
  }

  /**
   * Format the given date into an ISO string, including millisecond precision.
   */
  public static String formatIsoDate(Date date) {
    return new IsoDateFormat().format(date.getTime());
  }

  /**
   * Returns the date for the start of the current day.
   */
  public static Date startOfDay() {
    Calendar c = Calendar.getInstance(Locale.US);
    // HOUR_OF_DAY rather than HOUR, so midnight does not depend on the AM/PM field.
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  /**
   * Convenience class for parsing/formatting ISO dates. Dates like "2017-04-10T14:14:46.128+05:30"
   * can be parsed by this class.
   */
  public static class IsoDateFormat extends SimpleDateFormat {

    public IsoDateFormat() {
      // Pattern Z writes and reads offsets like "+0530". The overrides below convert to and from
      // "+05:30".
      super("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    }

    /**
     * Inserts a ":" into the UTC offset after the base SimpleDateFormat formatting.
     */
    @Override
    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
      StringBuffer r = super.format(date, toAppendTo, pos);
      // Relies on the offset being the last four characters, e.g. "+0530" becomes "+05:30".
      return r.insert(r.length()-2, ":");
    }

    /**
     * Strips out the ":" from the ISO date and parses the date using the basic format pattern.
     */
    @Override
    public final Date parse(String text, ParsePosition pos) {
      // Remove the colon in the timezone (UTC offset).
      if (text.length() > 3) {
        // Always drops the third-from-last character, so input must end in "+HH:MM": "+05:30"
        // becomes "+0530". Text of three or fewer characters is passed through unchanged.
        text = text.substring(0, text.length() - 3) + text.substring(text.length() - 2);
      }

      return super.parse(text, pos);
    }
  }
}
