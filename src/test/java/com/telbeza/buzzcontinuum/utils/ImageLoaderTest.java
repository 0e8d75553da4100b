package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import com.squareup.picasso.Transformation;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.utils.image_transformers.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsALocalImageResizedAndCroppedToACircle() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB), "png", photo);
        // the platform creates PicassoProvider (Picasso.get()'s context) at start, Robolectric on first use
        context.getContentResolver().acquireContentProviderClient("com.telbeza.buzzcontinuum.com.squareup.picasso").close();
        ImageView view = new ImageView(context);
        ImageLoader.getInstance().loadImage(view, Uri.fromFile(photo).toString(), -1, ImageLoader.TRANSFORMATION_TYPE.ROUND);
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso batches results 200 ms
            Thread.sleep(50);
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // 80% of the screen width at 2:1, then the centred square
        assertEquals(UiHelper.widthInPixels(80) / 2f, shown.getWidth(), 1f);
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    @Test
    public void transformationsKeepOrSquareTheSizeAndRecycleTheSource() {
        Transformation[] keepSize = {new RoundedCornerTransformation(10f), new RoundedDiamondTransformation(5f, -1),
                new RoundedDiamondTransformation(15f, R.color.transparent_black_180),
                new MaskTransformation(context, R.drawable.ic_hexagon_rotate), new BlurTransformation(context)};
        for (Transformation t : keepSize) {
            Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            Bitmap out = t.transform(source);
            assertEquals(t.key(), "300x200", out.getWidth() + "x" + out.getHeight());
            assertTrue(t.key(), source.isRecycled() && !out.isRecycled());
        }
        Bitmap circle = new CropCircleTransformation().transform(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());
    }
}
