// Stand-in for TagTextView: a TextView that shows a tag, in its own size, colour and background, before the content.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class TagTextView extends TextView {

    private float tagTextSizeSp;
    private int tagTextColor;
    private int tagBackgroundRes;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagTextSize(float sizeSp) {
        tagTextSizeSp = sizeSp;
    }

    /** A colour string such as "#282828". */
    public void setTagTextColor(String color) {
        tagTextColor = Color.parseColor(color);
    }

    /** A drawable resource drawn behind the tag. */
    public void setTagsBackgroundStyle(@DrawableRes int drawableRes) {
        tagBackgroundRes = drawableRes;
    }

    /**
     * Shows the tag, styled by the setters above (every caller sets all three first and passes a
     * non-empty tag), followed by the content in the view's own style.
     */
    public void setSingleTagAndContent(String tag, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagTextSizeSp,
                getResources().getDisplayMetrics());
        Drawable background = getResources().getDrawable(tagBackgroundRes, getContext().getTheme());
        text.append(tag);
        text.setSpan(new TagSpan(size, tagTextColor, background,
                        getResources().getDisplayMetrics().density),
                0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(content == null ? "" : content);
        setText(text);
    }

    /** Draws the tag's text in its own paint over its background, with a little room around it. */
    private static class TagSpan extends ReplacementSpan {

        private final float textSize;
        private final int textColor;
        private final Drawable background;
        private final int padding;
        private final int gap;

        TagSpan(float textSize, int textColor, Drawable background, float density) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.background = background;
            this.padding = (int) (4 * density);
            this.gap = (int) (4 * density);
        }

        private Paint tagPaint(Paint base) {
            Paint paint = new Paint(base);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            return paint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tag = tagPaint(paint);
            if (fm != null) {
                Paint.FontMetricsInt base = paint.getFontMetricsInt();
                Paint.FontMetricsInt own = tag.getFontMetricsInt();
                fm.ascent = Math.min(base.ascent, own.ascent - padding);
                fm.top = Math.min(base.top, own.top - padding);
                fm.descent = Math.max(base.descent, own.descent + padding);
                fm.bottom = Math.max(base.bottom, own.bottom + padding);
            }
            return Math.round(tag.measureText(text, start, end)) + 2 * padding + gap;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Paint tag = tagPaint(paint);
            Paint.FontMetricsInt own = tag.getFontMetricsInt();
            int width = Math.round(tag.measureText(text, start, end)) + 2 * padding;
            background.setBounds((int) x, y + own.ascent - padding / 2, (int) x + width,
                    y + own.descent + padding / 2);
            background.draw(canvas);
            canvas.drawText(text, start, end, x + padding, y, tag);
        }
    }
}
