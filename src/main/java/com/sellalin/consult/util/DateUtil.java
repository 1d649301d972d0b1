/*
 * Turns two report time strings into an elapsed minute count, trying the seconds pattern first and
 * the minutes pattern second for each.
 */
package com.sellalin.consult.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 咨询时长计算。
 */
public class DateUtil {
    /**
     * 报告时间的格式：带秒的优先，其次到分钟。
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};

    /**
     * 开始到结束之间的分钟数（不足一分钟的部分舍去），例如 10:00 到 11:30 为 90。
     * 任一时间为空或无法解析时返回 0。
     */
    public static long calculateDuration(String begin, String end) {
        Date beginDate = parse(begin);
        Date endDate = parse(end);
        if (beginDate == null || endDate == null) {
            return 0;
        }
        // Integer division drops partial minutes, so 89 s gives 1; an end earlier than the begin
        // gives a negative count, e.g. -90 s gives -1.
        return (endDate.getTime() - beginDate.getTime()) / (60 * 1000);
    }

    private static Date parse(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }
}
