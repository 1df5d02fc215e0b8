/*
 * One slot of the generator's output. The tests read time, date and fee, and check isNextDay on
 * slots past midnight.
 */
package com.ralnevio.zhangshangshouzhou.data.takeaway;

/** One delivery time slot. */
public class TakeAwaySendTimeEntity {
    public int nextDayFlag;
    /** yyyy-MM-dd */
    public String date;
    /** HH:mm */
    public String time;
    /** Minutes from midnight of the first slot's day. */
    public int mintime;
    public double fee;
    public boolean isNextDay;
    public boolean isNextDayOne;
}
