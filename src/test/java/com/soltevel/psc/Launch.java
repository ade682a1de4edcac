/*
 * Resolves a launcher intent against the app's manifest. For each activity found, it sets the
 * activity up under Robolectric, walks the decor view for visible texts and draws the view into a
 * bitmap. Native graphics mode gives the canvas real pixels for the PNG.
 */
package com.soltevel.psc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start, not a test: does what a phone's launcher does. Each MAIN/LAUNCHER activity of the
 * manifest is started; the texts its screen shows are printed and a PNG of it is written to
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            String name = info.activityInfo.name;
            // Without the reset, a toast shown by an earlier activity would be reported for this
            // one.
            ShadowToast.reset();
            // A copy of the launcher intent aimed at one activity, as a launcher would start it.
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, name);
            // setup() runs create, start and resume and makes the window visible, so the decor
            // view is laid out and sized before it is drawn.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + name + " (" + activity.getTitle() + ")");
            printTexts(screen);
            if (ShadowToast.getTextOfLatestToast() != null)
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The simple class name names the file, so com.soltevel.psc.ListApps gives
            // target/ListApps.png. The target directory must already exist under the working
            // directory.
            String png = "target/" + name.substring(name.lastIndexOf('.') + 1) + ".png";
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }
    }

    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden groups are
        // skipped even though the walk still visits their children. Buttons and other TextView
        // subclasses are printed too.
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
