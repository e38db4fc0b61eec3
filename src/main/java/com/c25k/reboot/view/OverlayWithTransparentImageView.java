package com.c25k.reboot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.c25k.reboot.R;

/**
 * The tips overlay's dim layer with a see-through circle in its middle, so that the control
 * under the circle stays visible while the rest is dimmed.
 */
public class OverlayWithTransparentImageView extends View {

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayWithTransparentImageView(Context context) {
        super(context);
        init(context);
    }

    public OverlayWithTransparentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OverlayWithTransparentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        overlayPaint.setColor(ContextCompat.getColor(context, R.color.color_tips_overlay_gray));
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clearing pixels needs a layer of its own; on the window's surface it would paint black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, overlayPaint);
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(width / 2f, height / 2f, radius, transparentPaint);
    }
}
