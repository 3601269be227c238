/*
 * Handles both buttons of the route search form, told apart by view id. The image button launches
 * StationList with the stop names and, by which text field has focus, SELECT_SOURCE or
 * SELECT_DESTINATION as SELECT_TYPE; with neither focused that extra is left out. It starts
 * through the fragment with REQUEST_PICK_STATION, so the result returns to
 * RouteSearchFragment.onActivityResult. The search button calls searchRoute.
 */
package com.brineno.mymetro;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brineno.mymetro.list.StationList;

class SearchClickListener implements View.OnClickListener {
    final RouteSearchFragment fragment;

    SearchClickListener(RouteSearchFragment caller) {
        fragment = caller;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imageButton:
                Log.v("SEARCHFRAG", "onCLICK ");
                Log.v("SEARCHFRAG", "onCLICKb " + fragment.stops.length);
                intent = new Intent(fragment.getActivity(), StationList.class);
                intent.putExtra("STOPS_LIST", fragment.stops);
                Log.v("SEARCH ", "  isFocus SRC " + fragment.sourceText.isFocused() + "   " + fragment.destinationText.isFocused());
                if (fragment.sourceText.isFocused()) {
                    intent.putExtra("SELECT_TYPE", MyMetro.SELECT_SOURCE);
                    Log.v("SEARCH ", ":: txtSrc focus ");
                } else if (fragment.destinationText.isFocused()) {
                    intent.putExtra("SELECT_TYPE", MyMetro.SELECT_DESTINATION);
                }
                fragment.startActivityForResult(intent, MyMetro.REQUEST_PICK_STATION);
                break;
            case R.id.btn_route_search:
                fragment.searchRoute();
                break;
        }
    }
}
