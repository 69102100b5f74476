/*
 * Checks RxBus delivery through RxManager subscriptions on the app-wide bus. Posts reach listeners
 * through the main looper, so each test idles the main looper under Robolectric before it asserts.
 */
package com.telromex.baselibrary.baserx;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tags of its own: a screen left open by an earlier test stays subscribed to the app's tags on the shared bus. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void aPostReachesEveryListenerOfItsTagOnly() {
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        RxManager a = new RxManager();
        RxManager b = new RxManager();
        a.<Integer>on("test_first", first::add);
        b.<Integer>on("test_first", second::add);
        b.on("test_other", other::add);

        RxBus.getInstance().post("test_first", 7);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(7), first);
        assertEquals(List.of(7), second);
        assertEquals(List.of(), other);
        // Clearing both managers ends their subscriptions, so they do not stay on the shared bus
        // into later tests.
        a.clear();
        b.clear();
    }

    @Test
    public void clearStopsDelivery() {
        List<String> got = new ArrayList<>();
        RxManager manager = new RxManager();
        manager.<String>on("test_cleared", got::add);
        manager.clear();

        // Posting after clear must leave the list empty; the check is that nothing arrives,
        // whatever value is posted.
        RxBus.getInstance().post("test_cleared", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), got);
    }
}
