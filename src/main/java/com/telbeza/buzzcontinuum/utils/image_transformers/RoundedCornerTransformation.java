/*
 * A Picasso transformation that paints the source, through a clamped BitmapShader, as one rounded
 * rectangle into a new bitmap of the same size. The key includes the radius, so Picasso caches
 * each radius separately.
 */
package com.telbeza.buzzcontinuum.utils.image_transformers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the four corners of the image with the given radius in pixels; the corners become
 * transparent and the size is kept.
 */
public class RoundedCornerTransformation implements Transformation {

    private final float mRadius;

    public RoundedCornerTransformation(float radius) {
        mRadius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded rectangle stay
        // transparent.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);

        // Picasso expects transform to recycle the source whenever it returns a different bitmap;
        // the shader has already drawn it.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "RoundedCornerTransformation(radius=" + mRadius + ")";
    }
}
