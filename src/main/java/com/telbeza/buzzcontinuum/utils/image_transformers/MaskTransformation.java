package com.telbeza.buzzcontinuum.utils.image_transformers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Transformation;

/**
 * Keeps only the pixels of the source that lie under the opaque part of a mask drawable, which is
 * stretched to the source's size (e.g. a hexagon).
 */
public class MaskTransformation implements Transformation {

    private final Context mContext;
    private final int mMaskId;

    public MaskTransformation(Context context, @DrawableRes int maskId) {
        mContext = context.getApplicationContext();
        mMaskId = maskId;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable mask = ContextCompat.getDrawable(mContext, mMaskId);
        Canvas canvas = new Canvas(result);
        if (mask != null) {
            mask.setBounds(0, 0, width, height);
            mask.draw(canvas);
        }

        // SRC_IN draws the source only where the mask left opaque pixels.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);

        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "MaskTransformation(maskId=" + mMaskId + ")";
    }
}
