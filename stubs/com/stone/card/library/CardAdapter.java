// Stands in for android-card-slide-panel's CardAdapter (com.stone.card.library): the cards a CardSlidePanel shows.
package com.stone.card.library;

import android.graphics.Rect;
import android.view.View;

public abstract class CardAdapter {
    CardSlidePanel panel;

    public abstract int getLayoutId();

    public abstract int getCount();

    public abstract void bindView(View view, int index);

    public abstract Object getItem(int index);

    /** The part of a card, in the panel's coordinates, where a drag may start. */
    public abstract Rect obtainDraggableArea(View view);

    public void notifyDataSetChanged() {
        if (panel != null) panel.refresh();
    }
}
