package com.telromex.www.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input box of the password / SMS code dialog (pwd_dialog); callers read it with getText().
 */
public class MyEditTest extends AppCompatEditText {

    public MyEditTest(Context context) {
        super(context);
    }

    public MyEditTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
