/*
 * Parses yyyy-MM-dd text into Date values and compares two such texts by day. Each parse builds
 * its own SimpleDateFormat, which is not thread-safe, so concurrent calls never share a formatter.
 */
package com.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates kept as yyyy-MM-dd text.
 */
public final class DateUtils {

    /**
     * True when date is a later day than other. Text that does not parse is never after.
     */
    public static boolean isAfter(String date, String other) {
        Date first = parseDate(date);
        Date second = parseDate(other);
        // Date.after is strict, so two texts that name the same day give false.
        return first != null && second != null && first.after(second);
    }

    /**
     * Null for text that does not parse.
     */
    public static Date parseDate(String text) {
        try {
            // The formatter is lenient by default, so an out-of-range month or day rolls over
            // instead of failing. parse reads from the start of the text and ignores anything
            // after a valid date.
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
