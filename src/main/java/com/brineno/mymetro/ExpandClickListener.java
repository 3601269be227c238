/*
 * Toggles a RouteInfoCard's stop list on each click: the arrow icon is rotated and the list's
 * height is animated between zero and its last known height. The card's listVisible flag records
 * the state that both animations read.
 */
package com.brineno.mymetro;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brineno.animation.ExpandCollapseAnimation;

class ExpandClickListener implements View.OnClickListener{
        final RouteInfoCard card;
        final RouteSearchFragment fragment;
        final ImageView expandImage;

        ExpandClickListener(RouteInfoCard card, RouteSearchFragment fragment,ImageView expandImage){
            super();
            this.card = card;
            this.fragment = fragment;
            this.expandImage = expandImage;
        }

        @Override
        public void onClick(View v) {

            expandImage.startAnimation(card.createExpandAnimation(expandImage));


            Log.v("ANIMATION ", " list Height " + card.routeList.getHeight() + "  " + card.routeList.getWidth());

            // A collapsed list measures 0, so the last nonzero height is kept in fullHeight and
            // reused when expanding.
            if (card.routeList.getHeight() != 0) card.fullHeight = card.routeList.getHeight();
            ExpandCollapseAnimation expandAni = new ExpandCollapseAnimation(card.routeList, card.fullHeight, 0);

            if (!card.listVisible) {
                Log.v("ANIMATION", " ListVis " + card.listVisible);
                expandAni = new ExpandCollapseAnimation(card.routeList, 0, card.fullHeight);
            }
            expandAni.setDuration(200);
            card.routeList.startAnimation(expandAni);
            // Flipped only after both animations are built, since createExpandAnimation and the
            // branch above read the old value.
            card.listVisible = !card.listVisible;



        }
    }
