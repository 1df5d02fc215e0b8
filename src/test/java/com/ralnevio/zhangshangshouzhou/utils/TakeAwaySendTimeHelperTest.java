/*
 * Checks the delivery slot generator on shops built by hand. The rule traced from these cases:
 * slots step 20 minutes from the opening time and the closing time ends the list. Slots from
 * rest_from up to but not including rest_to are dropped, and times and rest windows wrap past
 * midnight. Each slot takes the fee of the band that contains it, or else shipping_fee.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnevio.zhangshangshouzhou.data.takeaway.SendTimeAndMoneyEntity;
import com.ralnevio.zhangshangshouzhou.data.takeaway.TakeAwayOutShopBean;
import com.ralnevio.zhangshangshouzhou.data.takeaway.TakeAwaySendTimeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TakeAwaySendTimeHelperTest {

    /**
     * Sets only the hours and the next-day flag; other fields keep Java defaults, which means no
     * bands and a zero shipping fee.
     */
    private static TakeAwayOutShopBean shop(String from, String to, int nextDayFlag) {
        TakeAwayOutShopBean shop = new TakeAwayOutShopBean();
        shop.from_time = from;
        shop.to_time = to;
        shop.nextday_flag = nextDayFlag;
        return shop;
    }

    private static SendTimeAndMoneyEntity band(String from, String to, double fee) {
        SendTimeAndMoneyEntity band = new SendTimeAndMoneyEntity();
        band.from = from;
        band.to = to;
        band.fee = fee;
        return band;
    }

    private static List<String> times(List<TakeAwaySendTimeEntity> slots) {
        List<String> times = new ArrayList<>();
        for (TakeAwaySendTimeEntity slot : slots) {
            times.add(slot.time);
        }
        return times;
    }

    @Test
    public void nextDayShopStartsAtOpeningWithBandFeesAndNoRestSlots() {
        TakeAwayOutShopBean shop = shop("10:00", "11:00", 1);
        shop.send_fee = Arrays.asList(band("10:00", "10:30", 3), band("10:30", "12:00", 5));
        shop.rest_from = "10:20";
        shop.rest_to = "10:40";

        List<TakeAwaySendTimeEntity> slots = TakeAwaySendTimeHelper.generateSendTimes(shop);

        // 10:20 falls in the 10:20..10:40 rest and is dropped, while 10:40, the rest's end, is
        // kept; with nextday_flag 1 the dates start tomorrow.
        assertEquals(Arrays.asList("10:00", "10:40", "11:00"), times(slots));
        assertEquals(3, slots.get(0).fee, 0);
        // 10:00 lies in the first band (fee 3) and 10:40 in the second (fee 5).
        assertEquals(5, slots.get(1).fee, 0);
        assertEquals(DateUtils.getTomorrowDate(), slots.get(2).date);
        assertTrue(slots.get(0).isNextDayOne);
    }

    @Test
    public void slotsPastMidnightWrapAndTakeTheNextDate() {
        TakeAwayOutShopBean shop = shop("23:20", "00:10", 1);
        shop.shipping_fee = 2.5;

        List<TakeAwaySendTimeEntity> slots = TakeAwaySendTimeHelper.generateSendTimes(shop);

        // From 23:20 the 20-minute steps cross midnight to 00:00, and the 00:10 closing time is
        // added although it comes only 10 minutes later.
        assertEquals(Arrays.asList("23:20", "23:40", "00:00", "00:10"), times(slots));
        assertEquals(DateUtils.getTomorrowDate(), slots.get(1).date);
        // Crossing midnight moves the date from tomorrow to the day after.
        assertEquals(DateUtils.getDayAfterTomorrowDate(), slots.get(2).date);
        assertTrue(slots.get(2).isNextDay && slots.get(2).isNextDayOne);
        assertTrue(slots.get(3).isNextDay && !slots.get(3).isNextDayOne);
        assertEquals(2.5, slots.get(3).fee, 0);
    }

    @Test
    public void slotsPastMidnightTakeTheirBandFee() {
        TakeAwayOutShopBean shop = shop("23:40", "00:20", 1);
        shop.send_fee = Arrays.asList(band("20:00", "23:59", 3), band("00:00", "06:00", 8));

        List<TakeAwaySendTimeEntity> slots = TakeAwaySendTimeHelper.generateSendTimes(shop);

        assertEquals(Arrays.asList("23:40", "00:00", "00:20"), times(slots));
        assertEquals(3, slots.get(0).fee, 0);
        // After the wrap, 00:00 and 00:20 fall in the 00:00..06:00 band and 23:40 falls in the
        // 20:00..23:59 band.
        assertEquals(8, slots.get(1).fee, 0);
        assertEquals(8, slots.get(2).fee, 0);
    }

    @Test
    public void restPeriodUnderwayAtTheFirstSlotDropsItsSlots() {
        TakeAwayOutShopBean shop = shop("10:00", "11:00", 1);
        shop.rest_from = "09:40";
        shop.rest_to = "10:30";
        // The rest from 09:40 to 10:30 covers 10:00 and 10:20; the 20-minute grid goes on at 10:40
        // instead of restarting at 10:30.
        assertEquals(Arrays.asList("10:40", "11:00"), times(TakeAwaySendTimeHelper.generateSendTimes(shop)));

        TakeAwayOutShopBean lateShop = shop("22:20", "02:00", 1);
        lateShop.rest_from = "22:00";
        lateShop.rest_to = "01:00";
        // Here the rest wraps midnight: every step from 22:20 through 00:40 falls inside
        // 22:00..01:00, and 01:00 lies on the grid and is kept.
        assertEquals(Arrays.asList("01:00", "01:20", "01:40", "02:00"),
                times(TakeAwaySendTimeHelper.generateSendTimes(lateShop)));

        TakeAwayOutShopBean earlyShop = shop("00:30", "01:40", 1);
        earlyShop.rest_from = "22:00";
        earlyShop.rest_to = "01:00";
        // Opening at 00:30 inside the wrapped rest drops 00:30 and 00:50; 01:10 and 01:30 follow,
        // then the 01:40 closing time.
        assertEquals(Arrays.asList("01:10", "01:30", "01:40"),
                times(TakeAwaySendTimeHelper.generateSendTimes(earlyShop)));
    }

    @Test
    public void sameDayShopStartsAtNowPlusTransitTime() {
        TakeAwayOutShopBean shop = shop("00:00", "23:59", 0);
        shop.avg_transit_time = "0";
        shop.transit_time = "30";
        String[] now = new SimpleDateFormat("HH:mm").format(new Date()).split(":");
        // Same-day shops start at now plus transit_time, 30 minutes here; at 14:50 that gives
        // 15:20.
        int first = Integer.parseInt(now[0]) * 60 + Integer.parseInt(now[1]) + 30;

        TakeAwaySendTimeEntity slot = TakeAwaySendTimeHelper.generateSendTimes(shop).get(0);

        assertEquals(String.format("%02d:%02d", first / 60 % 24, first % 60), slot.time);
        assertEquals(DateUtils.getTodayDate(), slot.date);
    }

    @Test
    public void missingShopOrHoursThatAreNotHhMmGiveNull() {
        assertNull(TakeAwaySendTimeHelper.generateSendTimes(null));
        // Hours must be HH:mm, so "10" or an empty string gives null instead of slots.
        assertNull(TakeAwaySendTimeHelper.generateSendTimes(shop("10", "11:00", 1)));
        assertNull(TakeAwaySendTimeHelper.generateSendTimes(shop("", "11:00", 1)));
    }
}
