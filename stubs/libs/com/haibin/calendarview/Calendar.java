// Stand-in for CalendarView's Calendar (com.haibin.calendarview): one day's date (month 1-12),
// as the date dialog hands it to its listeners.
package com.haibin.calendarview;

public class Calendar implements Comparable<Calendar> {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Earlier days first. */
    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(year * 10000 + month * 100 + day,
                other.year * 10000 + other.month * 100 + other.day);
    }
}
