package com.telbeza.buzzcontinuum.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.utils.image_transformers.BlurTransformation;
import com.telbeza.buzzcontinuum.utils.image_transformers.CropCircleTransformation;
import com.telbeza.buzzcontinuum.utils.image_transformers.MaskTransformation;
import com.telbeza.buzzcontinuum.utils.image_transformers.RoundedCornerTransformation;
import com.telbeza.buzzcontinuum.utils.image_transformers.RoundedDiamondTransformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * A utility class for loading and transforming images using Picasso,
 * with support for various transformation effects like cropping, rounding, and blurring.
 *
 * <p>This class uses a lazy-initialized singleton pattern for Picasso instances and supports
 * multiple image sizes based on screen width.</p>
 *
 * <p><b>Supports:</b></p>
 * <ul>
 *   <li>Remote and stock image loading</li>
 *   <li>Image transformations: Round, Diamond, Rounded Corner, Blur, Hexagon</li>
 *   <li>Video thumbnails using {@link ThumbnailUtils}</li>
 *   <li>Loading local resources into ImageViews</li>
 * </ul>
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static ImageLoader INSTANCE;
    private static final Object LOCK = new Object();
    private static final Object LOCK_PICASSO = new Object();
    /**
     * These radii are in dp and are converted to pixels when a transformation is built.
     */
    private final int RADIUS_DIAMOND = 15;
    private final int RADIUS_DIAMOND_SMALL = 5;
    private final int RADIUS_CORNER = 5;
    private static Picasso mPicasso;
    /**
     * Set once in initPicasso, so these sizes keep the screen width seen at the first
     * getInstance().
     */
    private static int IMAGE_FULL; //100 % screen width in pixels
    private static int IMAGE_LARGE;//80 % screen width in pixels
    private static int IMAGE_MEDIUM; //30 % screen width in pixels
    private static int THUMBNAIL; //10 % screen width in pixels

    /**
     * Enum to represent the types of image transformation.
     */
    public enum TRANSFORMATION_TYPE {
        NONE,
        ROUND,
        DIAMOND,
        DIAMOND_TINT,
        ROUNDED_CORNER,
        BLUR,
        HEXAGON
    }

    /**
     * Initializes the Picasso instance and image dimensions based on screen width.
     */
    private static void initPicasso() {

        IMAGE_FULL = UiHelper.widthInPixels(100);
        IMAGE_LARGE = UiHelper.widthInPixels(80);
        IMAGE_MEDIUM = UiHelper.widthInPixels(30);
        THUMBNAIL = UiHelper.widthInPixels(10);
        if (mPicasso == null) {
            synchronized (LOCK_PICASSO) {
                if (mPicasso == null) {

                    // Built with the application instance, so the shared Picasso does not hold on
                    // to an activity.
                    mPicasso = new Picasso.Builder(BuzzContinuum.getInstance()).build();
                }
            }
        }
    }

    /**
     * Returns a singleton instance of ImageLoader.
     */
    public static ImageLoader getInstance() {

        // Double-checked so initPicasso runs only once, and always before INSTANCE is set, because
        // every load reads the size fields.
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    initPicasso();
                    INSTANCE = new ImageLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Loads an image into the given ImageView with specified transformation.
     *
     * @param imageView   The target ImageView.
     * @param url         The image URI.
     * @param placeHolder The placeholder drawable resource ID.
     * @param type        Type of transformation to apply.
     */
    public void loadImage(ImageView imageView, String url, @DrawableRes int placeHolder, TRANSFORMATION_TYPE type) {

        RequestCreator requestCreator = getRequestCreator(imageView, url, placeHolder, type, false);
        if (requestCreator == null) {
            return;
        }
        requestCreator.into(imageView);
    }
    /**
     * Loads an image along with a Picasso callback.
     *
     * @param imageView   The target ImageView.
     * @param url         The image URI.
     * @param placeHolder The placeholder drawable resource ID.
     * @param type        Type of transformation to apply.
     * @param callback    Picasso callback for success/failure notifications.
     */
    public void loadImage(ImageView imageView, String url, @DrawableRes int placeHolder, TRANSFORMATION_TYPE type, Callback callback) {

        RequestCreator requestCreator = getRequestCreator(imageView, url, placeHolder, type, false);
        if (requestCreator == null) {
            return;
        }
        requestCreator.into(imageView,callback);
    }

    /**
     * Loads original (full resolution) S3 image into the ImageView.
     *
     * @param imageView   The target ImageView.
     * @param url         The S3 image URL.
     * @param placeHolder The placeholder drawable resource ID.
     * @param type        Transformation type.
     */
    public void loadOriginalS3Image(ImageView imageView, String url, @DrawableRes int placeHolder, TRANSFORMATION_TYPE type) {

        // Passing true selects the full screen width instead of 30 percent.
        RequestCreator requestCreator = getRequestCreator(imageView, url, placeHolder, type, true);
        if (requestCreator == null) {
            return;
        }
        requestCreator.into(imageView);

    }

    /**
     * Loads a video thumbnail into the ImageView.
     * Tries to use a cached thumbnail file; otherwise generates one from the video file.
     *
     * @param imageView     The target ImageView.
     * @param videoFile     The video file.
     * @param videoThumbnail The cached thumbnail file.
     * @param placeHolder   Placeholder drawable resource ID.
     * @param type          Transformation type.
     */
    public void loadVideoThumbnail(ImageView imageView, File videoFile, File videoThumbnail, @DrawableRes int placeHolder, TRANSFORMATION_TYPE type) {

        String url;
        // An existing thumbnail file goes through Picasso with the transformation; the fallback
        // sets the raw bitmap, so type and placeholder are not applied there.
        if ((videoThumbnail != null) && (videoThumbnail.exists())) {
            url = Uri.fromFile(videoThumbnail).toString();
            loadImage(imageView, url, placeHolder, type);
        } else {
            try {
                url = Uri.fromFile(videoFile).toString();
                int thumbnailSize =  (int) BuzzContinuum.getInstance().getResources().getDimension(R.dimen.size_80);
                Size size = new Size(thumbnailSize,thumbnailSize);
                // This overload needs API 29 and throws IOException when no frame can be read,
                // which the catch below logs.
                Bitmap thumbImage = ThumbnailUtils.createVideoThumbnail(videoFile, size, null);
                // When no bitmap is produced, the view keeps whatever it showed before.
                if (thumbImage != null) {
                    imageView.setImageBitmap(thumbImage);
                }
            } catch (Exception e) {
                LogHelper.error(TAG, "Exception: " + e.getMessage(), e);
            }
        }
    }
    /**
     * Loads a local image resource into the ImageView.
     * <p>
     *
     * @param imageView The target ImageView to display the image.
     * @param res       The resource ID of the image to load.
     */
    public void loadImage(ImageView imageView, int res, TRANSFORMATION_TYPE type) {

        Transformation transformation = getTransformation(type);
        // Uses Picasso's global instance, not mPicasso, and always resizes to the thumbnail width
        // whatever the view size.
        RequestCreator requestCreator = Picasso.get().load(res);
        if (transformation != null) {
            requestCreator.transform(transformation);
        }
        // A height of 0 keeps the aspect ratio: a 1000×500 image at a 108 px thumbnail width
        // becomes 108×54.
        requestCreator.resize(THUMBNAIL, 0);
        requestCreator.into(imageView);
    }

    /**
     * Constructs a {@link RequestCreator} for Picasso with given configurations.
     *
     * @param imageView   The target ImageView.
     * @param url         Image URI.
     * @param placeHolder Placeholder resource.
     * @param type        Transformation type.
     * @param s3Format    Whether it's an S3 image.
     * @return Configured RequestCreator.
     */
    private RequestCreator getRequestCreator(ImageView imageView, String url, @DrawableRes int placeHolder, TRANSFORMATION_TYPE type, boolean s3Format) {

        RequestCreator requestCreator;
        Transformation transformation = getTransformation(type);
        if (StringHelper.isEmptyOrNull(url)) {
            requestCreator = mPicasso.load(placeHolder);
        } else if (url.startsWith("gs://")) {
            requestCreator = mPicasso.load(placeHolder);

        } else if (url.startsWith("file://") || url.startsWith("data://") || url.startsWith("content://")) {
            // Local URIs load at 80 percent width with the transformation and placeholder; the
            // caller starts the request, with its callback if it has one.
            requestCreator = Picasso.get().load(Uri.parse(url)).resize(IMAGE_LARGE, 0);
            if (transformation != null) {
                requestCreator.transform(transformation);
            }
            return -1 != placeHolder ? requestCreator.placeholder(placeHolder) : requestCreator;
        } else {
            requestCreator = mPicasso.load(url);

        }
        if (s3Format) {
            // Original images are resized to the full screen width.
            requestCreator.resize(IMAGE_FULL, 0);
        } else {
            // Other images are resized to a medium share of the screen width.
            requestCreator.resize(IMAGE_MEDIUM, 0);
        }
        if (transformation != null) {
            requestCreator.transform(transformation);
        }
        // -1 means no placeholder.
        if (-1 != placeHolder) {
            requestCreator.placeholder(placeHolder);
        }
        return requestCreator;
    }

    /**
     * Returns a transformation object based on transformation type.
     *
     * @param type The transformation type.
     */
    private Transformation getTransformation(TRANSFORMATION_TYPE type) {
        // NONE gives null, which callers treat as no transformation; a null type throws
        // NullPointerException at the switch.
        switch (type) {
            case ROUND:
                return getCropCircleTransformation();
            case DIAMOND:
                return getRoundedDiamondTransformation(-1);
            case DIAMOND_TINT:
                return getRoundedDiamondTransformation(R.color.transparent_black_180);
            case ROUNDED_CORNER:
                return getRoundedCornerTransformation();
            case BLUR:
                return getBlurTransformation();
            case HEXAGON:
                return new MaskTransformation(BuzzContinuum.getInstance().getApplicationContext(), R.drawable.ic_hexagon_rotate);

            default:
                return null;
        }
    }

    /** Provides a circular crop transformation */
    private CropCircleTransformation getCropCircleTransformation() {
        return new CropCircleTransformation();
    }

    /** Provides a rounded diamond transformation with optional tint */
    private RoundedDiamondTransformation getRoundedDiamondTransformation(int tintResId) {

        // -1 means no tint: a tinted diamond gets 15 dp, the untinted DIAMOND gets 5 dp.
        int radius = (-1 != tintResId) ? RADIUS_DIAMOND : RADIUS_DIAMOND_SMALL;
        return new RoundedDiamondTransformation(UiHelper.dpToPixels(radius), tintResId);
    }

    /** Provides a rounded corner transformation */
    private RoundedCornerTransformation getRoundedCornerTransformation() {
        // 5 dp converted to pixels for the current screen density.
        return new RoundedCornerTransformation(UiHelper.dpToPixels(RADIUS_CORNER));
    }

    /** Provides a blur transformation */
    private BlurTransformation getBlurTransformation() {
        return new BlurTransformation(BuzzContinuum.getInstance());
    }
}
