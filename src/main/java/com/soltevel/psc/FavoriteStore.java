/*
 * Persists favorites as one JSON array string under a single preferences key. removeFavorite reads
 * the whole list through getFavorites, drops one entry and rewrites the whole array, so the order
 * of the rest survives.
 */
package com.soltevel.psc;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favorite Q/A strings, in their order, as one JSON array in the app's
 * SharedPreferences.
 */
public class FavoriteStore {

    public static final String PREFS_NAME = "favorites";
    public static final String FAVORITES = "favorites";

    // Stored favorites in their order, or null when none is stored.
    public List<String> getFavorites(Context context) {
        String stored = prefs(context).getString(FAVORITES, null);
        if (stored == null) return null;
        try {
            JSONArray array = new JSONArray(stored);
            List<String> favorites = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++)
                favorites.add(array.getString(i));
            return favorites;
        } catch (JSONException e) {
            return null;
        }
    }

    public void removeFavorite(Context context, String favorite) {
        List<String> favorites = getFavorites(context);
        // With nothing stored, or with an unreadable value, nothing is written.
        if (favorites == null) return;
        // List.remove drops only the first equal entry, so from two equal favorites one stays; an
        // absent entry still leads to a rewrite of the unchanged list.
        favorites.remove(favorite);
        prefs(context).edit().putString(FAVORITES, new JSONArray(favorites).toString()).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
