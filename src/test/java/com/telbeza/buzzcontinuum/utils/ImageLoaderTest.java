/*
 * Tests ImageLoader, the singleton that loads images into ImageViews through Picasso, and the
 * image_transformers Transformation classes. A local file loaded with ROUND is scaled and cropped
 * to a square. A remote image from a local HttpServer is fetched once and then shown at once from
 * cache. waitForBitmap polls for the result, because decoding runs off the main thread and results
 * are delivered through the main looper. Each transformation is checked for output size and
 * recycling of its source.
 */
package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;
import com.sun.net.httpserver.HttpServer;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.utils.image_transformers.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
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
        boolean[] loaded = {false};
        // The callback only records success, so the test can confirm it fired after the bitmap
        // appears.
        ImageLoader.getInstance().loadImage(view, Uri.fromFile(photo).toString(), -1, ImageLoader.TRANSFORMATION_TYPE.ROUND, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }
        });
        waitForBitmap(view);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // 80% of the screen width at 2:1, then the centred square
        assertEquals(UiHelper.widthInPixels(80) / 2f, shown.getWidth(), 1f);
        assertEquals(shown.getWidth(), shown.getHeight());
        assertTrue(loaded[0]);
    }

    private static void waitForBitmap(ImageView view) throws InterruptedException {
        // This runs at most 100 rounds of 100 ms looper time plus a 50 ms real sleep, about 5 s of
        // wall time. The real sleep gives background decoding time to finish, and the method
        // returns quietly even if no bitmap arrived.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso batches results 200 ms
            Thread.sleep(50);
        }
    }

    @Test
    public void aRemoteImageIsLoadedOnceThenComesFromTheSharedCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The exact body length is announced so the response ends cleanly when the exchange
            // closes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
            ImageView first = new ImageView(context);
            ImageLoader.getInstance().loadImage(first, url, -1, ImageLoader.TRANSFORMATION_TYPE.NONE);
            waitForBitmap(first);
            assertTrue(first.getDrawable() instanceof BitmapDrawable);
            ImageView second = new ImageView(context);
            ImageLoader.getInstance().loadImage(second, url, -1, ImageLoader.TRANSFORMATION_TYPE.NONE);
            // The second view is checked without waiting, so a bitmap can only be there if it came
            // from cache synchronously; a network load would not have finished yet.
            assertTrue(second.getDrawable() instanceof BitmapDrawable);
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void transformationsKeepOrSquareTheSizeAndRecycleTheSource() {
        // The keys must differ by colour argument so Picasso caches the two results separately.
        assertNotEquals(new RoundedDiamondTransformation(5f, -1).key(), new RoundedDiamondTransformation(5f, R.color.transparent_black_180).key());
        Transformation[] keepSize = {new RoundedCornerTransformation(10f), new RoundedDiamondTransformation(5f, -1),
                new RoundedDiamondTransformation(15f, R.color.transparent_black_180),
                new MaskTransformation(context, R.drawable.ic_hexagon_rotate), new BlurTransformation(context)};
        for (Transformation t : keepSize) {
            Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            Bitmap out = t.transform(source);
            // The key is the failure message, so a broken transformation names itself.
            assertEquals(t.key(), "300x200", out.getWidth() + "x" + out.getHeight());
            // Every transformation must recycle its input and return a new, live bitmap.
            assertTrue(t.key(), source.isRecycled() && !out.isRecycled());
        }
        // A 300×200 source gives a 200×200 circle, sized by its shorter side.
        Bitmap circle = new CropCircleTransformation().transform(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());
    }
}
