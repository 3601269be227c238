package com.brineno.mymetro;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Holds MyMetro so it can reset the action bar title and rebuild the options menu. MyMetro builds
 * it with a null toolbar.
 */
class DrawerToggle extends ActionBarDrawerToggle {
    final MyMetro metro;

    DrawerToggle(MyMetro caller, Activity activity, final DrawerLayout drawerLayout,
                 Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        metro = caller;
    }

    /** Called when a drawer has settled in a completely open state. */
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // metro.title is the activity title captured in onCreate.
        metro.getActionBar().setTitle(metro.title);
        // triggers onPrepareOptionsMenu()
        metro.invalidateOptionsMenu();
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
    }

    /** Called when a drawer has settled in a completely closed state. */
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        metro.invalidateOptionsMenu();
    }
}
