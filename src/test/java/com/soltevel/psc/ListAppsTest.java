/*
 * Each test starts a fresh ListApps activity, drives its category spinner, list or request button,
 * and then reads the rows shown or the intents the shadow recorded as started. Spinner selections
 * arrive through the main looper, so pick idles it before the list is read.
 */
package com.soltevel.psc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListAppsTest {

    private ListApps activity;
    private ListView list;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(ListApps.class);
        list = activity.findViewById(R.id.list);
    }

    private void pick(int position) {
        ((Spinner) activity.findViewById(R.id.sCategory)).setSelection(position);
        // The spinner reports a new selection through a posted callback; without idling, the list
        // would still show the old category.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnScienceWithEachRowsTitleAndIcon() {
        ListAdapter adapter = list.getAdapter();
        // The activity opens on the science category, which has 12 rows.
        assertEquals(12, adapter.getCount());
        // A null convertView makes the adapter build a fresh row for position 2.
        android.view.View row = adapter.getView(2, null, list);
        assertEquals("Chemistry eBook & Quiz", ((TextView) row.findViewById(R.id.title)).getText().toString());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.icon)).getDrawable();
        // sameAs compares pixels, so this proves the row shows the chemistry logo resource.
        assertTrue(icon.getBitmap().sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_app_chemistry)));
    }

    @Test
    public void spinnerPositionsPickTheirCategories() {
        // Each pair holds the row count and the first title for one spinner position, from 0 to 7.
        String[][] expected = {
                {"12", "Biology eBook & Quiz"}, {"35", "IMO Maths Olympiad Grade 1"},
                {"7", "World History Events (eBook, Quiz)"}, {"7", "Exam Tutor"},
                {"7", "Current Affairs (India)"}, {"16", "RRB Railways Exam (India)"},
                {"14", "RRB हिन्दी"}, {"6", "Bangalore Attractions"}};
        // Walking down from the last position makes every pick a change of selection. That
        // includes position 0, which is selected at start and would fire no callback if it were
        // picked first.
        for (int pos = expected.length - 1; pos >= 0; pos--) {
            pick(pos);
            assertEquals("position " + pos, Integer.parseInt(expected[pos][0]), list.getAdapter().getCount());
            assertEquals(expected[pos][1], list.getAdapter().getItem(0));
        }
    }

    @Test
    public void tapOpensTheRowsStoreListing() {
        pick(1);
        // Row 13 of the 35 rows at spinner position 1; the id passed equals the position.
        list.performItemClick(null, 13, 13);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // By default, Robolectric records any started intent without resolving it, so the market
        // link is what gets started.
        assertEquals("market://details?id=com.tabexam.nso8", intent.getDataString());
    }

    @Test
    public void tapFallsBackToHttpsWhenNothingHandlesMarketLinks() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the market link fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        // Registers a browser for https VIEW intents, so the fallback link resolves.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, https);

        list.performItemClick(null, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.soltevel.biology",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void requestDialogProceedsWithAnEmailOrCloses() {
        activity.findViewById(R.id.bRequestApp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button posts before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI, the scheme-specific part is the address.
        assertEquals("contact@apps.example", mail.getData().getSchemeSpecificPart());
        assertEquals("[PSC Quiz] New app request", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.bRequestApp).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog; nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
