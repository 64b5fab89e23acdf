/*
 * Starts DetailsActivity under Robolectric with a hand-written JSON post and checks that its four
 * text fields reach their TextViews.
 */
package com.zenlaza.bets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void showsThePostFromTheNewsExtra() {
        // The JSON has no "thumbnail" key, so Gson leaves that field null and only the text fields
        // are asserted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("news", "{\"title\":\"Cup final set\",\"category\":\"Europe\",\"postEditInfo\":\"1 hour ago\",\"content\":\"Both teams arrive unbeaten.\"}");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("Cup final set", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Europe", ((TextView) activity.findViewById(R.id.tvCategory)).getText().toString());
        // The time view carries postEditInfo, here "1 hour ago", rather than a timestamp.
        assertEquals("1 hour ago", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("Both teams arrive unbeaten.", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
    }
}
