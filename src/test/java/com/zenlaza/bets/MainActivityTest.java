/*
 * Drives MainActivity end to end under Robolectric against a LiveScoreServer that serves
 * matches.json. Each test first calls start, which builds the server, stores its address as
 * "base_url" and creates the activity; the activity's onCreate fires the live fetch. Network
 * answers arrive on a worker thread, so tests poll with waitFor, which sleeps and drains the
 * paused main looper until the adapter or toast appears. The tests build rows straight from the
 * adapter with row and read them with text, visibility and color, and stopServer shuts the server
 * after each test.
 */
package com.zenlaza.bets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.gson.Gson;
import com.zenlaza.bets.adapter.NewsRecyclerAdapter;
import com.zenlaza.bets.adapter.ScoreAdapter;
import com.zenlaza.bets.adapter.TipsAdapter;
import com.zenlaza.bets.adapter.UpcomingAdapter;
import com.zenlaza.bets.common.ConstantValue;
import com.zenlaza.bets.common.Post;
import com.zenlaza.bets.common.Score;
import com.zenlaza.bets.common.Tips;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import livescore.LiveScoreServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start, which every test calls first, so stopServer finds it set.
     */
    private LiveScoreServer server;
    private MainActivity activity;
    private ListView listView;

    /** Starts the live-score replacement with this key, points "base_url" at it and opens the main screen. */
    private void start(String key) throws IOException {
        // The server accepts only the key it is given: ConstantValue.API_KEY lets the fetch
        // succeed, while any other key makes it answer with an error.
        server = new LiveScoreServer(key, ConstantValue.API_SECRET, "stubs/server/matches.json");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", server.baseUrl()).commit();
        // A device has an ANDROID_ID, which the ads' test device id is made from; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // setup() runs create, start and resume, so the live fetch is already under way when this
        // returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        listView = activity.findViewById(R.id.listView);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the fetch answers on a background thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. Each round gives the worker thread
        // time, then runs what it posted to the main looper, such as the runOnUiThread callback.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private View row(int position) {
        // A null convert view makes the adapter inflate a fresh row on each call, so positions can
        // be read in any order without recycling.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private int color(int colorId) {
        return activity.getResources().getColor(colorId);
    }

    @Test
    public void liveListGroupsMatchesUnderLeagueHeaders() throws Exception {
        start(ConstantValue.API_KEY);
        waitFor(() -> listView.getAdapter() instanceof ScoreAdapter);
        // Three England Premier League matches, one Spain LaLiga and one Netherlands Eredivisie
        // match, each group under its header: 3 headers + 5 matches = 8 rows.
        assertEquals(8, listView.getAdapter().getCount());

        View header = row(0);
        assertEquals("England Premier League", text(header, R.id.tvHeader));
        assertEquals(View.VISIBLE, visibility(header, R.id.tvHeader));
        assertEquals(View.GONE, visibility(header, R.id.llrest));
        assertEquals("Spain LaLiga", text(row(4), R.id.tvHeader));
        assertEquals("Netherlands Eredivisie", text(row(6), R.id.tvHeader));

        // Status colours as asserted: a live match is green and shows its minute, a finished one
        // is red without the timer, and a not-started one is yellow.
        View live = row(1);
        assertEquals("Arsenal", text(live, R.id.tvTeam1));
        assertEquals("2 - 1", text(live, R.id.tvScore1));
        assertEquals("Time: 67", text(live, R.id.tvLiveTimer));
        assertEquals(color(R.color.green), ((TextView) live.findViewById(R.id.tvStatus)).getCurrentTextColor());
        View finished = row(2);
        assertEquals(View.GONE, visibility(finished, R.id.tvLiveTimer));
        assertEquals(color(R.color.red), ((TextView) finished.findViewById(R.id.tvStatus)).getCurrentTextColor());
        // Tottenham comes after the Dutch match in the data, but joins its league's group.
        assertEquals("Tottenham", text(row(3), R.id.tvTeam1));
        View notStarted = row(5);
        assertEquals("NOT STARTED", text(notStarted, R.id.tvStatus));
        assertEquals(color(R.color.yellow), ((TextView) notStarted.findViewById(R.id.tvStatus)).getCurrentTextColor());
    }

    @Test
    public void upcomingListShowsFixtures() throws Exception {
        start(ConstantValue.API_KEY);
        // Waiting for the live list first matters: both fetches replace the adapter on arrival, so
        // a late live answer could overwrite the fixtures.
        waitFor(() -> listView.getAdapter() instanceof ScoreAdapter);
        activity.findViewById(R.id.btnUpcoming).performClick();
        waitFor(() -> listView.getAdapter() instanceof UpcomingAdapter);

        // Two fixtures come from the "fixtures" list, shown flat without header rows.
        assertEquals(2, listView.getAdapter().getCount());
        View fixture = row(0);
        assertEquals("Fixture", text(fixture, R.id.tvStatus));
        assertEquals("Juventus", text(fixture, R.id.tvTeam1));
        assertEquals("Napoli", text(fixture, R.id.tvTeam2));
        assertEquals("0 - 0", text(fixture, R.id.tvScore1));
    }

    @Test
    public void tipsListOpensTheTappedTip() throws Exception {
        start(ConstantValue.API_KEY);
        // Tips come from the bundled asset synchronously, so the adapter is set as soon as
        // performClick returns.
        activity.findViewById(R.id.btnTips).performClick();
        assertEquals(3, listView.getAdapter().getCount());
        View tip = row(1);
        assertEquals("Real Madrid", text(tip, R.id.tvTeam1));
        assertEquals("1.55", text(tip, R.id.tvHome));
        assertEquals("4.20", text(tip, R.id.tvDraw));

        // Tapping the row starts BetsScreenActivity, with the position as a String extra and the
        // tip as a Serializable.
        tip.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BetsScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("position"));
        assertEquals("Sevilla", ((Tips) intent.getSerializableExtra("tips")).team2);

        row(2).findViewById(R.id.viewDetailsLabel).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("position"));
        assertEquals("Juventus", ((Tips) intent.getSerializableExtra("tips")).team1);
        // Row 2 showed the Facebook interstitial; the device is not made a test device, so real ads stay.
        assertFalse(AdSettings.isTestMode(activity));
    }

    /**
     * The h1500dp qualifier gives a screen tall enough for the RecyclerView to lay out rows
     * through position 5. findViewHolderForAdapterPosition returns null for rows not laid out.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void newsListHasAdRowsAndOpensTheTappedPost() throws Exception {
        start(ConstantValue.API_KEY);
        activity.findViewById(R.id.btnNews).performClick();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, recyclerView.getVisibility());
        assertEquals(View.GONE, listView.getVisibility());
        // Runs the work queued on the main looper, such as pending layout and ad load callbacks,
        // before the holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        View first = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Late winner keeps the title race open", text(first, R.id.headingView));
        RecyclerView.ViewHolder adRow = recyclerView.findViewHolderForAdapterPosition(4);
        ViewGroup adContainer = adRow.itemView.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, adContainer.getChildCount());
        // Bound again to the ad row at 9, as a recycled holder is, the row still holds one ad.
        ((NewsRecyclerAdapter) recyclerView.getAdapter()).onBindViewHolder(adRow, 9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adContainer.getChildCount());

        // Row 5 is the fifth post: the ad row at 4 comes before it.
        recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.news_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The post travels as a JSON string, decoded here the same way DetailsActivity does.
        Post post = new Gson().fromJson(intent.getStringExtra("news"), Post.class);
        assertEquals("Young striker ends his goal drought", post.getTitle());
    }

    @Test
    public void failedAnswersShowAToastAndKeepTheList() throws Exception {
        // A rejected key gives an answer with success false, so loadScores toasts its error text.
        start("WRONG_KEY");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid API key or secret", ShadowToast.getTextOfLatestToast());
        // A failed answer leaves the adapter untouched, still null because no fetch has succeeded
        // yet.
        assertNull(listView.getAdapter());

        // With the server gone, the next fetch fails to connect and takes the exception path.
        server.stop();
        activity.findViewById(R.id.btnUpcoming).performClick();
        // shownToastCount counts both toasts, so waiting for 2 separates the second toast from the
        // first.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connection failed"));
        assertNull(listView.getAdapter());
    }

    @Test
    public void scoreAdapterRules() throws Exception {
        start(ConstantValue.API_KEY);
        ArrayList<Score> rows = new ArrayList<>();
        // Three header rows, then four match rows with empty group names, all FINISHED.
        for (String group : Arrays.asList("France Ligue 1", "England Premier League", "Netherlands Eredivisie", "", "", "", "")) {
            Score score = new Score();
            score.header = group.isEmpty() ? "0" : "1";
            score.group_name = group;
            score.status = "FINISHED";
            rows.add(score);
        }
        // In showLiveScores' argument order, this passes 1 for England Premier League and 0 for
        // the six other leagues, France Ligue 1 among them.
        ScoreAdapter adapter = new ScoreAdapter(activity, rows, new ArrayList<String>(), 1, 0, 0, 0, 0, 0, 0);
        listView.setAdapter(adapter);

        // France Ligue 1, counted as 0, is expected to hide its header, while England Premier
        // League (1) and the untracked Netherlands Eredivisie keep theirs.
        assertEquals(View.GONE, visibility(row(0), R.id.tvHeader));
        assertEquals(View.VISIBLE, visibility(row(1), R.id.tvHeader));
        assertEquals(View.VISIBLE, visibility(row(2), R.id.tvHeader));
        assertEquals(View.GONE, visibility(row(3), R.id.tvHeader));
        assertEquals(View.VISIBLE, visibility(row(3), R.id.llrest));
        // A native ad slot is expected on every third row: positions 0, 3 and 6 of 0 to 6.
        for (int position = 0; position < 7; position++) {
            assertEquals(position % 3 == 0 ? View.VISIBLE : View.GONE, visibility(row(position), R.id.native_ad_container));
        }
        adapter.clearList();
        assertEquals(0, adapter.getCount());
        assertTrue(rows.isEmpty());
    }

    @Test
    public void tipsAdapterRules() throws Exception {
        start(ConstantValue.API_KEY);
        activity.findViewById(R.id.btnTips).performClick();
        assertEquals(View.VISIBLE, visibility(row(0), R.id.native_ad_container));
        assertEquals(View.GONE, visibility(row(1), R.id.native_ad_container));
        assertEquals(View.VISIBLE, visibility(row(2), R.id.native_ad_container));
        // md5 returns lowercase hex, and this is the known MD5 digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TipsAdapter.md5("abc"));
        ((TipsAdapter) listView.getAdapter()).clearAdapter();
        assertEquals(0, listView.getAdapter().getCount());
    }

    @Test
    public void newsAdapterRules() throws Exception {
        start(ConstantValue.API_KEY);
        activity.findViewById(R.id.btnNews).performClick();
        NewsRecyclerAdapter adapter = (NewsRecyclerAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(11, adapter.getItemCount());
        for (int position = 0; position < 11; position++) {
            // View type 5 marks the ad rows at positions 4 and 9, and 1 marks posts, so 11 items
            // hold nine posts; position 5 is the fifth post and 10 the ninth.
            assertEquals(position == 4 || position == 9 ? 5 : 1, adapter.getItemViewType(position));
        }
        adapter.clearPostList();
        assertEquals(0, adapter.getItemCount());
    }
}
