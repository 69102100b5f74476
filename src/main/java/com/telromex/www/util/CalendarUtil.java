/*
 * Formats a calendar view date as year, then month and day zero-padded to two digits, e.g.
 * 2024-03-07.
 */
package com.telromex.www.util;

import com.haibin.calendarview.Calendar;

public class CalendarUtil {
    //日期格式化 yyyy-MM-dd
    public static String dateStringFormat(Calendar date){
        String month=date.getMonth()<10?"0"+date.getMonth():""+date.getMonth();
        String day=date.getDay()<10?"0"+date.getDay():""+date.getDay();
        return date.getYear()+"-"+month+"-"+day;
    }
}
