/*
 * Google_TranslateTest shares this class's launch and page as helpers, so those tests go through
 * the same launcher path and see the same WebView lookup.
 */
package io.zaldatec.ammusicworld123.STARBROWSER;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android's launcher does, from its launch intent, and prints what the screen
 * shows. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Starts the activity that the app's launch intent names. */
    static Activity launch() throws Exception {
        // getLaunchIntentForPackage gives null when no activity in the package handles the
        // launcher intent, and the next line then throws NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("io.zaldatec.ammusicworld123.STARBROWSER");
        // The class comes from the intent, so whichever activity the manifest marks as the
        // launcher is the one started.
        Class<? extends Activity> screenType = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume and makes the activity visible, so
        // onCreate and the Initialize event have run before this returns.
        return Robolectric.buildActivity(screenType, launch).setup().get();
    }

    /** The web view that the screen's web viewer put on it. */
    static WebView page(Activity screen) {
        // Child 0 is the first view added to the content frame; WebViewer adds its WebView with
        // addContentView, so this finds it only while it is the first view added.
        return (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("title: " + screen.getTitle());
        System.out.println("page: " + page(screen).getUrl());
        // getLatestDialog is null when no dialog has been shown, which makes this line throw
        // NullPointerException.
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
