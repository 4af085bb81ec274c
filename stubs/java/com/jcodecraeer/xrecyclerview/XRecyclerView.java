// Stand-in for XRecyclerView: a RecyclerView whose pull down at the top calls onRefresh and whose scroll to the last item calls onLoadMore.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pullDistance;
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float topY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pullDistance = 60 * density;
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** This stand-in shows its state as a text line, so the progress style is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** This stand-in shows its state as a text line, so the progress style is not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        refreshing = false;
        setTranslationY(0);
        invalidate();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        invalidate();
    }

    /** With true, reaching the end no longer calls onLoadMore and shows "没有更多了". */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                topY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScrollVertically(-1) || refreshing) {
                    // The pull is measured from where the list last reached its top.
                    topY = ev.getRawY();
                } else if (loadingListener != null) {
                    setTranslationY(Math.max(0, Math.min(pullDistance, (ev.getRawY() - topY) / 2)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!refreshing && loadingListener != null && !canScrollVertically(-1)
                        && ev.getRawY() - topY >= pullDistance) {
                    refreshing = true;
                    noMore = false;
                    invalidate();
                    loadingListener.onRefresh();
                }
                if (!refreshing) {
                    setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    setTranslationY(0);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || noMore
                || refreshing) {
            return;
        }
        // The app's lists all use a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.getItemCount() > 0 && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loadingMore = true;
            invalidate();
            loadingListener.onLoadMore();
        }
    }

    /**
     * Unlike XRecyclerView, which adds a refresh header and a load-more footer to the list as
     * extra item views, this stub paints its state as text over the list. The refresh text sits
     * near the top while the list stays shifted down. The load-more or no-more text sits near the
     * bottom, and the no-more text appears only once the list cannot scroll further down.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float x = getWidth() / 2f;
        if (refreshing) {
            canvas.drawText("正在刷新...", x, labelPaint.getTextSize() * 1.5f, labelPaint);
        }
        if (loadingMore || (noMore && !canScrollVertically(1))) {
            canvas.drawText(loadingMore ? "正在加载..." : "没有更多了", x,
                    getHeight() - labelPaint.getTextSize() * 0.8f, labelPaint);
        }
    }
}
