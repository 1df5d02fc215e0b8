/*
 * The tests show that slots falling inside from..to take this fee.
 */
package com.ralnevio.zhangshangshouzhou.data.takeaway;

/** A delivery fee for the times from..to (HH:mm). */
public class SendTimeAndMoneyEntity {
    public String from;
    public String to;
    public double fee;
}
