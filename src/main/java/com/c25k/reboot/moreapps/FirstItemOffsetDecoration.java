/*
 * Gives the item at adapter position 0 a left inset of the given size and every other item no
 * inset, so only the first item is pushed inward.
 */
package com.c25k.reboot.moreapps;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FirstItemOffsetDecoration extends RecyclerView.ItemDecoration {
  private int mOffset;

  FirstItemOffsetDecoration(int offset) {
    mOffset = offset;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Resetting to zero for other items matters because the same Rect may carry values from
    // earlier calls.
    super.getItemOffsets(outRect, view, parent, state);
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.set(mOffset, 0, 0, 0);
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }
}
