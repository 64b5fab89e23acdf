/*
 * Displays one betting tip. onCreate takes the Tips object from the starting intent and fills ten
 * TextViews through show, each with a fixed label in front of one Tips field.
 */
package com.zenlaza.bets;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zenlaza.bets.common.Tips;

/**
 * Shows one betting tip, handed over as the Serializable "tips" extra.
 */
public class BetsScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bets_screen);
        // The starting intent must carry a Tips under "tips". getSerializableExtra returns null
        // when it is absent, and the first field read below then throws.
        Tips tips = (Tips) getIntent().getSerializableExtra("tips");
        show(R.id.tvTeam1, "Home: ", tips.team1);
        show(R.id.tvTeam2, "Away: ", tips.team2);
        show(R.id.tvLeagueName1, "League: ", tips.leagueName1);
        show(R.id.tvHomeScore, "Home win: ", tips.homeScore);
        show(R.id.tvDrawScore, "Draw: ", tips.drawScore);
        show(R.id.tvAwayScore, "Away win: ", tips.awayScore);
        show(R.id.tvBothScore, "Both teams score: ", tips.bothscore);
        show(R.id.tvGoals, "Goals: ", tips.goals);
        show(R.id.tvWinner, "Winner: ", tips.winner);
        show(R.id.tvDetails, "", tips.details);
    }

    /**
     * Java string concatenation turns a null value into "null", so a missing field shows, for
     * example, "Goals: null".
     */
    private void show(int viewId, String label, String value) {
        ((TextView) findViewById(viewId)).setText(label + value);
    }
}
