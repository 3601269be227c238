/*
 * Loads stations inside onCreateLoader: while MyMetro.stopNames is still null it creates the
 * database adapter, runs its version check and calls loadStations on the calling thread, then
 * returns null instead of a Loader. A non-null stopNames skips all of that. onLoadFinished closes
 * the activity's database adapter.
 */
package com.brineno.mymetro;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;

import app.metro.MetroDbAdapter;

/**
 * Loader callbacks that load the metro stations from the database.
 * */
class StopsLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final MyMetro metro;
    private String logTag;
    StopsLoaderCallbacks(MyMetro caller){
        metro = caller;
        logTag="Initialising";
    }
    @Override
    public void onLoadFinished(Loader loader, Object data) {

        Log.v(logTag,"Loading Finished");

        metro.stopDatabase.closeDatabase();
    }


    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        Log.v(logTag,
                " Loader :: Starting Loading");
        if(metro.stopNames == null){
            metro.stopDatabase= new MetroDbAdapter(
                    metro.getApplicationContext());
            metro.stopDatabase.checkDatabaseVersion();
            metro.loadStations();
        }
        return null;
    }
}
