/*
 * Stand-in for the shimmer RecyclerView library (com.cooltechworks:shimmerrecyclerview). No
 * package registry serves a build of it for AndroidX. This file was written for this app and
 * has only the members the app calls.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can show loading placeholders in place of its adapter. The stand-in's
 * placeholders are a few plain grey rows, not animated.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 5;
    private static final int PLACEHOLDER_HEIGHT_DP = 72;
    private static final int PLACEHOLDER_MARGIN_DP = 8;
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    private boolean shimmering;
    /** While shimmering: the adapter that hideShimmerAdapter puts back. */
    @SuppressWarnings("rawtypes")
    private Adapter realAdapter;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Remembers the current adapter and shows placeholder rows in its place. If the
     * placeholder is already showing, nothing changes.
     */
    public void showShimmerAdapter() {
        if (shimmering) {
            return;
        }
        realAdapter = getAdapter();
        shimmering = true;
        super.setAdapter(new PlaceholderAdapter());
    }

    /**
     * Puts the real adapter back: the one remembered by showShimmerAdapter, or the one last
     * passed to setAdapter while the placeholder was showing. If the placeholder is not
     * showing, nothing changes.
     */
    public void hideShimmerAdapter() {
        if (!shimmering) {
            return;
        }
        shimmering = false;
        Adapter<?> adapter = realAdapter;
        realAdapter = null;
        super.setAdapter(adapter);
    }

    /** While the placeholder is showing, the adapter is kept until hideShimmerAdapter. */
    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(Adapter adapter) {
        if (shimmering) {
            realAdapter = adapter;
        } else {
            super.setAdapter(adapter);
        }
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            int margin = Math.round(PLACEHOLDER_MARGIN_DP * density);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(PLACEHOLDER_HEIGHT_DP * density));
            params.setMargins(margin, margin, margin, margin);
            View row = new View(parent.getContext());
            row.setLayoutParams(params);
            row.setBackgroundColor(PLACEHOLDER_COLOR);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
