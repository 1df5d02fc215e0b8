/*
 * Builds the list of delivery time slots a takeaway shop offers for today or the next day. The
 * first slot is the current time plus the shop's transit time, or the opening time when
 * nextday_flag is 1. After that comes one slot every 20 minutes up to the closing time, carried
 * past midnight where needed. Each slot gets a display time, a date, next-day flags and a fee from
 * calculateFee. Finally, slots that fall inside the shop's rest period are removed.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import com.ralnevio.zhangshangshouzhou.core.util.Logger;
import com.ralnevio.zhangshangshouzhou.data.takeaway.SendTimeAndMoneyEntity;
import com.ralnevio.zhangshangshouzhou.data.takeaway.TakeAwayOutShopBean;
import com.ralnevio.zhangshangshouzhou.data.takeaway.TakeAwaySendTimeEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakeAwaySendTimeHelper {

    /**
     * 根据外卖商铺详情计算配送时间列表
     */
    public static List<TakeAwaySendTimeEntity> generateSendTimes(TakeAwayOutShopBean shopInfo){
        // The method returns null for a missing shop, for a missing opening or closing time, and
        // for an opening, closing or current time that is not in HH:mm form.
        if(shopInfo==null){
            return null;
        }
        //外卖配送耗时(分钟) 默认20
        int period = 20;
        // Preference order is avg_transit_time, then transit_time, then 20 minutes. A blank value
        // or "0" falls through to the next choice, and a non-numeric value throws
        // NumberFormatException from Integer.valueOf.
        if(!TextHelper.isBlank(shopInfo.avg_transit_time)&&Integer.valueOf(shopInfo.avg_transit_time)!=0){
            period = Integer.valueOf(shopInfo.avg_transit_time);
        }else if(!TextHelper.isBlank(shopInfo.transit_time)&&Integer.valueOf(shopInfo.transit_time)!=0){
            period = Integer.valueOf(shopInfo.transit_time);
        }else{
            period = 20;
        }
        //当前时间 HH:mm
        SimpleDateFormat sformat = new SimpleDateFormat("HH:mm");
        // The current time is taken only to the minute, so seconds never move the first slot.
        String currentTime = sformat.format(new Date(System.currentTimeMillis()));
        List<TakeAwaySendTimeEntity> sendTimeList = new ArrayList<>();
        //存放过滤掉休息时间后的配送时间
        List<TakeAwaySendTimeEntity> sendTimeListTemp = new ArrayList<>();
        //营业开始时间 时间格式 HH:mm from_time
        //营业结束时间 时间格式 HH:mm to_time
        if(!TextHelper.isEmpty(shopInfo.from_time)&&!TextHelper.isEmpty(shopInfo.to_time)){
            String openTime = shopInfo.from_time;
            String closeTime = shopInfo.to_time;
            //解析
            String[] openTimeArr = openTime.split(":");
            String[] closeTimeArr = closeTime.split(":");
            String[] nowArr = currentTime.split(":");
            //时间须为HH:mm格式
            if(openTimeArr.length!=2||closeTimeArr.length!=2||nowArr.length!=2){
                Logger.d("takeaway 解析营业或关门时间出错!");
                return null;
            }
            //起始时间
            int startTimeMin = 0;
            //结束时间
            int endTimeMin = 0;
            //起始小时
            int startTimeHour = 0;
            //分钟
            int startTimeMinute = 0;
            // Next-day delivery starts at the opening time with no transit time added. Same-day
            // delivery starts at now plus period.
            if(shopInfo.nextday_flag ==1){
                //次日配送：第一条为营业开始时间
                startTimeHour = Integer.parseInt(openTimeArr[0]);
                startTimeMinute = Integer.parseInt(openTimeArr[1]);
            }else{
                //使用外卖配送耗时计算第一条数据 如：21:05 ＋ 耗时20 = 21:25
                startTimeHour = Integer.parseInt(nowArr[0]);
                startTimeMinute = Integer.parseInt(nowArr[1]);
                // Minutes that overflow carry into the hour. For example, 23:50 plus 20 gives
                // startTimeMin 70, which becomes minute 10 and hour 24.
                startTimeMin += startTimeMinute + period;
                startTimeMinute = startTimeMin%60;
                startTimeHour = startTimeMin/60 + startTimeHour;
            }

            TakeAwaySendTimeEntity sendTimeEntity = new TakeAwaySendTimeEntity();
            sendTimeEntity.nextDayFlag = shopInfo.nextday_flag;
            String startMinStr;
            if(startTimeMinute < 10) {
                startMinStr = "0" + startTimeMinute;
            }else {
                startMinStr = String.valueOf(startTimeMinute);
            }

            // Hour 24 is displayed as "00", but mintime below keeps 1450 for that 00:10, so the
            // fee and rest checks treat it as past midnight.
            if(startTimeHour == 24){
                sendTimeEntity.time = "00:" + startMinStr;
            }else{
                if(startTimeHour < 10){
                    sendTimeEntity.time = "0" + startTimeHour+ ":" + startMinStr;
                }else{
                    sendTimeEntity.time = startTimeHour+ ":" + startMinStr;
                }
            }
            // mintime is counted in minutes from midnight of the first slot's day and is not
            // wrapped, so it can go beyond 1440.
            sendTimeEntity.mintime = startTimeHour * 60 + startTimeMinute;
            sendTimeEntity.fee = calculateFee(shopInfo,sendTimeEntity.mintime);

            //当日或次日
            if (shopInfo.nextday_flag == 0){
                sendTimeEntity.date = DateUtils.getTodayDate();
            }else{
                //标记为次日数据
                sendTimeEntity.date = DateUtils.getTomorrowDate();
            }
            // The first slot is always flagged isNextDayOne, and never isNextDay, whatever the
            // flag is.
            sendTimeEntity.isNextDayOne = true;
            sendTimeEntity.isNextDay = false;
            sendTimeList.add(sendTimeEntity);

            //第一条
            startTimeMin = startTimeHour*60 + startTimeMinute;
            // firstTimeMin is kept so the rest filter can decide which day's rest period applies.
            int firstTimeMin = startTimeMin;
            //结束时间分钟
            endTimeMin = Integer.valueOf(closeTimeArr[0])*60 + Integer.valueOf(closeTimeArr[1]);

            //如果开始时间不小于营业结束时间
            //加一天
            if(startTimeMin >= endTimeMin){
                endTimeMin += 24*60;
            }
            //每20分钟一个可选时间
            int sendTimePeriod = 20;
            //标记次日
            boolean isNextDay = false;
            // Each pass adds one slot 20 minutes later. For example, first 21:25 (1285) and close
            // 22:00 (1320) add 21:45 (1305) and then 22:00, clamped down from 1325, and then the
            // loop stops.
            while(startTimeMin < endTimeMin){
                sendTimeEntity = new TakeAwaySendTimeEntity();
                sendTimeEntity.nextDayFlag = shopInfo.nextday_flag;
                startTimeMin += sendTimePeriod;
                // The clamp makes the last slot fall exactly on the closing time, even when the
                // gap is shorter than 20 minutes.
                if(startTimeMin > endTimeMin){
                    startTimeMin = endTimeMin;
                }
                sendTimeEntity.mintime = startTimeMin;
                startTimeMinute = startTimeMin%60;
                startTimeHour = startTimeMin/60;
                startMinStr = "";
                if(startTimeMinute < 10){
                    startMinStr = "0" + startTimeMinute;
                }else{
                    startMinStr = String.valueOf(startTimeMinute);
                }
                // The hour is wrapped for display only. isNextDayOne marks just the first slot
                // that crosses midnight, while isNextDay marks every slot from that one on.
                if(startTimeHour >= 24){
                     startTimeHour %= 24;
                     if(!isNextDay){
                         sendTimeEntity.isNextDayOne = true;
                     }
                     isNextDay = true;
                      sendTimeEntity.isNextDay = true;
                }

                String startHourStr;
                if(startTimeHour < 10){
                    startHourStr = "0" + startTimeHour;
                }else{
                    startHourStr = String.valueOf(startTimeHour);
                }
                // A slot past midnight with nextday_flag 1 is dated the day after tomorrow. A slot
                // before midnight with any other flag is dated today. Every other slot is dated
                // tomorrow.
                if(sendTimeEntity.nextDayFlag == 1 && sendTimeEntity.isNextDay){
                    sendTimeEntity.date = DateUtils.getDayAfterTomorrowDate();
                }else if(!sendTimeEntity.isNextDay && (sendTimeEntity.nextDayFlag !=1)) {
                    sendTimeEntity.date = DateUtils.getTodayDate();
                }else{
                    sendTimeEntity.date = DateUtils.getTomorrowDate();
                }
                sendTimeEntity.time = startHourStr + ":" + startMinStr;
                sendTimeEntity.fee = calculateFee(shopInfo,sendTimeEntity.mintime);
                sendTimeList.add(sendTimeEntity);
            }

            //过滤休息时间
            if(sendTimeList!=null&&sendTimeList.size()>0){
                // With no rest period set, every slot is kept.
                if(TextHelper.isEmpty(shopInfo.rest_from)||TextHelper.isEmpty(shopInfo.rest_to)){
                    if(sendTimeList != null) {
                        sendTimeListTemp.addAll(sendTimeList);
                    }
                }else {
                    //解析
                    String[] downTimeArr1 = shopInfo.rest_from.split(":");
                    String[] downTimeArr2 = shopInfo.rest_to.split(":");
                    //时间须为HH:mm格式
                    if (downTimeArr1.length != 2 || downTimeArr2.length != 2) {
                        // A rest time that is not in HH:mm form leaves the list unfiltered rather
                        // than returning null.
                        return sendTimeList;
                    }
                    //起始时间
                    int downTimeMin1 = 0;
                    //结束时间
                    int downTimeMin2 = 0;
                    downTimeMin1 = Integer.parseInt(downTimeArr1[0]) * 60 + Integer.parseInt(downTimeArr1[1]);
                    downTimeMin2 = Integer.parseInt(downTimeArr2[0]) * 60 + Integer.parseInt(downTimeArr2[1]);

                    // A rest period that crosses midnight has its end pushed one day ahead. For
                    // example, 23:00 to 01:00 becomes 1380 to 1500.
                    if (downTimeMin1 >= downTimeMin2) {
                        downTimeMin2 += 24 * 60;
                    }
                    //休息结束时间不晚于第一条配送时间
                    //加一天
                    if (downTimeMin2 <= firstTimeMin) {
                        downTimeMin1 += 24 * 60;
                        downTimeMin2 += 24 * 60;
                    }
                    for (TakeAwaySendTimeEntity sendTimeEntity2 : sendTimeList) {
                        // The range is half-open: a slot equal to the rest start is dropped, and
                        // one equal to the rest end is kept. The day before's rest period counts
                        // too, for a rest period past midnight that is still running.
                        if ((sendTimeEntity2.mintime >= downTimeMin1 && sendTimeEntity2.mintime < downTimeMin2)
                                || (sendTimeEntity2.mintime >= downTimeMin1 - 24 * 60 && sendTimeEntity2.mintime < downTimeMin2 - 24 * 60)) {
                            //过滤掉休息时间
                        }else{
                            sendTimeListTemp.add(sendTimeEntity2);
                        }
                    }
                }
            }
            // The filtered copy is returned, not sendTimeList itself.
            return sendTimeListTemp;
        }
        // Reached only when the opening or closing time is missing.
        return null;
    }

    /**
     * Picks the fee for a slot time from the shop's send_fee time bands, using the first band that
     * contains the time. When send_fee is null it uses shipping_fee. When no band matches it gives
     * 0.0.
     */
    private static double calculateFee(TakeAwayOutShopBean shopInfo,int startTimeMin){
        double fee = 0.0;
        if(shopInfo.send_fee!=null){
            for (int i=0;i<shopInfo.send_fee.size();i++){
                SendTimeAndMoneyEntity sendTimeAndMoneyEntity = shopInfo.send_fee.get(i);
                //解析开始时间
                String[] startTimeArr = sendTimeAndMoneyEntity.from.split(":");
                //解析结束时间
                String[] endTimeArr = sendTimeAndMoneyEntity.to.split(":");
                //时间须为HH:mm格式
                if(endTimeArr.length!=2||startTimeArr.length!=2){
                    // A single band that is not in HH:mm form makes the fee 0 for every slot, even
                    // if a later band would match.
                    return 0;
                }
                //起始时间 分钟数
                int startTimeMinTemp = 0;
                //结束时间 分钟数
                int endTimeMinTemp = 0;
                //起始时间 分钟数 小时*60 +分钟数
                startTimeMinTemp = Integer.parseInt(startTimeArr[0])*60 + Integer.parseInt(startTimeArr[1]);
                endTimeMinTemp = Integer.parseInt(endTimeArr[0])*60 + Integer.parseInt(endTimeArr[1]);
                //跨日 如 23:00 - 1:00，结束时间加一天
                if(endTimeMinTemp<=startTimeMinTemp){
                    endTimeMinTemp += 24*60;
                }
                //过了午夜的配送时间按当日分钟数比较，跨日的时段再加一天比较
                int dayTimeMin = startTimeMin%(24*60);
                // For example, band 23:00 to 01:00 is 1380 to 1500. A slot at 00:30 with mintime
                // 1470 gives dayTimeMin 30, which misses the first test, but 30 + 1440 = 1470
                // falls inside the band, so that band's fee applies.
                if((dayTimeMin>=startTimeMinTemp&&dayTimeMin<endTimeMinTemp)
                        ||(dayTimeMin+24*60>=startTimeMinTemp&&dayTimeMin+24*60<endTimeMinTemp)){
                    fee = sendTimeAndMoneyEntity.fee;
                    // Bands are checked in list order, so when bands overlap the earlier one wins.
                    break;
                }
            }
        }else{
            // shipping_fee is used only when there is no band list at all. An empty list leaves
            // the fee at 0.0.
            fee = shopInfo.shipping_fee;
        }
        return fee;
    }
}
