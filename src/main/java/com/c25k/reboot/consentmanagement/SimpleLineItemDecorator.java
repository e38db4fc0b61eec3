/*
 * getItemOffsets reserves a gap under each row, and onDrawOver paints the divider into that gap.
 * Both methods apply the same test, skipping the last adapter position and rows with no position,
 * so the gap and the line always match.
 */
package com.c25k.reboot.consentmanagement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;

/**
 * Draws a thin line (drawable line_divider) under every row of a vertical list but the last.
 */
public class SimpleLineItemDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public SimpleLineItemDecorator(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getDrawable may return null. In that case rows get no gap and nothing is drawn.
        if (divider == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a gap; position 4 and rows with NO_POSITION do not.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // At least 1 px, since getIntrinsicHeight returns -1 for a drawable with no intrinsic
            // size.
            outRect.bottom = Math.max(divider.getIntrinsicHeight(), 1);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int lineHeight = Math.max(divider.getIntrinsicHeight(), 1);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts the line just below the row's margin, where getItemOffsets left the gap.
            // Adding translationY makes the line move with an animating row.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + lineHeight);
            divider.draw(canvas);
        }
    }
}
