/*
 * Builds a card summarising one metro route from an ordered list of stops. The header shows the
 * end stops, stop count, fare, interchange count and total minutes, and one row per stop goes into
 * routeList. The fare and per-stop minutes come from the owning RouteSearchFragment. Line colours
 * are resolved stop by stop, and switchCount rises where the line changes, which also decides
 * which rows show interchange details. ExpandClickListener shares fullHeight and listVisible with
 * this card to animate the list.
 */
package com.brineno.mymetro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import route.RouteStop;

import java.util.ArrayList;
import java.util.Locale;

class RouteInfoCard extends CardView {
        ViewGroup routeList;
        private View info;
        private int viewWidth;
        private int viewHeight;
        final RouteSearchFragment fragment;
        private  int lastHeight =0;
        /**
         * Last nonzero height of routeList, written by ExpandClickListener; 0 until the first
         * click.
         */
        int fullHeight = 0;
        /**
         * Number of line changes on the route; populateStops compares it before and after
         * resolveLineColor to spot a new interchange.
         */
        int switchCount =0;
        /**
         * True while the stop list is expanded; the rotation direction and the height animation
         * both depend on it.
         */
        boolean listVisible =true;



        public RouteInfoCard(RouteSearchFragment fragment, Context context, ArrayList<RouteStop> routeStops  ) {
            super(context);
            this.fragment = fragment;

            // With this card as root the header layout is attached to the card, and the card
            // itself is returned.
            info = View.inflate(context, R.layout.routeinfoheader, this);

            routeList = (ViewGroup)info.findViewById(R.id.route_list);

            // Index 0 and size()-1 are read, so the list needs at least one stop; with a single
            // stop both ends are the same.
            RouteStop start = routeStops.get(0);

            String from = start.getName();
            String from_hindi = start.getHindiName();
            String startStr = start.getCode();

            TextView fromTxt = (TextView) info.findViewById(R.id.txtFrom);
            fromTxt.setText(from);

            // Before Jelly Bean the fragment's typeface is set on the Hindi text views; later
            // versions keep the default font.
            if(!SdkUtils.isJellyBeanOrLater()) ((TextView) info.findViewById(R.id.txtfromH)).setTypeface(fragment.typeface);
            TextView fromHTxt = (TextView) info.findViewById(R.id.txtfromH);
            fromHTxt.setText(from_hindi);


            RouteStop end = routeStops.get(routeStops.size() - 1);

            String to = end.getName();
            String to_hindi = end.getHindiName();
            String endStr = end.getCode();

            TextView toTxt = (TextView) info.findViewById(R.id.txtTo);
            toTxt.setText(to);

            if(!SdkUtils.isJellyBeanOrLater())((TextView) info.findViewById(R.id.txtToH)).setTypeface(fragment.typeface);
            TextView toHTxt = (TextView) info.findViewById(R.id.txtToH);
            toHTxt.setText(to_hindi);

            TextView stopsText = ((TextView) info.findViewById(R.id.txtStops));
            stopsText.setText(String.valueOf(routeStops.size()));

            TextView fareTxt = ((TextView) info.findViewById(R.id.txtFare));
            // Fare is looked up by the codes of the first and last stops.
            fareTxt.setText(String.valueOf(fragment.fareBetween(startStr, endStr)));

            populateStops(info,routeStops);




            Log.v("ANIMATION ","LIST VIEW:: full height " + fullHeight);
            final ImageView expandImage = (ImageView) info.findViewById(R.id.img_expand);
            expandImage.setOnClickListener(new ExpandClickListener(this,fragment,expandImage));

        }


        private String resolveLineColor (RouteStop curr, RouteStop pre, RouteStop post){

            String lineColor = curr.getLineColor();
            if(curr.getJunctionFlag() ==1) {
                Log.v("GETSTCOLOR :: ","Path " + curr.getName() + " post " + post.getLineId() + " pre " + pre.getLineId() );
                if(post.getLineId() !=pre.getLineId() ) {

                    switchCount++;
                    Log.v("GETSTCOLOR ", "Incrementing switch " + switchCount);
                }
                lineColor = post.getLineColor() ;
            }

            return lineColor;

        }

        /**
         * Inflates one row per stop with names, a line-coloured strip image and cumulative
         * minutes, then writes total switches and minutes into the header. The running ETA
         * includes the first stop's minutes, though that row shows no time.
         */
        private void populateStops(View info, ArrayList<RouteStop> routeStops) {
            View row = null;
            int eta=0;

            int prevSwitch=0;
            for (int i = 0; i < routeStops.size(); i++) {


                RouteStop currStop = routeStops.get(i);
                String currName = currStop.getName();
                String currHindi = currStop.getHindiName();

                row = View.inflate(fragment.getContext().getApplicationContext(),  R.layout.list_row_route_junction, null);
                TextView stnName = (TextView) row.findViewById(R.id.txt_list_row_name);
                stnName.setText(currName);

                TextView hindiStnName = (TextView) row.findViewById(R.id.txt_list_row_name_hindi);

                if(!SdkUtils.isJellyBeanOrLater()){
                    hindiStnName.setTypeface(fragment.typeface);}
                hindiStnName.setText(currHindi);

                String lineColor = currStop.getLineColor();

                // Only inner stops have both neighbours; the first and last stops keep their own
                // colour and never count as interchanges.
                if( (i>0) & (i < routeStops.size()-1)) {
                    RouteStop preStop = routeStops.get(i-1);
                    RouteStop postStop = routeStops.get(i+1);

                    lineColor = resolveLineColor(currStop, preStop, postStop);

                    // A changed switchCount marks this stop as a new interchange, so the junction
                    // lines are shown with the new colour and the direction from interchangeFor.
                    if(prevSwitch !=  switchCount) {

                        ((TextView) row.findViewById(R.id.txt_junction_to)).setText(lineColor);
                        ((TextView) row.findViewById(R.id.txt_junction_towards)).setText(fragment.interchangeFor(currStop,postStop));
                        row.findViewById(R.id.row_juncton_one).setVisibility(View.VISIBLE);
                        row.findViewById(R.id.row_juncton_two).setVisibility(View.VISIBLE);

                    }
                    prevSwitch = switchCount ;

                }



                // The drawable is named after the colour, e.g. "Blue" looks up "blue_line".
                String imgName = lineColor.toLowerCase(Locale.US)+"_line";

                int id = getResources().getIdentifier(imgName, "drawable", fragment.getContext().getApplicationInfo().packageName);




                Drawable img = getResources().getDrawable(id);

                ImageView stLineImg = (ImageView) row.findViewById(R.id.img_st_line);

                // setBackground exists from Jelly Bean on; older versions use
                // setBackgroundDrawable.
                if(SdkUtils.isJellyBeanOrLater()){
                    stLineImg.setBackground(img);
                }else{
                    stLineImg.setBackgroundDrawable(img);
                }



                Log.v("IMG ", " id " + id + " switchcount " + switchCount + "  "+row.getHeight());

                // Example: stops worth 2, 3 and 2 minutes show ~5 and ~7 on the second and third
                // rows and a total of 7.
                eta = eta + fragment.travelMinutes(currStop.getCode());

                if(i>0) ((TextView) row.findViewById(R.id.txt_eta)).setText(" ~" + eta + " min. ");
                routeList.addView(row);
            }

            ((TextView) info.findViewById(R.id.txtSwitch)).setText(String.valueOf(switchCount));
            ((TextView) info.findViewById(R.id.txtTime)).setText(String.valueOf(eta));

            Log.v(" HEIGHT ", " row_height :" + routeList.getHeight() + "   " + routeList.getLayoutParams().height + "  " + row.getLayoutParams().height);
        }



        /**
         * Rotates the view about its centre over 200 ms: 0 to 90 degrees while the list is shown,
         * 90 back to 0 while hidden. Fill after keeps the icon at its end angle.
         */
        public Animation createExpandAnimation(View view){
            float midX = view.getWidth()/2;
            float midY = view.getHeight()/2;

            RotateAnimation rotation = new RotateAnimation(0.0f, 90.0f, midX, midY);
            if(!listVisible) rotation = new RotateAnimation(90.0f, 0.0f, midX, midY);
            rotation.setFillAfter(true);
            rotation.setFillEnabled(true);
            rotation.setDuration(200);
            rotation.setFillBefore(true);

            return rotation;

        }


        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            viewWidth = w;
            viewHeight = h;

            super.onSizeChanged(w, h, oldw, oldh);

        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            Log.v("Height", " onWindowsFocusCha " + routeList.getHeight());
        }



    }
