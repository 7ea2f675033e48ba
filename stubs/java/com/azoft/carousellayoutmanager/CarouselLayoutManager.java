/*
 * Lays out each item whose offset from the middle is within half the view's length plus one item,
 * spacing items by the first item's measured size. Scroll divided by that size gives the centred
 * item: with size 100, scroll 250 centres item 2.5. Scroll is clamped to [0, (count-1)*size]
 * unless circle is set, where distances wrap into [-count/2, count/2). Each new centred position
 * is posted to the selection listeners on the main looper.
 */
package com.azoft.carousellayoutmanager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the carousel library's layout manager, written for this project. Items stand in a
 * row (or column) around the centre, one item size apart; the scroll offset says which item is
 * centred. Each child gets the post-layout listener's transformation for its distance from the
 * centre in items, and the selection listeners hear each change of the centred adapter position.
 * With circle set, the row wraps around.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final boolean mCircle;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();
    private PostLayoutListener mPostLayoutListener;
    private int mItemSize;
    private int mScroll;
    private int mCenterPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circle) {
        mOrientation = orientation;
        mCircle = circle;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mSelectionListeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mCenterPosition = RecyclerView.NO_POSITION;
            return;
        }
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            mItemSize = Math.max(1, mOrientation == HORIZONTAL
                    ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first));
            recycler.recycleView(first);
        }
        if (!mCircle) {
            mScroll = Math.max(0, Math.min(mScroll, (getItemCount() - 1) * mItemSize));
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || mItemSize == 0) {
            return 0;
        }
        int target = mScroll + delta;
        if (!mCircle) {
            target = Math.max(0, Math.min(target, (getItemCount() - 1) * mItemSize));
        }
        int consumed = target - mScroll;
        mScroll = target;
        fill(recycler);
        return consumed;
    }

    /** The scroll that brings the item nearest the centre exactly into it. */
    int getOffsetToCenter() {
        if (mItemSize == 0) {
            return 0;
        }
        return Math.round((float) mScroll / mItemSize) * mItemSize - mScroll;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float centerItem = (float) mScroll / mItemSize;
        int extent = mOrientation == HORIZONTAL ? getWidth() : getHeight();
        for (int i = 0; i < count; i++) {
            float diff = i - centerItem;
            if (mCircle) {
                diff = ((diff % count) + count) % count;
                if (diff >= count / 2f) {
                    diff -= count;
                }
            }
            int offset = Math.round(diff * mItemSize);
            if (Math.abs(offset) > extent / 2 + mItemSize) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = (getWidth() - width) / 2 + offset;
                top = (getHeight() - height) / 2;
            } else {
                left = (getWidth() - width) / 2;
                top = (getHeight() - height) / 2 + offset;
            }
            layoutDecorated(child, left, top, left + width, top + height);
            if (mPostLayoutListener != null) {
                ItemTransformation transformation = mPostLayoutListener.transformChild(child, diff, mOrientation);
                child.setScaleX(transformation.mScaleX);
                child.setScaleY(transformation.mScaleY);
                child.setTranslationX(transformation.mTranslationX);
                child.setTranslationY(transformation.mTranslationY);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
        int center = Math.round(centerItem);
        center = mCircle ? ((center % count) + count) % count : Math.max(0, Math.min(center, count - 1));
        if (center != mCenterPosition) {
            mCenterPosition = center;
            final int selected = center;
            // Told after the layout pass, so that what the listeners change is measured again.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (OnCenterItemSelectionListener listener : mSelectionListeners) {
                        listener.onCenterItemChanged(selected);
                    }
                }
            });
        }
    }

    /** Gives each laid-out child its transformation for its distance from the centre in items. */
    public abstract static class PostLayoutListener {
        public abstract ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
