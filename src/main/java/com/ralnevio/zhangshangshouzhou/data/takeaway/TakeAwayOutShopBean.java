/*
 * Input of the delivery slot generator. The tests show that slots run from from_time to to_time,
 * skip the rest window, and take a send_fee band's fee or else shipping_fee.
 */
package com.ralnevio.zhangshangshouzhou.data.takeaway;

import java.util.List;

/** A take-away shop's delivery settings; times are HH:mm. */
public class TakeAwayOutShopBean {
    /** 平均配送耗时(分钟) */
    public String avg_transit_time;
    /** 配送耗时(分钟) */
    public String transit_time;
    public String from_time;
    public String to_time;
    public String rest_from;
    public String rest_to;
    /** 1: 次日配送 */
    public int nextday_flag;
    public List<SendTimeAndMoneyEntity> send_fee;
    public double shipping_fee;
}
