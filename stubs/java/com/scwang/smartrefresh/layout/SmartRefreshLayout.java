// Stand-in for SmartRefreshLayout 1.1: a layout around one content view; a pull down at its top calls onRefresh, a pull up at its end calls onLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private float dragRate = 0.5f;
    private int headerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean pullingDown;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(50);
        header = makeLabel(context, "下拉刷新");
        footer = makeLabel(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView makeLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.GRAY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setText(text);
        return label;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Ratio of the header's movement to the finger's movement during a pull. */
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    /** Height in dp that a pull must reach before release starts a refresh (or a load-more). */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    state = IDLE;
                    header.setText("下拉刷新");
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING) {
                    state = IDLE;
                    footer.setText("上拉加载更多");
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** The one child from the layout XML (a RecyclerView), added after the header and the footer. */
    private View content() {
        return getChildAt(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
        int labelWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int labelHeight = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
        header.measure(labelWidth, labelHeight);
        footer.measure(labelWidth, labelHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        View content = content();
        int contentBottom = top + content.getMeasuredHeight();
        content.layout(left, top, left + content.getMeasuredWidth(), contentBottom);
        header.layout(left, top - headerHeight, right, top);
        footer.layout(left, contentBottom, right, contentBottom + headerHeight);
        applyOffset(offset);
    }

    private void applyOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                super.dispatchTouchEvent(ev);
                // Claim the gesture even when the content does not, so the pull's moves arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == IDLE && isEnabled()) {
                    float dy = ev.getY() - downY;
                    View content = content();
                    if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                        startDrag(ev, true);
                    } else if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
                        startDrag(ev, false);
                    }
                }
                if (dragging) {
                    float moved = (ev.getY() - dragStartY) * dragRate;
                    int max = headerHeight * 2;
                    int value = pullingDown ? (int) Math.max(0, Math.min(max, moved))
                            : (int) Math.min(0, Math.max(-max, moved));
                    applyOffset(value);
                    TextView label = pullingDown ? header : footer;
                    boolean enough = Math.abs(value) >= headerHeight;
                    label.setText(pullingDown ? (enough ? "释放立即刷新" : "下拉刷新")
                            : (enough ? "释放立即加载" : "上拉加载更多"));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev, boolean down) {
        dragging = true;
        pullingDown = down;
        dragStartY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
        // The content loses the gesture from here on.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release(boolean released) {
        boolean enough = released && Math.abs(offset) >= headerHeight;
        if (enough && pullingDown && refreshListener != null) {
            state = REFRESHING;
            header.setText("正在刷新...");
            animateTo(headerHeight);
            refreshListener.onRefresh(this);
        } else if (enough && !pullingDown && loadMoreListener != null) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-headerHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            header.setText("下拉刷新");
            footer.setText("上拉加载更多");
            animateTo(0);
        }
    }
}
