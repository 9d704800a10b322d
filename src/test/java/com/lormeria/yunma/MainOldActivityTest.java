/*
 * Checks MainOldActivity's bottom tabs: each tab click shows one fragment and hides the other,
 * recolours the tab labels, and reuses both fragments rather than adding new ones. setUp keeps the
 * ActivityController so that a test can recreate the activity. shown() returns the first fragment
 * in the manager that isn't hidden, and click() drains the main looper so that posted fragment
 * transactions have run before the checks. The second test reaches the row that opens the price
 * log only after switching to the mine tab, since that row sits in MyFragment.
 */
package com.lormeria.yunma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormeria.yunma.fragment.HomeFragment;
import com.lormeria.yunma.fragment.MyFragment;
import com.lormeria.yunma.mine.PriceLogActivity;
import com.lormeria.yunma.webview.MyWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The old tabbed home with HomeFragment and MyFragment. */
@RunWith(RobolectricTestRunner.class)
public class MainOldActivityTest {

    /**
     * Kept so a test can call recreate and read the new instance through get().
     */
    private ActivityController<MainOldActivity> controller;
    private MainOldActivity old;

    @Before
    public void setUp() {
        Stand.server();
        controller = Robolectric.buildActivity(MainOldActivity.class).setup();
        old = controller.get();
    }

    /**
     * Returns the first visible fragment in manager order, or null when there are none or all are
     * hidden.
     */
    private Fragment shown() {
        for (Fragment fragment : old.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private void click(int id) {
        old.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int colour(int id) {
        return ((TextView) old.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchFragmentsAndHighlight() {
        // Selected and unselected label colours as ARGB ints, compared with getCurrentTextColor.
        int selected = Color.parseColor("#FF0D36CD");
        int grey = Color.parseColor("#FF9FA1A6");
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(selected, colour(R.id.tv_tab_01));

        click(R.id.linear_tab_03);
        assertTrue(shown() instanceof MyFragment);
        // Still two after switching, so the tab switch hides and shows fragments rather than
        // adding a new one.
        assertEquals(2, old.getSupportFragmentManager().getFragments().size());
        assertEquals(selected, colour(R.id.tv_tab_03));
        assertEquals(grey, colour(R.id.tv_tab_01));

        click(R.id.linear_tab_01);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(2, old.getSupportFragmentManager().getFragments().size());
        assertEquals(grey, colour(R.id.tv_tab_03));

        // Leaves the mine tab selected, then recreates; the restored manager must still hold two
        // fragments with only one visible, and that one must be HomeFragment again.
        click(R.id.linear_tab_03);
        old = controller.recreate().get();
        // Drained so the restored fragments' transactions have run before the manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, old.getSupportFragmentManager().getFragments().size());
        assertEquals(1, old.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void homeTabOpensWebPageAndMineTabOpensPriceLog() {
        click(R.id.tvv);
        assertEquals(MyWebView.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        click(R.id.linear_tab_03);
        click(R.id.linear_log);
        assertEquals(PriceLogActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        assertFalse(old.isFinishing());
    }
}
