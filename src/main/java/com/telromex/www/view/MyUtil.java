/*
 * Builds a bottom wheel-picker dialog in code, without a layout file: a button bar (cancel, a
 * stretching gap, confirm) sits above a NumberPicker that shows the list's strings. The picker's
 * values are the list indices 0 to size-1, so the listener gets an index into the caller's list
 * and not the string itself. barButton gives both bar buttons the same text size and a
 * density-scaled padding.
 */
package com.telromex.www.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telromex.www.R;

import java.util.List;

public class MyUtil {

    /**
     * Callback for the confirm button: view is the confirm TextView, and position is the chosen
     * index into the list passed to alertBottomWheelOption.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int position);
    }

    /**
     * 底部滚轮选择框：取消关闭；确定关闭并把选中项的下标交给 listener。列表为空时不弹出。
     */
    public static void alertBottomWheelOption(Context context, List<String> list, final OnWheelViewClick listener) {
        if (list == null || list.size() == 0) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", Color.parseColor("#999999"), density);
        View gap = new View(context);
        TextView confirm = barButton(context, "确定", Color.parseColor("#3964E6"), density);
        bar.addView(cancel);
        // Width 0 with weight 1 makes the gap take all spare width, which pushes cancel to the
        // left edge and confirm to the right edge.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final NumberPicker picker = new NumberPicker(context);
        picker.setDisplayedValues(list.toArray(new String[0]));
        picker.setMinValue(0);
        // The picker's range matches the list: with three items it becomes 0..2, and each value v
        // is shown as list.get(v).
        picker.setMaxValue(list.size() - 1);
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // keyboard does not open and no value can be typed in.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing does not reset the picker, so getValue still returns the row the user
                // stopped on.
                listener.onClick(v, picker.getValue());
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // 贴底，宽度铺满
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    private static TextView barButton(Context context, String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Padding is 15dp converted to pixels. At density 3.0 it is 45 px on each side; at density
        // 1.5 the cast truncates 22.5 to 22 px.
        int padding = (int) (15 * density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
