/*
 * Collapses or expands a place card's lower section on each click by animating its height over 500
 * ms. The toggled flag is a one-element array made by the caller, so the state lives outside this
 * listener and is flipped here after each animation starts.
 */
package com.brineno.mymetro;

import android.util.Log;
import android.view.View;

import com.brineno.animation.ExpandCollapseAnimation;

class LowPartClickListener implements View.OnClickListener {


        final TouristFragment fragment;
        final View lowPart;
        final boolean[] toggled;
        int startHeight;
        int endHeight;
        int lowPartHeight;


            LowPartClickListener(TouristFragment fragment, View lowPart, boolean[] toggled){
            super();
            this.fragment = fragment;
            this.lowPart = lowPart;
            this.toggled = toggled;

            startHeight = 0;
            endHeight = 0;
            // Usually 0 at construction, before layout; onClick replaces it once a height above 1
            // is seen.
            lowPartHeight = lowPart.getHeight();


        }

            @Override
            public void onClick(View view) {

                Log.v(fragment.logTag, "  ANIMATION :: onClick :: lowPart Height " + lowPart.getHeight() +  "   " + lowPartHeight);
                if (lowPart.getHeight() > 1) lowPartHeight = lowPart.getHeight();

                // With toggled false the section shrinks from its full height to 1 pixel; with
                // true it grows from 1 back to that height.
                if (!toggled[0]) {
                    startHeight = lowPartHeight;
                    endHeight = 1;
                } else {
                    endHeight = lowPartHeight;
                    startHeight = 1;
                }

                Log.v(fragment.logTag, "  ANIMATION :: onClick :: start " +startHeight + " end " + endHeight);

                ExpandCollapseAnimation expandAni = new ExpandCollapseAnimation(lowPart, startHeight, endHeight);
                expandAni.setDuration(500);
                lowPart.startAnimation(expandAni);

                toggled[0] = !toggled[0];
            }
        }
