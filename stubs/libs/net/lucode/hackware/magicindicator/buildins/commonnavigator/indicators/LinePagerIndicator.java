// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom of the tab strip,
// under the current page's title and as wide as its text (MODE_WRAP_CONTENT, the only mode of this
// stand-in), sliding to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** The line always spans the title's text; the setting is accepted as the callers give it. */
    public void setMode(int mode) {
    }

    /** In pixels. */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** One colour per page, taken in turn. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titleViews.size();
        if (count == 0) {
            return;
        }
        int current = Math.min(Math.max(position, 0), count - 1);
        int next = Math.min(current + 1, count - 1);
        float[] from = edges(titleViews.get(current));
        float[] to = edges(titleViews.get(next));
        float left = from[0] + (to[0] - from[0]) * positionOffset;
        float right = from[1] + (to[1] - from[1]) * positionOffset;
        if (!colors.isEmpty()) {
            paint.setColor(colors.get(current % colors.size()));
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    /** The titles are TextViews; the line spans the text, centred in the title. */
    private float[] edges(View title) {
        TextView text = (TextView) title;
        float width = text.getPaint().measureText(text.getText().toString());
        float center = title.getLeft() + title.getWidth() / 2f;
        return new float[]{center - width / 2, center + width / 2};
    }
}
