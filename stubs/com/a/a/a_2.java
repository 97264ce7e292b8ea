/*
 * Stand-in (stubs/) for the shrunk round-icon builder library that MainAdapter names as
 * com.a.a.a_2; no registry here serves it. a() gives a builder, a(text, color) a filled circle in
 * that colour with the text centred in white.
 */
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class a_2 {

    public static a_2 a() {
        return new a_2();
    }

    public Drawable a(final String text, int color) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape()) {
            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                Rect bounds = getBounds();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(bounds.height() / 2f);
                canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
            }
        };
        circle.getPaint().setColor(color);
        circle.setIntrinsicWidth(48);
        circle.setIntrinsicHeight(48);
        return circle;
    }
}
