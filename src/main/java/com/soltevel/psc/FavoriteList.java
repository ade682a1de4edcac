/*
 * Screen that lists the user's saved favorite Q/A entries and lets a long press remove one. The
 * list is loaded once from FavoriteStore in onCreate and shown through an ArrayAdapter. Unless
 * Options.noAds is set, a banner ad and an interstitial ad are requested from one shared
 * AdRequest. The banner follows the activity's pause, resume and destroy calls, and the
 * interstitial is shown on back press once it has loaded.
 */
package com.soltevel.psc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class FavoriteList extends Activity {

    // Ads attributes
    AdView adView = null;
    private LinearLayout adContainer;
    AdRequest adRequest;
    /**
     * Stays null when Options.noAds is set, which is why onBackPressed checks it before use.
     */
    private InterstitialAd interstitialAd = null;

    // List attributes
    List<String> favorites;
    FavoriteStore favoriteStore;

    ListView favoriteListView;

    @Override
    public void onBackPressed() {

        // Show Interstitial ads !
        if ( interstitialAd != null && interstitialAd.isLoaded() ) { // Is loaded ads ?
            interstitialAd.show();
        }

        // Runs whether or not an ad was shown, so back always leaves this screen.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list);

        // Use layout handle for ads
        adContainer = findViewById(R.id.ll_advertising);

        if (Options.noAds) {
            adContainer.setVisibility(View.GONE);
        }
        else {
            // Initialize reference to Ad Views
            adView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest); // banner ads

            // Initialize pop-up Ad
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd));
            interstitialAd.loadAd(adRequest); // You place a request for ads
        }

        // Read previously stored favorite Q/A
        favoriteStore = new FavoriteStore();
        // The returned list may be null or empty; both cases are handled below.
        favorites = favoriteStore.getFavorites(FavoriteList.this);

        // ===============================================
        // List GUI
        // ===============================================

        favoriteListView = findViewById(R.id.list_product);

        // A missing list view is treated like an empty list: only the toast appears, and no
        // adapter or long-press handler is installed.
        if (favorites == null || favorites.size() == 0 || favoriteListView == null ) {
            Toast.makeText(getApplicationContext(),
                    "No favorite Q/A stored !",
                    Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this,R.layout.fav_text, android.R.id.text1,favorites);
            favoriteListView.setAdapter(adapter);

            // With this we get option to remove item from favorite list.
            favoriteListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                // The entry is read at the pressed position before the adapter removes its row, so
                // the string passed to removeFavorite is the one that was pressed.
                public boolean onItemLongClick(AdapterView<?> parent, View v,
                                               int position, long id) {
                    // remove item from favorite
                    favoriteStore.removeFavorite(FavoriteList.this,
                            favorites.get(position));

                    // Recreate list view with updated item
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>
                            (FavoriteList.this,R.layout.fav_text,
                                    android.R.id.text1,
                                    favorites);
                    // The new adapter drops the row at the same position, and setAdapter makes the
                    // list redraw without it.
                    adapter.remove(adapter.getItem(position));
                    adapter.notifyDataSetChanged();
                    favoriteListView.setAdapter(adapter);

                    // Returning true consumes the long press, so no ordinary item click follows
                    // it.
                    return true;
                }
            });
        }

    } // onCreate

    /**
     * adView exists only when ads are enabled, so each lifecycle hook skips it when it is null.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

}
