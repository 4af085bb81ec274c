// Stand-in for MagicIndicator: a line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is exactly setLineWidth wide, centred under its title: the only mode the app uses. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<Rect> titleBounds = new ArrayList<>();
    private float yOffset;
    private float lineWidth;
    private float lineHeight;
    private int color;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    /** The app only asks for MODE_EXACTLY, which is how the line is always drawn. */
    public void setMode(int mode) {
    }

    /** Distance in pixels between the line and the bottom edge. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** The line's width in pixels. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** The line's colour; the app passes exactly one. */
    public void setColors(Integer... colors) {
        color = colors[0];
        invalidate();
    }

    @Override
    public void onTitleBoundsChanged(List<Rect> bounds) {
        titleBounds.clear();
        titleBounds.addAll(bounds);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A jump without scroll events still moves the line.
        if (positionOffset == 0f) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(position, titleBounds.size() - 1));
        Rect current = titleBounds.get(index);
        Rect next = titleBounds.get(Math.min(index + 1, titleBounds.size() - 1));
        float centre = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        float bottom = getHeight() - yOffset;
        line.set(centre - lineWidth / 2, bottom - lineHeight, centre + lineWidth / 2, bottom);
        paint.setColor(color);
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
