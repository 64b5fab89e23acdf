/*
 * Runs BetsScreenActivity under Robolectric with a fully filled Tips and checks each of its ten
 * TextViews against label plus value.
 */
package com.zenlaza.bets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zenlaza.bets.common.Tips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BetsScreenActivityTest {

    @Test
    public void showsTheTipFromTheTipsExtra() {
        // Every field is a plain String matched exactly below, odds included, as text such as
        // "2.10".
        Tips tips = new Tips();
        tips.team1 = "Arsenal";
        tips.team2 = "Chelsea";
        tips.leagueName1 = "England Premier League";
        tips.homeScore = "2.10";
        tips.drawScore = "3.40";
        tips.awayScore = "3.50";
        tips.bothscore = "Yes";
        tips.goals = "Over 2.5";
        tips.winner = "Arsenal";
        tips.details = "The hosts have won four in a row.";
        // BetsScreenActivity reads only "tips". "position" is the same extra pair the tips list
        // sends, as MainActivityTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetsScreenActivity.class)
                .putExtra("position", "0").putExtra("tips", tips);
        // setup() drives create, start and resume, so onCreate has filled the views before the
        // asserts run.
        BetsScreenActivity activity = Robolectric.buildActivity(BetsScreenActivity.class, intent).setup().get();
        assertEquals("Home: Arsenal", text(activity, R.id.tvTeam1));
        assertEquals("Away: Chelsea", text(activity, R.id.tvTeam2));
        assertEquals("League: England Premier League", text(activity, R.id.tvLeagueName1));
        assertEquals("Home win: 2.10", text(activity, R.id.tvHomeScore));
        assertEquals("Draw: 3.40", text(activity, R.id.tvDrawScore));
        assertEquals("Away win: 3.50", text(activity, R.id.tvAwayScore));
        assertEquals("Both teams score: Yes", text(activity, R.id.tvBothScore));
        assertEquals("Goals: Over 2.5", text(activity, R.id.tvGoals));
        assertEquals("Winner: Arsenal", text(activity, R.id.tvWinner));
        // The details view has an empty label, so it shows the text alone.
        assertEquals("The hosts have won four in a row.", text(activity, R.id.tvDetails));
    }

    private static String text(BetsScreenActivity activity, int id) {
        // getText returns a CharSequence; toString makes it comparable with the expected Strings.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
