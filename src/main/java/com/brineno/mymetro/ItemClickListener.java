/*
 * Holds the MyMetro activity passed in and is set as the drawer list's item click listener next to
 * ChildClickListener, which handles child taps.
 */
package com.brineno.mymetro;

import android.view.View;
import android.widget.AdapterView;

/**
 * Navigation drawer click listener; ignores clicks.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final MyMetro myMetro;

    ItemClickListener(MyMetro caller) {
        myMetro = caller;
    }

    @Override

    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
    }
}
