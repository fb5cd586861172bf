// Stands in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): the gravity of an item inside its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
