/*
 * Tests the user search screen. A keyword finds users by name, and tapping a hit opens the result
 * screen for that user's id. The keyword history outlives the activity, so a fresh screen lists
 * it, replays it on tap and can clear it. The text helper here is also imported by the filter
 * screen's tests.
 */
package com.telromex.www.activity.school;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telromex.www.fragment.SchoolFragmentTest.count;
import static com.telromex.www.fragment.SchoolFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolSearchActivityTest {
    @Before
    public void setUp() {
        TestBackend.get();
        TestBackend.login();
    }

    /**
     * Returns the text of the view with that id under v. It throws a ClassCastException if that
     * view is not a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFindsByUsernameKeepsHistoryAndOpensTheUser() {
        SchoolSearchActivity a = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        View s = a.getWindow().getDecorView();
        ((EditText) a.findViewById(R.id.ed_search)).setText(" 李 ");
        a.findViewById(R.id.tv_search).performClick();
        Await.until(() -> count(s, R.id.user_recyler) == 1, 30000);
        assertEquals("李四", text(row(s, R.id.user_recyler, 0), R.id.user_name));
        row(s, R.id.user_recyler, 0).performClick();
        // The row tap starts the result screen with the user's id as the string extra userId.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("4", open.getStringExtra("userId"));

        // that user's result: his level counted, only he listed
        SchoolScreenResultActivity r = Robolectric.buildActivity(SchoolScreenResultActivity.class, open).setup().get();
        View rs = r.getWindow().getDecorView();
        Await.until(() -> count(rs, R.id.user_recyler) == 1, 30000);
        // In the level rows, the third (index 2) counts this user and the second counts nobody.
        assertEquals("1", text(row(rs, R.id.type_recycler, 2), R.id.tv_num));
        assertEquals("0", text(row(rs, R.id.type_recycler, 1), R.id.tv_num));
        assertEquals("李四", text(row(rs, R.id.user_recyler, 0), R.id.user_name));

        // the keyword is kept: a new search screen shows it, and a tap searches it again
        SchoolSearchActivity b = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        View bs = b.getWindow().getDecorView();
        // The history is read on a new activity, so it must be stored outside the first one.
        assertEquals("李", text(row(bs, R.id.recyclerview_history, 0), R.id.tv_title));
        row(bs, R.id.recyclerview_history, 0).performClick();
        Await.until(() -> count(bs, R.id.user_recyler) == 1, 30000);

        ((EditText) b.findViewById(R.id.ed_search)).setText("无此人");
        b.findViewById(R.id.tv_search).performClick();
        Await.until(() -> b.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE, 30000);
        assertEquals(0, count(bs, R.id.user_recyler));
        // A search with no hits still adds its keyword, which makes two history entries.
        assertEquals(2, count(bs, R.id.recyclerview_history));
        b.findViewById(R.id.iv_delect).performClick();
        assertEquals(0, count(bs, R.id.recyclerview_history));
        // Deleting also clears the stored history: a new screen starts with no entries.
        SchoolSearchActivity c = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        assertEquals(0, count(c.getWindow().getDecorView(), R.id.recyclerview_history));
    }
}
