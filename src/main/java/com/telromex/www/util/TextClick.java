/*
 * A clickable text span that copies its stored text to the clipboard and shows a short toast when
 * tapped, and draws its range in the app's main color.
 */
package com.telromex.www.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.telromex.www.R;

public class TextClick extends ClickableSpan {
    String text;
    Context context;

    public TextClick(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Only the text color is set here; the base span's drawing is not applied, so this span
        // adds no underline.
        textPaint.setColor(context.getResources().getColor(R.color.main_color));
    }
}
