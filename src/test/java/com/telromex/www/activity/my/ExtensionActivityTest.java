/*
 * Drives the extension screens in Robolectric's native graphics mode, which renders bitmaps for
 * real. ExtensionActivity shows one tab per backend category: an article list whose rows open
 * WebActivity, a poster tab and a text tab. Extension2Activity's poster fragment holds a banner
 * with share and save actions. fragment finds a screen's fragment of a given class through the
 * support fragment manager. Other tests cover fewer categories, recreation, a category with no
 * posters, and a poster bitmap that outlives its screen.
 */
package com.telromex.www.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonArray;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.WebActivity;
import com.telromex.www.activity.my.fragment.Ex_Tab_1_Fragment;
import com.telromex.www.activity.my.fragment.Ex_Tab_2_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: the extension screen's tabs, article list and poster pages (share, save). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtensionActivityTest {

    @Before
    public void setUp() {
        TestBackend.get();
        TestBackend.login();
    }

    /**
     * Returns the first fragment of the class among those the manager holds, or null while none is
     * attached, which is why callers wait on it.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        return null;
    }

    @Test
    public void tabsAndArticles() {
        ExtensionActivity a = Robolectric.buildActivity(ExtensionActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        Await.until(() -> TestBackend.texts(screen).containsAll(List.of("招商文章", "推广海报", "朋友圈素材")), 30000);
        // The first tab's fragment appears asynchronously, and its list must hold its one article
        // before the tap.
        Await.until(() -> fragment(a, Ex_Tab_1_Fragment.class) != null
                && ((RecyclerView) fragment(a, Ex_Tab_1_Fragment.class).getView().findViewById(R.id.recyclerview)).getChildCount() == 1, 30000);
        ((RecyclerView) fragment(a, Ex_Tab_1_Fragment.class).getView().findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        // The article row opens WebActivity with the article's title as an extra.
        assertEquals(WebActivity.class, shadowOf(web).getIntentClass());
        assertEquals("如何成为创客", web.getStringExtra("title"));
        // the third tab shows each page's text with a copy link
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Index 2 is the third tab, where each material shows its text followed by the copy link.
        Await.until(() -> TestBackend.texts(screen).contains("学会用卡，轻松提额。 [复制文案]"), 30000);
    }

    @Test
    public void posterShareAndSave() {
        Extension2Activity a = Robolectric.buildActivity(Extension2Activity.class).setup().get();
        Ex_Tab_2_Fragment f = fragment(a, Ex_Tab_2_Fragment.class);
        View v = f.getView();
        // Both posters must be loaded before the share and save buttons are tried.
        Await.until(() -> ((com.youth.banner.Banner) v.findViewById(R.id.banner)).getRealCount() == 2, 30000);
        // no WeChat on this phone
        v.findViewById(R.id.ll_wx).performClick();
        // On the test device the share tap ends with this toast.
        Await.until(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // the second poster, saved to storage
        v.findViewById(R.id.iv_r).performClick();
        // asked for storage; the user allows it
        v.findViewById(R.id.ll_bc).performClick();
        // Tapping save asks through a fragment tagged RxPermissions; the test grants the
        // permission and delivers the grant to that fragment's callback, as the system would after
        // the dialog.
        Fragment ask = a.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Await.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // Tapping iv_r moved to the second poster, so the saved file is poster2.png under the
        // app's external files directory.
        File saved = new File(a.getExternalFilesDir(null), "DCIM/Camera/poster2.png");
        assertTrue(saved.length() > 0);
    }

    /** With two categories the screen shows two tabs. */
    @Test
    public void twoCategoriesGiveTwoTabs() {
        Backend b = TestBackend.get();
        // Removing the third category leaves two.
        synchronized (b) {
            ((JsonArray) b.data("extension_categories")).remove(2);
        }
        ExtensionActivity a = Robolectric.buildActivity(ExtensionActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        Await.until(() -> TestBackend.texts(screen).containsAll(List.of("招商文章", "推广海报")), 30000);
        // The pager's adapter holds one page per category.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** Recreated by the system, the screen's tabs come back with their own categories. */
    @Test
    public void tabsComeBackAfterRecreate() {
        // The controller is kept so that the same screen can be recreated.
        ActivityController<ExtensionActivity> c = Robolectric.buildActivity(ExtensionActivity.class).setup();
        Await.until(() -> fragment(c.get(), Ex_Tab_1_Fragment.class) != null
                && ((RecyclerView) fragment(c.get(), Ex_Tab_1_Fragment.class).getView().findViewById(R.id.recyclerview)).getChildCount() == 1, 30000);
        // After recreation c.get() returns the new instance, whose fragments must load again with
        // their own categories: articles on the first tab and posters on the second.
        c.recreate();
        ExtensionActivity a = c.get();
        Await.until(() -> ((RecyclerView) fragment(a, Ex_Tab_1_Fragment.class).getView().findViewById(R.id.recyclerview)).getChildCount() == 1, 30000);
        ((RecyclerView) fragment(a, Ex_Tab_1_Fragment.class).getView().findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        assertEquals("如何成为创客", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        Await.until(() -> ((com.youth.banner.Banner) fragment(a, Ex_Tab_2_Fragment.class).getView().findViewById(R.id.banner)).getRealCount() == 2, 30000);
    }

    /** With no posters, share and save (storage allowed) do nothing. */
    @Test
    public void shareAndSaveWithoutPosters() {
        Backend b = TestBackend.get();
        synchronized (b) {
            // Removing the articles of category 2 leaves the poster tab empty.
            b.table("extension_articles").removeIf(o -> Backend.eq(o, "category_id", "2"));
        }
        // Granted before the screen opens, so save doesn't stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Extension2Activity a = Robolectric.buildActivity(Extension2Activity.class).setup().get();
        View v = fragment(a, Ex_Tab_2_Fragment.class).getView();
        v.findViewById(R.id.ll_wx).performClick();
        v.findViewById(R.id.ll_pyq).performClick();
        v.findViewById(R.id.ll_bc).performClick();
        Await.until(() -> true, 0);
        // None of the three taps reacted, not even with the share notice.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The shared poster stays drawable for the image loader after the screen closes. */
    @Test
    public void sharedPosterUsableAfterClose() {
        ActivityController<Extension2Activity> c = Robolectric.buildActivity(Extension2Activity.class).setup();
        View v = fragment(c.get(), Ex_Tab_2_Fragment.class).getView();
        Await.until(() -> ((com.youth.banner.Banner) v.findViewById(R.id.banner)).getRealCount() == 2, 30000);
        v.findViewById(R.id.ll_wx).performClick();
        Await.until(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // The screen is fully destroyed before the poster is loaded again.
        c.pause().stop().destroy();
        List<Bitmap> poster = new ArrayList<>();
        // Loads the first poster again through the application context, which does not depend on
        // the destroyed screen.
        Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(TestBackend.get().baseUrl() + "/static/poster1.png").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                poster.add(resource);
            }
        });
        Await.until(() -> !poster.isEmpty(), 30000);
        // The bitmap handed over must still be drawable, not recycled when the screen closed.
        assertFalse(poster.get(0).isRecycled());
    }
}
