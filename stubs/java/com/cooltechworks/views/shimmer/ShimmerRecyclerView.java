// Stand-in for ShimmerRecyclerView (com.cooltechworks): a RecyclerView that shows grey placeholder rows while loading.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    private static final int DEMO_CHILD_COUNT = 10;
    private static final int DEMO_ROW_DP = 80;

    private Adapter mActualAdapter;
    private boolean mShimmerShown;
    private final Adapter<ViewHolder> mShimmerAdapter = new Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int height = (int) (DEMO_ROW_DP * getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.setMargins(height / 5, height / 10, height / 5, height / 10);
            row.setLayoutParams(lp);
            // The rows are flat grey blocks with no shimmer animation, unlike the library, which
            // draws its demo layout with an animated shimmer.
            row.setBackgroundColor(Color.parseColor("#EEEEEE"));
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return DEMO_CHILD_COUNT;
        }
    };

    public ShimmerRecyclerView(Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // No XML attributes are read here; the library's view reads its demo layout, child count
        // and shimmer settings from them, while this stub always shows ten rows.
        super(context, attrs, defStyle);
    }

    /** Shows the placeholder rows in place of the adapter set on this list. */
    public void showShimmerAdapter() {
        mShimmerShown = true;
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        super.setAdapter(mShimmerAdapter);
    }

    /** Puts the adapter set on this list back in place of the placeholder rows. */
    public void hideShimmerAdapter() {
        mShimmerShown = false;
        super.setAdapter(mActualAdapter);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mActualAdapter = adapter;
        if (!mShimmerShown) {
            super.setAdapter(adapter);
        }
    }
}
