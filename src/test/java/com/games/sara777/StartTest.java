/*
 * Resolves the launcher activity the way a home screen does, checks that it is Logins, opens it
 * and prints each visible text view of its window, one per line. print walks the view tree depth
 * first. It skips a hidden view together with its children.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app as a launcher would, and prints what its first screen shows. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensThePhoneCheck() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        // The first activity in this package that answers MAIN with the LAUNCHER category.
        ResolveInfo launcher = context().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(Logins.class.getName(), launcher.activityInfo.name);
        // Opened by the resolved class name, so the screen that starts is the one the manifest
        // declares.
        Activity first = open((Class<? extends Activity>) Class.forName(launcher.activityInfo.name));
        System.out.println("Launched " + launcher.activityInfo.name + ", showing:");
        print(first.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Anything not VISIBLE returns here with its whole subtree, since the children of a hidden
        // parent are not shown either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints the hint in brackets instead, so an empty input still shows
            // what it asks for.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
