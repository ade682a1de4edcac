/*
 * ArrayAdapter inflates app_list_row and writes titles[position] into R.id.title; getView then
 * adds the icon from iconIds at the same position.
 */
package com.soltevel.psc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Rows of the related apps list: the row at a position shows the title and the icon found at that
 * position of the two arrays.
 */
public class AppListAdapter extends ArrayAdapter<String> {

    private final Integer[] iconIds;

    public AppListAdapter(Activity context, String[] titles, Integer[] iconIds) {
        super(context, R.layout.app_list_row, R.id.title, titles);
        this.iconIds = iconIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused convertView still shows its old icon, so the icon is set on every call; iconIds
        // must be at least as long as titles.
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(iconIds[position]);
        return row;
    }
}
