/*
 * Builds one place card in an AsyncTask by passing the cursor, at its current row, to
 * TouristFragment.buildPlaceCard.
 */
package com.brineno.mymetro;

import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;

class CardLoadTask extends AsyncTask<Cursor, Integer, CardView> {
    final TouristFragment fragment;

    CardLoadTask(TouristFragment fragment){
        super();
        this.fragment = fragment;
    }

     protected CardView loadCard(Cursor... places) {

        // Only the first cursor argument is read; any others are ignored.
        return fragment.buildPlaceCard(places[0]);
    }

    @Override
    protected CardView doInBackground(Cursor... places) {
        return loadCard(places);
    }


}
