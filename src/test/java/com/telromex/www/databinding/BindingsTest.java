package com.telromex.www.databinding;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout through its binding's inflate(LayoutInflater, ViewGroup, boolean), so a
 * layout that lacks a view the binding looks up, holds it under another class, or has a root of
 * another type fails here. All failures are collected and reported together.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private static final Class<?>[] BINDINGS = {
            ActivityAccountDetailsBinding.class,
            ActivityAddWithdrawalTypeBinding.class,
            ActivityArticleDetailBinding.class,
            ActivityBankCardAddBinding.class,
            ActivityBankCardBinding.class,
            ActivityClassVideoBinding.class,
            ActivityCollectionBinding.class,
            ActivityCommentListBinding.class,
            ActivityCurriculumBinding.class,
            ActivityExtension2Binding.class,
            ActivityExtensionBinding.class,
            ActivityFeedBackBinding.class,
            ActivityPayBinding.class,
            ActivityPayOrderBinding.class,
            ActivityPaymentBinding.class,
            ActivityRecycleBaseBinding.class,
            ActivityRedEnvelopesBinding.class,
            ActivityRefreshBaseBinding.class,
            ActivityRegisterBinding.class,
            ActivitySchoolScreenBinding.class,
            ActivitySchoolScreenResultBinding.class,
            ActivitySchoolSearchBinding.class,
            ActivitySearchBinding.class,
            ActivitySetBinding.class,
            FragmentClassIntroduceBinding.class,
            FragmentExTab1Binding.class,
            FragmentExTab2Binding.class,
            FragmentHomeBinding.class,
            FragmentMyBinding.class,
            FragmentSchoolBinding.class,
            FragmentSpecialBinding.class,
            InfoAlertDialogTwoBinding.class,
            ItemAccountTypeLayoutBinding.class,
            ItemBankCardBinding.class,
            ItemChatlistBinding.class,
            ItemClassCommentBinding.class,
            ItemClassFooterBinding.class,
            ItemClassImgBinding.class,
            ItemClassOneBinding.class,
            ItemClassTwoBinding.class,
            ItemCollectionBinding.class,
            ItemCurriculumBinding.class,
            ItemExTab1Binding.class,
            ItemFeedBackImageLayoutBinding.class,
            ItemFeedbackMsgLayoutBinding.class,
            ItemFeedbackTypeLayoutBinding.class,
            ItemHomeCommentBinding.class,
            ItemHomeSureBinding.class,
            ItemImLiftBinding.class,
            ItemImRightBinding.class,
            ItemImgBinding.class,
            ItemImgSureBinding.class,
            ItemImgXyBinding.class,
            ItemInvitationBinding.class,
            ItemMakerBinding.class,
            ItemMyAccountBinding.class,
            PwdDialogBinding.class,
            ViewflipperLayoutBinding.class,
            WithdarwalWayItemBinding.class
    };

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        assertEquals(59, BINDINGS.length);
        Application app = RuntimeEnvironment.getApplication();
        // Material views (AppBarLayout, CollapsingToolbarLayout) require an AppCompat theme.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(app);
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : BINDINGS) {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                ViewBinding result = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(app), false);
                if (result.getRoot() == null) {
                    failures.add(binding.getSimpleName() + ": no root");
                }
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyLayoutOfTheAppInflates() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(app);
        List<String> failures = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                inflater.inflate(app.getResources().getIdentifier(name, "layout", app.getPackageName()), new FrameLayout(app), false);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
