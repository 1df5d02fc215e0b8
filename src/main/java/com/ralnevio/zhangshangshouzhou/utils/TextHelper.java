/*
 * Provides null-safe string checks, and builds the purchase-count text with the number shown in
 * red.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ralnevio.zhangshangshouzhou.R;

public class TextHelper {

    public static boolean isBlank(String str) {
        // Whitespace-only text counts as blank here, while isEmpty treats it as having content.
        return (str == null || str.trim().length() == 0);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }


    public static SpannableStringBuilder buildBuyNumSpan(Context context, int buyNum) {
        String resStr = String.format(context.getResources().getString(R.string.find_prod_index_buy_num), buyNum);
        //多颜色显示
        int buyNumPosition = resStr.indexOf(String.valueOf(buyNum));
        SpannableStringBuilder style = new SpannableStringBuilder(resStr);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the number would also turn red,
        // but text inserted before it would not.
        style.setSpan(new ForegroundColorSpan(Color.RED), buyNumPosition, buyNumPosition + String.valueOf(buyNum).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }


}
