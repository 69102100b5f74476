package com.telromex.www;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds a shown TextView by its text, its list row, a view by id in the rows around it; and the
 * refresh layout's "no more data" mark.
 */
public final class Views {
    private Views() {
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (RecyclerView child) that holds view: what a tap on the row clicks. */
    public static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** SmartRefreshLayout keeps "no more data" in a protected field and has no getter for it. */
    public static boolean noMoreData(Object refreshLayout) {
        try {
            java.lang.reflect.Field f = refreshLayout.getClass().getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return f.getBoolean(refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view with id in the nearest parent of view that holds one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T near(View view, int id) {
        for (View v = view; v != null; v = (View) v.getParent()) {
            View found = v.findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
