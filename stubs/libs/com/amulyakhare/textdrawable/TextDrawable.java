// Stand-in for the TextDrawable library (not served by any registry): only what this app calls.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A round avatar: an oval filled with the given colour, a border of the given width (px) in a
 * darker shade of it and the given text centred in white. No intrinsic size, so it fills the
 * ImageView it is put in.
 */
public class TextDrawable extends Drawable {
    private final String text;
    private final int borderThickness;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String text, int color, int borderThickness) {
        this.text = text == null ? "" : text;
        this.borderThickness = borderThickness;
        fillPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.7f),
                (int) (Color.green(color) * 0.7f), (int) (Color.blue(color) * 0.7f)));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF oval = new RectF(bounds);
        oval.inset(borderThickness / 2f, borderThickness / 2f);
        canvas.drawOval(oval, fillPaint);
        if (borderThickness > 0) {
            canvas.drawOval(oval, borderPaint);
        }
        // Half the smaller side, shrunk when the text would not fit inside the circle.
        float size = Math.min(bounds.width(), bounds.height()) / 2f;
        textPaint.setTextSize(size);
        float width = textPaint.measureText(text);
        if (width > oval.width() * 0.7f) {
            textPaint.setTextSize(size * oval.width() * 0.7f / width);
        }
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** What builds a drawable once the shape has been chosen. */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    /** builder().beginConfig().withBorder(px).endConfig().round() */
    public static class Builder implements IBuilder {
        private int borderThickness;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public IBuilder round() {
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color, borderThickness);
        }
    }
}
