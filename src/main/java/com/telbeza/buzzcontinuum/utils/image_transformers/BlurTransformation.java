package com.telbeza.buzzcontinuum.utils.image_transformers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.core.content.ContextCompat;

import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;
import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {
    RenderScript rs;

    public BlurTransformation(Context context) {
        super();
        rs = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // Create another bitmap that will hold the results of the filter.
        Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(blurredBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(blurredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        // SRC_ATOP keeps the bitmap's alpha while tinting its colours. The tint is drawn before
        // blurring, so it gets blurred in with the image.
        paint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(BuzzContinuum.getInstance(), R.color.transparent_black_100), PorterDuff.Mode.SRC_ATOP));
        canvas.drawPaint(paint);

        // Allocate memory for Renderscript to work with
        Allocation inAlloc = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation outAlloc = Allocation.createTyped(rs, inAlloc.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(inAlloc);
        // Set the blur radius
        script.setRadius(25f);
        // Start the ScriptIntrinisicBlur
        script.forEach(outAlloc);
        // Copy the output to the blurred bitmap
        outAlloc.copyTo(blurredBitmap);
        inAlloc.destroy();
        outAlloc.destroy();
        script.destroy();

        // Recycle the original bitmap
        bitmap.recycle();

        return blurredBitmap;
    }

    @Override
    public String key() {
        // Picasso uses this key for caching, so every instance shares one cache entry.
        return "blur";
    }
}
