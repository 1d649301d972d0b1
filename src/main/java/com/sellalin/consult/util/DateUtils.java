/*
 * Wraps SimpleDateFormat with the Chinese locale, plus number parsing; the two parse methods turn
 * bad input into null instead of an exception.
 */
package com.sellalin.consult.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与数字的解析、格式化。
 */
public class DateUtils {

    /**
     * 按 pattern 解析 text，例如 ("yyyy-MM-dd HH:mm:ss", "2020-03-05 14:30:00")。text 为空或格式不符时返回 null。
     */
    public static Date parseDate(String pattern, String text) {
        // Whitespace is not trimmed here, so " " reaches the formatter, fails to parse and yields
        // null.
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 解析数字文本，例如 "1.5" 得 1.5。为空或不是数字时返回 null。
     */
    public static Float parseFloat(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Spaces around the number are trimmed, so " 1.5 " gives 1.5; an empty string still
            // returns null.
            return Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
