/*
 * write fills a white ARGB image sized to the root and saves it under target; paint walks the tree
 * depth first with absolute offsets, drawing each view's background, an ImageView's drawable, a
 * TextView's lines and then its children on top, while fill reduces a drawable to one flat color
 * or skips it.
 */
package com.telbeza.buzzcontinuum;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Writes a PNG of a laid-out view tree. Robolectric's default graphics draw no pixels, so this
 * paints each visible view's solid background or shape, image shape and text with java.awt.
 */
public final class ScreenShot {
    private ScreenShot() {
    }

    /**
     * The root must already be measured and laid out: a zero width or height makes the
     * BufferedImage constructor throw, and a file with the same name is overwritten.
     */
    public static File write(View root, String name) throws IOException {
        BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, root.getWidth(), root.getHeight());
        paint(g, root, 0, 0);
        g.dispose();
        File file = new File("target", name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void paint(Graphics2D g, View view, int x, int y) {
        // Returning here also skips the whole subtree, so children of an invisible or empty parent
        // are never drawn.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        fill(g, view.getBackground(), x, y, view.getWidth(), view.getHeight());
        if (view instanceof ImageView) {
            // Content box: a 100x100 view with 10 px padding on every side gets an 80x80 fill at
            // (x+10, y+10); scaleType is not applied.
            fill(g, ((ImageView) view).getDrawable(), x + view.getPaddingLeft(), y + view.getPaddingTop(),
                    view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                    view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            // The layout is null until the TextView has been measured, and then no text is drawn.
            if (layout != null) {
                g.setColor(new Color(text.getCurrentTextColor(), true));
                // Only the pixel size carries over; the TextView's typeface and style are replaced
                // by plain sans-serif.
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(text.getTextSize())));
                for (int i = 0; i < layout.getLineCount(); i++) {
                    CharSequence line = text.getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i));
                    g.drawString(line.toString().trim(), x + text.getTotalPaddingLeft() + (int) layout.getLineLeft(i),
                            y + text.getTotalPaddingTop() + layout.getLineBaseline(i));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Child offset: with x = 0, child left 20, parent scrollX 5 and translationX 2.4,
                // the child is drawn at x = 17.
                paint(g, child, x + child.getLeft() - group.getScrollX() + Math.round(child.getTranslationX()),
                        y + child.getTop() - group.getScrollY() + Math.round(child.getTranslationY()));
            }
        }
    }

    private static void fill(Graphics2D g, Drawable drawable, int x, int y, int w, int h) {
        int argb;
        // A null drawable or any other drawable type leaves the area unpainted.
        if (drawable instanceof ColorDrawable) {
            argb = ((ColorDrawable) drawable).getColor();
        } else if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            ColorStateList colors = ((GradientDrawable) drawable).getColor();
            argb = colors.getColorForState(drawable.getState(), colors.getDefaultColor());
        } else {
            return;
        }
        g.setColor(new Color(argb, true));
        // Ovals fill their bounding box as an ellipse; every other shape is a plain rectangle, so
        // corner radii and strokes are ignored.
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getShape() == GradientDrawable.OVAL) {
            g.fillOval(x, y, w, h);
        } else {
            g.fillRect(x, y, w, h);
        }
    }
}
