/*
 * Shows tourist attractions as a stack of cards in a RelativeLayout. onCreateView opens the metro
 * database, queries attractions and adds one card per row, each built by CardLoadTask from the
 * cursor's current row, then closes cursor and database. Each card folds its lower part on click,
 * and its location icon opens the map. Cards and ads get increasing view ids so each sits below
 * the previous one.
 */
package com.brineno.mymetro;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.metro.MetroDbAdapter;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class TouristFragment extends  Fragment {

    String logTag = "Tourist";
    private MetroDbAdapter placesDb;
    /**
     * Maps an image name to its drawable id so repeated names skip getIdentifier.
     */
    private HashMap<String,Integer> iconCache;
    private Typeface hindiFont;
    private View rootView;

    /**
     * Returns null when the database does not open; the adapter stays in placesDb so it can be
     * closed later.
     */
    private Cursor loadPlaces() {
        placesDb =  new MetroDbAdapter(getContext());
        Cursor places = null;
        if(placesDb.openDatabase()!=null) places = placesDb.queryAttractions();
        return places;
    }

    private int drawableIdFor(String name){
       return getResources().getIdentifier(name, "drawable", getContext().getApplicationContext().getPackageName());
    }

    private void addPlaceCards(Cursor places) throws InterruptedException, ExecutionException {
        int lastId=0;
        // Each card reads whatever row the cursor is on, so it starts at the first row and
        // moveToNext advances it at the end of each pass.
        places.moveToFirst();

        RelativeLayout parentView = (RelativeLayout) rootView.findViewById(R.id.near_stn_main);

        Log.v(logTag, " Places Count " +places.getCount());

        // One card for each row.
        for (int i = 0; i < places.getCount(); i++) {


            Log.v(logTag, " Adding cardV values  " + lastId);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            // Example: the first card sits below id 0, which anchors nothing, and gets id 1; the
            // ad after it gets id 2; the next card sits below 2 and gets id 3.
            params.addRule(RelativeLayout.BELOW, lastId);
            ++lastId;

            // get() waits for the task, so cards are added in order and the cursor does not move
            // while a card reads it.
            CardView placeCard = new CardLoadTask(this).execute(places).get();

            placeCard.setId(lastId);
            placeCard.setLayoutParams(params);
            parentView.addView(placeCard);

            // An ad is inserted after every seventh card, starting with the first
            if(i%7==0){
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                adParams.addRule(RelativeLayout.BELOW,lastId);
                ++lastId;
                parentView.addView(AdFactory.createAdView(this.getContext(), adParams,lastId));

                Log.v(logTag, " Adding ad " + i);

            }
            places.moveToNext();

        }
    }

    /**
     * Reads columns 1 to 9 of the current row into a tourist_block card; the icon is found by a
     * name derived from the place name.
     */
    CardView buildPlaceCard(Cursor places) {
        String name = places.getString(1);
        String hindi = places.getString(2);
        String imageFile = places.getString(3);
        String stn = places.getString(4);
        String dis = places.getString(5);
        String addr = places.getString(6);
        String desc = places.getString(7);
        float lat = places.getFloat(8);
        float longt = places.getFloat(9);

        CardView placeCard = (CardView) LayoutInflater.from(getContext()).inflate(R.layout.tourist_block, null);

        ((TextView) placeCard.findViewById(R.id.txt_place_name)).setText(name);
        if(!SdkUtils.isJellyBeanOrLater())((TextView) placeCard.findViewById(R.id.txt_place_name_hindi)).setTypeface(hindiFont);
        ((TextView) placeCard.findViewById(R.id.txt_place_name_hindi)).setText(hindi);
        ((TextView) placeCard.findViewById(R.id.txt_place_addr)).setText(addr);
        ((TextView) placeCard.findViewById(R.id.txt_tour_desc)).setText(desc);
        ((TextView) placeCard.findViewById(R.id.txt_st_dis)).setText(dis + " km from " + stn);

        // Example: "Lotus & Garden's" becomes "lotus_gardens"; the same string is passed to the
        // map as NAME.
        final String imgName =  name.toLowerCase(Locale.US).replace(" ", "").replace("&","_").replace("'","");

        Integer cachedDrawable = iconCache.get(imgName);
        if(cachedDrawable == null) {
            cachedDrawable = drawableIdFor(imgName);
            iconCache.put(imgName,cachedDrawable);
        }

        placeCard.findViewById(R.id.img_place).setBackgroundResource(cachedDrawable);

        final View lowPart = placeCard.findViewById(R.id.low);
        // One-element array so LowPartClickListener can flip this card's state.
        final boolean[]  toggled = {false};



        Log.v(logTag, "  ANIMATION :: onClick :: lowPart Height " + lowPart.getHeight());
        placeCard.setOnClickListener(new LowPartClickListener(this,lowPart,toggled));

        placeCard.findViewById(R.id.img_place_loc).setOnClickListener(new MapLaunchListener(this,lat,longt,imgName,dis,stn));
        return placeCard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.scroll_view, null);
        iconCache = new HashMap<String, Integer>();

        // Used for Hindi text before Jelly Bean.
        hindiFont = Typeface.createFromAsset(getResources().getAssets(), "DroidSansDevanagari-Regular.ttf");



            Cursor places = loadPlaces();
            // With no database there are no places to show.
            if (places == null) return rootView;
            try {

                addPlaceCards(places);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

        // The cards hold copies of the rows, so the cursor and the database can go.
        places.close();
        placesDb.closeDatabase();

        return rootView;
    }



}
