/*
 * Runs the main screen's four tabs, which share one spot between a ListView and a RecyclerView.
 * Live and Upcoming go through loadScores, which downloads on a worker thread and returns to the
 * main thread to show either a toast or an adapter. Live rows pass through showLiveScores for
 * grouping. Tips and News parse bundled JSON at once through readAsset. showList and the News
 * branch each leave exactly one of the two views visible, so the last answer to arrive decides
 * what is shown.
 */
package com.zenlaza.bets;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zenlaza.bets.adapter.NewsRecyclerAdapter;
import com.zenlaza.bets.adapter.ScoreAdapter;
import com.zenlaza.bets.adapter.TipsAdapter;
import com.zenlaza.bets.adapter.UpcomingAdapter;
import com.zenlaza.bets.common.ConstantValue;
import com.zenlaza.bets.common.Post;
import com.zenlaza.bets.common.Score;
import com.zenlaza.bets.common.Tips;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The main screen: live scores, upcoming fixtures, tips and news, one list at a time. Live scores
 * and fixtures come from the live-score API; tips and news ship with the app as assets.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built once. The anonymous TypeToken subclass keeps ArrayList<Score> past erasure, so Gson
     * creates Score elements; both score tabs parse with it.
     */
    private static final Type SCORE_LIST = new TypeToken<ArrayList<Score>>() {}.getType();

    private final Gson gson = new Gson();
    /**
     * Holds the tips, live and upcoming adapters, while recyclerView holds the news; at most one
     * of the two is visible.
     */
    private ListView listView;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnLive).setOnClickListener(this);
        findViewById(R.id.btnUpcoming).setOnClickListener(this);
        findViewById(R.id.btnTips).setOnClickListener(this);
        findViewById(R.id.btnNews).setOnClickListener(this);
        loadScores(ConstantValue.LIVE_SCORES_API, "match");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnLive) {
            loadScores(ConstantValue.LIVE_SCORES_API, "match");
        } else if (id == R.id.btnUpcoming) {
            loadScores(ConstantValue.FIXTURES_LIST_API, "fixtures");
        } else if (id == R.id.btnTips) {
            // Tips are read and parsed on the main thread before the adapter is built. An
            // unreadable asset ends in readAsset's IllegalStateException.
            ArrayList<Tips> tips = readAsset("tips.json", new TypeToken<ArrayList<Tips>>() {}.getType());
            showList(new TipsAdapter(this, tips));
        } else if (id == R.id.btnNews) {
            ArrayList<Post> posts = readAsset("news.json", new TypeToken<ArrayList<Post>>() {}.getType());
            recyclerView.setAdapter(new NewsRecyclerAdapter(this, posts));
            listView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches path of the live-score API on a background thread and shows the answer's data list
     * named listName on the main thread. A failed answer or connection shows a Toast, and the list
     * stays as it was.
     */
    private void loadScores(final String path, final String listName) {
        // A "base_url" stored in the default shared preferences overrides ConstantValue.BASE_URL,
        // and the tests point it at a local LiveScoreServer. The path and the key and secret query
        // parameters are appended to it.
        final String url = PreferenceManager.getDefaultSharedPreferences(this).getString("base_url", ConstantValue.BASE_URL)
                + path + "?key=" + ConstantValue.API_KEY + "&secret=" + ConstantValue.API_SECRET;
        // Android forbids network I/O on the main thread, so each call starts its own thread. Two
        // quick taps run two fetches that can finish in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Score> scores = null;
                String error = null;
                try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                    JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
                    // A "success" of true comes with a "data" object. A false one comes with an
                    // "error" text, which becomes the toast.
                    if (answer.get("success").getAsBoolean()) {
                        scores = gson.fromJson(answer.getAsJsonObject("data").get(listName), SCORE_LIST);
                    } else {
                        error = answer.get("error").getAsString();
                    }
                } catch (Exception e) {
                    // Every exception lands here, so an unreachable host, malformed JSON or an
                    // answer missing a field all give the same "Connection failed: " toast with
                    // the exception's message.
                    error = "Connection failed: " + e.getMessage();
                }
                final ArrayList<Score> loaded = scores;
                final String message = error;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list selects the toast and leaves the current adapter in place.
                        if (loaded == null) {
                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                        } else if (path.equals(ConstantValue.LIVE_SCORES_API)) {
                            // Only the live path is grouped under headers; any other path is shown
                            // flat as fixtures.
                            showLiveScores(loaded);
                        } else {
                            showList(new UpcomingAdapter(MainActivity.this, loaded));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Groups the matches by country and league, in order of first appearance: each group is a
     * header row ("1") followed by its matches ("0"), all carrying the group's name.
     */
    private void showLiveScores(ArrayList<Score> matches) {
        // LinkedHashMap keeps first-appearance order. For example, match A (England), a Dutch
        // match B, then match C (England) give the England group [A, C] and then the Dutch group
        // [B].
        Map<String, ArrayList<Score>> groups = new LinkedHashMap<>();
        for (Score match : matches) {
            // The parsed Score objects are changed in place. For example, country "Spain" and
            // league_name "LaLiga" give "Spain LaLiga", the same key the counts below look up.
            match.group_name = match.country + " " + match.league_name;
            match.header = "0";
            if (!groups.containsKey(match.group_name)) {
                groups.put(match.group_name, new ArrayList<Score>());
            }
            groups.get(match.group_name).add(match);
        }
        ArrayList<Score> rows = new ArrayList<>();
        ArrayList<String> leagues = new ArrayList<>();
        for (Map.Entry<String, ArrayList<Score>> group : groups.entrySet()) {
            Score header = new Score();
            header.header = "1";
            header.group_name = group.getKey();
            rows.add(header);
            rows.addAll(group.getValue());
            leagues.add(group.getKey());
        }
        // Each count is the size of that group, or 0 when none of its matches arrived; three
        // England Premier League matches pass 3. A name must equal the built key exactly,
        // including case and spacing.
        showList(new ScoreAdapter(this, rows, leagues, count(groups, "England Premier League"),
                count(groups, "France Ligue 1"), count(groups, "Germany Bundesliga"), count(groups, "Italy Serie A"),
                count(groups, "Spain LaLiga"), count(groups, "Uefa Championship"), count(groups, "England Championship")));
    }

    private static int count(Map<String, ArrayList<Score>> groups, String groupName) {
        return groups.containsKey(groupName) ? groups.get(groupName).size() : 0;
    }

    private void showList(ListAdapter adapter) {
        listView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * T is inferred from the caller's variable and is not checked against type, so the two must
     * describe the same list.
     */
    private <T> T readAsset(String name, Type type) {
        try (Reader reader = new InputStreamReader(getAssets().open(name), "UTF-8")) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            // An IOException becomes an unchecked exception that names the asset, so a missing
            // asset stops the app instead of showing an empty list.
            throw new IllegalStateException("The app's " + name + " can't be read", e);
        }
    }
}
