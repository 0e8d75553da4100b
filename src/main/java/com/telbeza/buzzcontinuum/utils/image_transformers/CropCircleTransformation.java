/*
 * Picasso transformation that cuts the centred largest square out of a bitmap and paints it as an
 * anti-aliased circle on a new transparent ARGB_8888 bitmap, then recycles the source.
 */
package com.telbeza.buzzcontinuum.utils.image_transformers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CropCircleTransformation implements Transformation {

    @Override public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // Offsets of the centred square: a 300x200 source gives size 200, x = 50 and y = 0, so the
        // shader is shifted 50 pixels left.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squaredBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        if (x != 0 || y != 0) {
            // source isn't square, move to center to show image center instead of top left
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // The source is recycled here, so a caller must not draw it after transform returns.
        source.recycle();

        return squaredBitmap;
    }

    @Override public String key() {
        return "CropCircleTransformation()";
    }
}
