// Stand-in for the private co.novemberfive UI library: a builder of styled, clickable text.
package co.novemberfive.android.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;

/** An end of -1 means the end of the text. */
public class SpannableStringBuilder {
    private final Context context;
    private android.text.SpannableStringBuilder text;

    public SpannableStringBuilder(Context context, String text) {
        this.context = context;
        this.text = new android.text.SpannableStringBuilder(text);
    }

    public SpannableStringBuilder setSpan(Object what, int start, int end, int flags) {
        text.setSpan(what, start, end < 0 ? text.length() : end, flags);
        return this;
    }

    public SpannableStringBuilder append(SpannableStringBuilder other) {
        text.append(other.text);
        return this;
    }

    /** Appends a blank of dp width. */
    public SpannableStringBuilder appendPaddingDp(int dp) {
        final int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
        text.append(' ');
        return setSpan(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
                if (fm != null)
                    paint.getFontMetricsInt(fm);
                return width;
            }

            @Override
            public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        }, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SpannableStringBuilder underline(int start, int end) {
        return setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** size in the TypedValue unit (0 = px). */
    public SpannableStringBuilder textSize(int unit, int size, int start, int end) {
        int px = Math.round(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        return setSpan(new AbsoluteSizeSpan(px), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SpannableStringBuilder color(int color, int start, int end) {
        return setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Upper-cases the whole text, keeping its spans. */
    public SpannableStringBuilder toUpperCase() {
        char[] chars = new char[text.length()];
        text.getChars(0, chars.length, chars, 0);
        for (int i = 0; i < chars.length; i++)
            chars[i] = Character.toUpperCase(chars[i]);
        android.text.SpannableStringBuilder upper = new android.text.SpannableStringBuilder(new String(chars));
        TextUtils.copySpansFrom(text, 0, text.length(), Object.class, upper, 0);
        text = upper;
        return this;
    }

    /** typeface names a system font family. */
    public SpannableStringBuilder setTypeface(String typeface, int start, int end) {
        return setSpan(new TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public CharSequence build() {
        return text;
    }
}
