/*
 * Feeds the drawer's ExpandableListView from two inputs owned by MyMetro: headers, whose index is
 * the group position, and items, mapping each header string to its list of child labels. Group and
 * child rows both use list_row and set its one text view; child rows reuse convertView while group
 * rows are inflated afresh on each call. The list and map are read live on every call rather than
 * copied.
 */
package com.brineno.mymetro;

import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  Custom View for Navigation drawer
 * */

class NavigationAdapter  extends BaseExpandableListAdapter {

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getChild(int parentPosition, int childPosition) {
        // Children are looked up by header string, so two groups with equal headers share one
        // child list.
        return ((List)items.get(headers.get(parentPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int parentPosition, int childPosition) {
        // Every child in a group returns the group's position as its id.
        return parentPosition;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflates list_row only when no recycled row is offered; a recycled row just gets its
        // text replaced.
        if(convertView==null){

            LayoutInflater inflater = LayoutInflater.from( metro.getApplication());
            convertView = inflater.inflate(R.layout.list_row, null);
        }
        TextView txtView=(TextView)convertView.findViewById(R.id.txt_list_row_name);
        txtView.setText((CharSequence)((List)items.get(headers.get(parentPosition))).get(childPosition));

        Log.v("LIST", "CHILD  "+convertView);
        return convertView;
    }

    @Override
    public int getChildrenCount(int parentPosition) {
        return ((List)items.get(headers.get(parentPosition))).size();
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from( metro.getApplication());
        convertView = inflater.inflate(R.layout.list_row, null);

        TextView txtView=(TextView)convertView.findViewById(R.id.txt_list_row_name);
        txtView.setText((CharSequence)headers.get(groupPosition));
        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }
    /**
     * Observers are not kept, so registered views get no change callbacks from this adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }


    final MyMetro metro;
    private final ArrayList headers;
    private final HashMap items;
    private final int groupType,childType;

    /**
     * Keeps the given list and map themselves, so later changes MyMetro makes to them show up in
     * later adapter calls.
     */
    public NavigationAdapter(MyMetro caller, HashMap navItems,
                                ArrayList headers ){

        metro=caller;
        groupType=0;
        childType=1;
        this.headers=headers;
        this.items=navItems;

    }

}
