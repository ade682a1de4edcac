/*
 * Tests FavoriteList by seeding the favorites preference with a raw JSON string, starting the
 * activity and reading the rows back from the ListView's adapter. Options.noAds is static and
 * outlives a test, so it is switched back on after each one.
 */
package com.soltevel.psc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {

    /**
     * commit writes synchronously, so the value is in place before the next activity is set up.
     */
    private static void store(String json) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(FavoriteStore.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(FavoriteStore.FAVORITES, json).commit();
    }

    private static List<String> rows(FavoriteList activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.list_product)).getAdapter();
        String[] rows = new String[adapter.getCount()];
        // The cast relies on the adapter holding the favorite strings themselves.
        for (int i = 0; i < rows.length; i++) rows[i] = (String) adapter.getItem(i);
        return Arrays.asList(rows);
    }

    @After
    public void adsBackOn() {
        Options.noAds = false;
    }

    @Test
    public void listsStoredFavoritesInOrderOrToastsWhenNone() {
        FavoriteList empty = Robolectric.setupActivity(FavoriteList.class);
        assertEquals("No favorite Q/A stored !", ShadowToast.getTextOfLatestToast());
        // With nothing stored, the list gets no adapter at all rather than an empty one.
        assertNull(((ListView) empty.findViewById(R.id.list_product)).getAdapter());

        store("[\"Q1 - A1\",\"Q2 - A2\",\"Q3 - A3\"]");
        assertEquals(Arrays.asList("Q1 - A1", "Q2 - A2", "Q3 - A3"), rows(Robolectric.setupActivity(FavoriteList.class)));
    }

    @Test
    public void longPressRemovesTheRowAndTheStoredFavorite() {
        store("[\"Q1 - A1\",\"Q2 - A2\",\"Q3 - A3\"]");
        FavoriteList activity = Robolectric.setupActivity(FavoriteList.class);
        ListView list = activity.findViewById(R.id.list_product);
        // Position 1 is the second row, "Q2 - A2"; the listener returns true to consume the press.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
        assertEquals(Arrays.asList("Q1 - A1", "Q3 - A3"), rows(activity));

        // A new activity rereads the preferences, so this checks that the removal was stored and
        // not only shown.
        assertEquals(Arrays.asList("Q1 - A1", "Q3 - A3"), rows(Robolectric.setupActivity(FavoriteList.class)));
    }

    @Test
    public void adsShowUnlessNoAdsAndBackLeaves() {
        FavoriteList activity = Robolectric.setupActivity(FavoriteList.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_advertising).getVisibility());
        assertNotNull(activity.adView);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The flag is set before the next activity is created, and that activity then leaves out
        // both the banner and its AdView.
        Options.noAds = true;
        activity = Robolectric.setupActivity(FavoriteList.class);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_advertising).getVisibility());
        assertNull(activity.adView);
    }
}
