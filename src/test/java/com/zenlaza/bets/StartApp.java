/*
 * Launches the app for a person to read. A LiveScoreServer accepts the real key, and its address
 * goes into "base_url". Three seconds of looper time let the splash fire, and MainActivity is then
 * built from the intent the splash started. Each tab button is pressed in turn, the looper is
 * drained for about half a second, and the rows of whichever list is visible are flattened to text
 * by describe. The server is stopped in finally, even when a step throws.
 */
package com.zenlaza.bets;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlaza.bets.common.ConstantValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import livescore.LiveScoreServer;

/**
 * Not a test: the README's start command. It runs the app in Robolectric from SplashMainActivity,
 * with the live-score replacement serving stubs/server/matches.json, presses each button of the
 * main screen and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * The tall screen lets the lists lay out more rows, which matters because only laid-out
     * children are printed.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void start() throws Exception {
        LiveScoreServer server = new LiveScoreServer(ConstantValue.API_KEY, ConstantValue.API_SECRET, "stubs/server/matches.json");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", server.baseUrl()).commit();
        try {
            SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
            System.out.println("Splash screen: " + describe(splash.findViewById(android.R.id.content)));
            // Advancing the looper clock by three seconds fires the splash's delayed start, which
            // the next line captures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Robolectric only records the started intent and does not launch it, so MainActivity
            // is built from it by hand.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ListView listView = main.findViewById(R.id.listView);
            RecyclerView recyclerView = main.findViewById(R.id.recyclerView);
            for (int button : new int[] {R.id.btnLive, R.id.btnUpcoming, R.id.btnTips, R.id.btnNews}) {
                Button pressed = main.findViewById(button);
                pressed.performClick();
                // Live and Upcoming answer on a background thread; ads load on the main thread.
                for (int i = 0; i < 20; i++) {
                    // 20 rounds of 25 ms give the fetch about half a second. The wait is fixed and
                    // checks no condition, unlike MainActivityTest's waitFor.
                    Thread.sleep(25);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                System.out.println("Main screen, " + pressed.getText() + ":");
                // News shows the RecyclerView and the other tabs the ListView, so the visible one
                // holds the tab just pressed.
                ViewGroup list = listView.getVisibility() == View.VISIBLE ? listView : recyclerView;
                // getChildCount counts only the rows currently laid out, not every adapter item.
                for (int i = 0; i < list.getChildCount(); i++) {
                    System.out.println("  " + describe(list.getChildAt(i)));
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The texts of the visible TextViews in view, in order. */
    private static String describe(View view) {
        // GONE and INVISIBLE views both yield "", so hidden timers and headers drop out of the
        // printed line.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Checked before ViewGroup: a Button is a TextView and prints its label.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = describe(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    // Non-empty texts are joined with " | "; for example, "Home" and "2 - 1"
                    // become "Home | 2 - 1".
                    texts.append(texts.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return texts.toString();
    }
}
