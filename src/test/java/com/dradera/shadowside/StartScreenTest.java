/*
 * Starts an activity chosen by a -Dscreen suffix and records it as text and as a picture. It first
 * checks which activity the launcher opens, then measures and lays out the decor view at 720 by
 * 1280 and prints the visible view tree with ids and texts. Last it draws the tree into a bitmap
 * and saves it as a PNG; native graphics mode is what makes draw produce real pixels.
 */
package com.dradera.shadowside;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command: opens the screen named by -Dscreen (the launcher screen by default) in the
 * Robolectric host, prints the views it shows and writes a PNG of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    @Test
    public void startsScreen() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> main = pm.queryIntentActivities(launcher, 0);
        // The first launcher activity must be OpeningAct, the same simple name used when -Dscreen
        // is absent.
        assertEquals("com.dradera.shadowside.home.act.OpeningAct", main.get(0).activityInfo.name);

        String screen = System.getProperty("screen", "OpeningAct");
        String name = null;
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            // Matching on "." plus the name avoids suffix hits such as XOpeningAct, and the null
            // check keeps the first match. If nothing matches, name stays null and Class.forName
            // throws.
            if (name == null && info.name.endsWith("." + screen)) {
                name = info.name;
            }
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible before it is
        // measured.
        Activity activity = Robolectric.buildActivity(type).setup().get();

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs and an explicit layout give the tree a fixed 720 by 1280 frame, so the
        // printout and the bitmap share the same geometry.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("Screen " + name);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", type.getSimpleName() + ".png");
        // mkdirs creates target/ when it is missing; the PNG is named after the activity's simple
        // class name.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the package id Android gives an app's own resources,
        // are named; NO_ID, generated ids and framework ids are left out, so getResourceEntryName
        // is not asked for them.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of children is printed two spaces deeper than its parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
