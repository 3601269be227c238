/*
 * Forwards a tap on a drawer child row to MyMetro.selectItem with its group and child positions,
 * and returns true so the click counts as handled.
 */
package com.brineno.mymetro;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final MyMetro metro;

    ChildClickListener(MyMetro caller) {
        metro = caller;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        metro.selectItem(groupPosition, childPosition);
        return true;
    }
}
