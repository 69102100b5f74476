/*
 * Hosts a single Ex_Tab_2_Fragment, built with the arguments 2 and 2, under the title 推广海报, and
 * places it in the layout's R.id.ll container during onCreate.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telromex.www.R;
import com.telromex.www.activity.my.fragment.Ex_Tab_2_Fragment;
import com.telromex.www.base.BaseActivity;

public class Extension2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推广海报");
        // This is the fragment class ExtensionActivity uses for its second and third tabs, but
        // here both arguments are fixed and not taken from a server category list.
        Ex_Tab_2_Fragment mainFragment = new Ex_Tab_2_Fragment(2, 2);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.ll, mainFragment);

        transaction.commit();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extension2;
    }
}
