/*
 * Robolectric tests that pin down how TextHelper colours the number in buildBuyNumSpan, how its
 * blank and empty checks differ, and whether ToastUtils reuses a Toast or makes a new one. Each
 * test calls the static helpers with the application context. It then reads the results back
 * through Android's span APIs or Robolectric's ShadowToast.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextHelperAndToastTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buyNumSpanColoursOnlyTheNumberRed() {
        SpannableStringBuilder text = TextHelper.buildBuyNumSpan(context, 128);

        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        // Cutting the text at the span's start and end must give exactly "128", so any words
        // around the number carry no colour.
        assertEquals("128", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void blankCountsWhitespaceButEmptyDoesNot() {
        // isEmpty holds only for null or a zero-length string, while isBlank also holds for
        // whitespace such as a space and a tab; both accept null.
        assertTrue(TextHelper.isBlank(" \t"));
        assertFalse(TextHelper.isEmpty(" \t"));
        assertTrue(TextHelper.isBlank(null) && TextHelper.isEmpty(null) && TextHelper.isEmpty(""));
    }

    @Test
    public void showToastReplacesTheSharedToastsTextAndShortToastIsNew() {
        ToastUtils.showToast(context, "第一条");
        Toast shared = ShadowToast.getLatestToast();
        ToastUtils.showToast(context, "第二条");
        // assertSame checks identity: the second showToast call must change the text of the same
        // Toast rather than make another.
        assertSame(shared, ShadowToast.getLatestToast());
        assertEquals("第二条", ShadowToast.getTextOfLatestToast());

        ToastUtils.showShortToast(context, "第三条");
        // showShortToast, by contrast, must produce a Toast other than the shared one.
        assertNotSame(shared, ShadowToast.getLatestToast());
        assertEquals("第三条", ShadowToast.getTextOfLatestToast());
    }
}
