package com.c25k.reboot.settings;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing pixels between the menu rows. The last of itemCount rows gets no space below it.
 */
public class MenuItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int itemCount;

    public MenuItemDecoration(int spacing, int itemCount) {
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) is a row being removed; it keeps no offset.
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            outRect.bottom = spacing;
        }
    }
}
