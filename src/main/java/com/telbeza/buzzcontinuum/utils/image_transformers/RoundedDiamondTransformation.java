/*
 * Picasso transformation that paints a bitmap into a diamond with rounded corners on a same-sized
 * transparent ARGB_8888 bitmap. It can tint the image with a colour resource and recycles the
 * source.
 */
package com.telbeza.buzzcontinuum.utils.image_transformers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.squareup.picasso.Transformation;

public class RoundedDiamondTransformation implements Transformation {

    private float mRadius;

    private int mTintColor;
    private boolean mToTint;

    public RoundedDiamondTransformation(float radius, int tintColor) {
        this.mRadius = radius;

        mTintColor = tintColor;
        // -1 turns tinting off. Any other value is resolved through ContextCompat.getColor, so it
        // must be a colour resource id, not a packed colour.
        mToTint = tintColor != -1;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        // SRC_ATOP paints the tint only where the image has pixels. In the else branch the filter
        // colour is fully transparent, which leaves the image colours unchanged.
        if (mToTint) paint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(BuzzContinuum.getInstance(), mTintColor), PorterDuff.Mode.SRC_ATOP));
        else paint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(BuzzContinuum.getInstance(), android.R.color.transparent), PorterDuff.Mode.SRC_ATOP));

        drawDiamondWithRoundedCorner(canvas, paint, width, height);

        source.recycle();

        return result;
    }

    /**
     * Vertices sit at the midpoints of the four edges. For width 100 and height 60 they are
     * (50,60), (0,30), (50,0) and (100,30). The CornerPathEffect then rounds each corner by
     * mRadius. Pixels outside the diamond stay transparent.
     */
    private void drawDiamondWithRoundedCorner(Canvas canvas, Paint paint, float width, float height) {
        // To draw a diamond shape
        float cX = width / 2;
        float cY = height / 2;

        Path diamond = new Path();
        diamond.moveTo(cX, height); // bottom
        diamond.lineTo(0, cY); // left
        diamond.lineTo(cX, 0); // top
        diamond.lineTo(width, cY); // right
        diamond.lineTo(cX, height); // bottom

        // To apply corner radius on a diamond shape
        paint.setPathEffect(new CornerPathEffect(mRadius));

        // To color the diamond with pre-defined paint
        diamond.close();
        canvas.drawPath(diamond, paint);
    }

    @Override public String key() {
        // Radius and tint are part of the key, so Picasso caches results with different settings
        // apart.
        return "RoundedDiamondTransformation(radius=" + mRadius + ", tint=" + mTintColor + ")";
    }
}
