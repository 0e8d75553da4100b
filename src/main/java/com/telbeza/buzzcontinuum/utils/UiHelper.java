/*
 * Gathers static UI helpers for the app: toasts, keyboard control, unit conversion, invite codes,
 * intents to other apps and settings, package queries, a shared progress dialog, and a family of
 * message dialogs. Both progress helpers share one static dialog field: each first dismisses the
 * current dialog, and hideProgress closes whichever one is current. Several showMessageDialog
 * overloads turn resource ids into drawables and strings and pass them down to a fuller overload.
 * The fuller overloads build a popup layout, show it, and then fill in and wire its views. The
 * remaining methods are independent wrappers around platform services.
 */
package com.telbeza.buzzcontinuum.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telbeza.buzzcontinuum.BuildConfig;
import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;

import java.security.SecureRandom;

public class UiHelper {
    private static final String TAG = "UiHelper";
    /**
     * The one progress dialog tracked at a time, shared by showProgress, showProgressWithMessage
     * and hideProgress; it still refers to the last dialog after that dialog is dismissed, so only
     * isShowing() tells whether it is on screen.
     */
    private static AlertDialog mProgressDialog;
    /**
     * Invite letters: 25 choices, the alphabet without O.
     */
    private static final char[] VALID_INVITE_LETTERS = "ABCDEFGHIJKLMNPQRSTUVWXYZ".toCharArray();
    /**
     * Invite digits: 9 choices, 1 to 9, so 0 never appears in a code.
     */
    private static final char[] VALID_INVITE_DIGITS = "123456789".toCharArray();

    /**
     * Shows a long toast through the application instance, so no activity is needed; null or empty
     * text shows nothing and returns null, so callers must null-check before cancelling the
     * result.
     */
    public static Toast toast(String message) {
        if (StringHelper.isEmptyOrNull(message))
            return null;

        Toast myToast = Toast.makeText(BuzzContinuum.getInstance(), message, Toast.LENGTH_LONG);
        myToast.show();

        return myToast;
    }

    /**
     * Same as toast but with the short duration; null or empty text also returns null.
     */
    public static Toast toastWithShortTimeout(String message) {
        if (StringHelper.isEmptyOrNull(message))
            return null;

        Toast myToast = Toast.makeText(BuzzContinuum.getInstance(), message, Toast.LENGTH_SHORT);
        myToast.show();

        return myToast;
    }

    /**
     * A null transformation method shows plain text, and a PasswordTransformationMethod masks it.
     * The selection is read before the swap and written back after it, so the cursor and any
     * highlighted range stay where the user left them.
     */
    public static void switchPasswordVisibility(AppCompatEditText editText, boolean visible) {
        int startSelection = editText.getSelectionStart();
        int endSelection = editText.getSelectionEnd();

        editText.setTransformationMethod((visible) ? null :  new PasswordTransformationMethod());
        editText.setSelection(startSelection, endSelection);
    }

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT); for example, on a 480 dpi screen 16 dp gives
     * 16 * 3 = 48 px. It reads the system resources, so the result follows the device display and
     * not any per-activity configuration.
     */
    public static float dpToPixels(float dp) {
        Resources r = Resources.getSystem();
        return dp * (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Inverse of dpToPixels: 48 px on a 480 dpi screen gives 48 / 3 = 16 dp.
     */
    public static float pixelsToDp(float pixels) {
        Resources r = Resources.getSystem();
        return pixels / (r.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * False for a null activity or for one that is destroyed or finishing; the progress helpers
     * check this before building a dialog on the activity.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null &&
               !(activity.isDestroyed() || activity.isFinishing());
    }

    /**
     * Dismisses the shared progress dialog only when it exists and is showing; any exception from
     * dismiss is logged rather than thrown, so callers never see it.
     */
    public static void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception ex) {
                LogHelper.error(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Hides the keyboard using the window token of the activity's focused view. Nothing happens if
     * the activity is null, if the input method is not accepting text, or if no view has focus,
     * since then there is no token to use.
     */
    public static void dismissKeyboard(Activity activity) {
        if (activity == null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isAcceptingText() && activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Hides the keyboard for the window that holds the given view, getting the input method
     * through the application instance; the view must not be null.
     */
    public static void dismissKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) BuzzContinuum.getInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view focus first so the keyboard has a target, then toggles the soft input with
     * SHOW_FORCED.
     */
    public static void openKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) BuzzContinuum.getInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Returns the given percentage of the screen width in pixels; for example, 50 on a 1080 px
     * wide display gives 540. Only values above 100, 0 and -1 are replaced by 100; other values
     * pass through as given.
     */
    public static int widthInPixels(int percentage) {
        // Ignore high and unset values
        if (percentage > 100 || percentage == 0 || percentage == -1)
            percentage = 100;

        // Dividing by a float keeps fractions such as 33 / 100 from truncating to zero before the
        // multiply.
        return (int) (Resources.getSystem().getDisplayMetrics().widthPixels * (percentage / 100F));
    }

    /**
     * Builds a six-character code in the letter/digit pattern noted below, drawing each character
     * independently. That gives 25^4 * 9^2 = 31,640,625 possible codes.
     */
    public static String buildInviteCode() {
        final int LETTERS_LENGTH = VALID_INVITE_LETTERS.length;
        final int DIGITS_LENGTH = VALID_INVITE_DIGITS.length;
        // A new SecureRandom is made on each call; nextInt(n) returns 0 to n-1, so every draw
        // indexes inside its array.
        final SecureRandom RANDOM = new SecureRandom();
        String invitationCode = "";

        // Pattern : L L D L L D
        invitationCode += VALID_INVITE_LETTERS[RANDOM.nextInt(LETTERS_LENGTH)];
        invitationCode += VALID_INVITE_LETTERS[RANDOM.nextInt(LETTERS_LENGTH)];
        invitationCode += VALID_INVITE_DIGITS[RANDOM.nextInt(DIGITS_LENGTH)];
        invitationCode += VALID_INVITE_LETTERS[RANDOM.nextInt(LETTERS_LENGTH)];
        invitationCode += VALID_INVITE_LETTERS[RANDOM.nextInt(LETTERS_LENGTH)];
        invitationCode += VALID_INVITE_DIGITS[RANDOM.nextInt(DIGITS_LENGTH)];

        return invitationCode;
    }

    /**
     * ContextCompat chooses between startForegroundService and plain startService according to the
     * platform level.
     */
    public static void startForegroundService(Context context, Intent serviceIntent) {
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, so the system or the user picks
     * the viewer.
     */
    public static void openRemotePdf(Activity activity, String pdfUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(pdfUrl));
        activity.startActivity(i);
    }

    /**
     * Opens the system location settings screen so the user can turn location services on.
     */
    public static void startLocationSettingActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Switches every input path together (focus, touch focus, click, long click, cursor, enabled):
     * off when readOnly is true, back on when false. Leaving any one of them on would still let
     * the user focus or edit the text.
     */
    public static void setReadOnly(TextView textView, boolean readOnly) {
        textView.setFocusable(!readOnly);
        textView.setFocusableInTouchMode(!readOnly);
        textView.setClickable(!readOnly);
        textView.setLongClickable(!readOnly);
        textView.setCursorVisible(!readOnly);
        textView.setEnabled(!readOnly);
    }

    /**
     * Applies the text attributes of the given style resource directly to the view.
     */
    public static void setTextAppearance(TextView textView, int resourceId, Context context) {
        textView.setTextAppearance(resourceId);
    }

    /**
     * Opens the store web page for the running app's own package name.
     */
    public static void openAppInPlayStore(Activity activity) {
        String appPackageName = activity.getPackageName();
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

        // NEW_TASK lets the view start outside the caller's task; if no app can show the page, the
        // ActivityNotFoundException is swallowed and nothing happens.
        rateAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Closes the keyboard and any current progress dialog first, so at most one dialog is tracked
     * in mProgressDialog. It then builds a new dialog only while the activity is alive; otherwise
     * the old dialog is still closed and nothing new appears. isCancelAble decides whether back
     * can close the dialog.
     */
    public static void showProgress(Activity activity, boolean isCancelAble) {
        dismissKeyboard(activity);
        UiHelper.hideProgress();
        if (isActivityAlive(activity)) {
            mProgressDialog = new AlertDialog.Builder(activity).
                    setCancelable(isCancelAble).
                    setView(R.layout.progress).
                    create();
            mProgressDialog.show();
        }
    }

    /**
     * Same sequence as showProgress, but with the progress_only layout and a message taken from
     * the given string resource id.
     */
    public static void showProgressWithMessage(Activity activity, int message, boolean isCancelAble) {
        dismissKeyboard(activity);
        UiHelper.hideProgress();
        if (isActivityAlive(activity)) {
            mProgressDialog = new AlertDialog.Builder(activity).
                    setCancelable(isCancelAble).
                    setView(R.layout.progress_only).
                    setMessage(message).
                    create();
            mProgressDialog.show();
        }
    }

    /**
     * Resolves the icon, title, body and both button labels from resource ids and delegates to the
     * Drawable/String overload; every id must be a valid resource, because this overload has no -1
     * handling.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                int iconId,
                                                int titleTextId,
                                                int bodyTextId,
                                                int okBtnId,
                                                View.OnClickListener okBtnListener,
                                                int cancelBtnId,
                                                View.OnClickListener cancelBtnListener) {
        return showMessageDialog(activity,
                                 ContextCompat.getDrawable(activity, iconId),
                                 activity.getString(titleTextId),
                                 activity.getString(bodyTextId),
                                 activity.getString(okBtnId),
                                 okBtnListener,
                                 activity.getString(cancelBtnId),
                                 cancelBtnListener);
    }

    /**
     * Same as above but without an icon. A button id of -1 becomes null text, which the full
     * overload turns into a hidden button; for example, cancelBtnId = -1 gives a one-button
     * dialog.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                int titleTextId,
                                                int bodyTextId,
                                                int okBtnId,
                                                View.OnClickListener okBtnListener,
                                                int cancelBtnId,
                                                View.OnClickListener cancelBtnListener) {
        return showMessageDialog(activity,
                                 null,
                                 activity.getString(titleTextId),
                                 activity.getString(bodyTextId),
                                 (-1 == okBtnId) ? null : activity.getString(okBtnId),
                                 okBtnListener,
                                 (-1 == cancelBtnId) ? null : activity.getString(cancelBtnId),
                                 cancelBtnListener);
    }

    /**
     * Shows the generic popup before looking up its views, because an AlertDialog's custom layout
     * is only inflated once the dialog is shown. Each lookup is null-checked, so a layout that
     * lacks one of these views still works.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                Drawable iconDrawable,
                                                String title,
                                                String bodyText,
                                                String okBtnText,
                                                View.OnClickListener okBtnListener,
                                                String cancelBtnText,
                                                View.OnClickListener cancelBtnListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                                            .setCancelable(true)
                                            .setView(R.layout.dialog_popup_genric)
                                            .create();

        // Records the owner activity, and lets back or a touch outside the dialog close it.
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        AppCompatImageView iconView        = dialog.findViewById(R.id.img_icon);
        AppCompatTextView  titleTextView   = dialog.findViewById(R.id.tv_dialog_title_text);
        AppCompatTextView  bodyTextView    = dialog.findViewById(R.id.tv_message_text);
        AppCompatImageButton btnClose     = dialog.findViewById(R.id.img_close);
        AppCompatButton     btnOk          = dialog.findViewById(R.id.btn_ok);
        AppCompatButton     btnCancel      = dialog.findViewById(R.id.btn_cancel);

        // Modify Title
        if (titleTextView != null) {
            titleTextView.setText(title);
        }

        // Modify Icon
        if (iconView != null && iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);

            // The icon is resized to the size_48 dimension in both directions.
            int iconSize = activity.getResources().getDimensionPixelSize(R.dimen.size_48);

            if (iconSize != -1)
                iconView.getLayoutParams().width = iconSize;

            if (iconSize!= -1)
                iconView.getLayoutParams().height = iconSize;
        }

        // Modify Message
        if (bodyTextView != null)
            bodyTextView.setText(bodyText);

        // close button
        if (btnClose != null)
            btnClose.setOnClickListener(v -> dialog.dismiss());

        // ok button
        if (btnOk != null) {
            // A null label hides the button; any non-null label, even an empty one, shows it.
            if (okBtnText != null) {
                // change the visibility & text of the button
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(okBtnText);
                // click listener to invoke listener and close the dialog
                btnOk.setOnClickListener(v -> {
                    // The caller's listener runs first and the dialog then closes on every click,
                    // so listeners need not dismiss it themselves.
                    if (okBtnListener != null)
                        okBtnListener.onClick(v);

                            dialog.dismiss();
                        });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnOk.setVisibility(View.GONE);
                // A hidden button still gets a listener that dismisses, so it behaves the same if
                // it is made visible later.
                btnOk.setOnClickListener(v -> dialog.dismiss());
            }
        }

        // cancel button
        if (btnCancel != null) {
            // Cancel follows the same rules as OK: null text hides it; otherwise the caller's
            // listener runs before dismiss.
            if (cancelBtnText != null) {
                // change the visibility & text of the button
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(cancelBtnText);
                // click listener to invoke listener and close the dialog
                btnCancel.setOnClickListener(v -> {
                    if (cancelBtnListener != null)
                        cancelBtnListener.onClick(v);

                    dialog.dismiss();
                });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnCancel.setVisibility(View.GONE);
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        }

        // The returned dialog is already showing; callers can keep it to dismiss it themselves.
        return dialog;
    }

    /**
     * Variant with an icon resource, an explicit icon size in pixels and the AppTheme_Dialog
     * style; a width or height of -1 keeps the layout's own value for that side.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                int iconId,
                                                int width,
                                                int height,
                                                String title,
                                                String bodyText,
                                                String okBtnText,
                                                View.OnClickListener okBtnListener,
                                                String cancelBtnText,
                                                View.OnClickListener cancelBtnListener) {
        // activity.getDrawable throws for an id that is not a drawable resource, so here -1 cannot
        // mean no icon.
        Drawable icon = activity.getDrawable(iconId);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                .setCancelable(true)
                .setView(R.layout.dialog_popup_genric)
                .create();

        dialog.setOwnerActivity(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        AppCompatImageView iconView        = dialog.findViewById(R.id.img_icon);
        AppCompatTextView  titleTextView   = dialog.findViewById(R.id.tv_dialog_title_text);
        AppCompatTextView  bodyTextView    = dialog.findViewById(R.id.tv_message_text);
        AppCompatImageButton btnClose     = dialog.findViewById(R.id.img_close);
        AppCompatButton     btnOk          = dialog.findViewById(R.id.btn_ok);
        AppCompatButton     btnCancel      = dialog.findViewById(R.id.btn_cancel);

        // Modify Title
        if (titleTextView != null) {
            titleTextView.setText(title);
        }

        // Modify Icon
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);

            if (width != -1)
                iconView.getLayoutParams().width = width;

            if (height != -1)
                iconView.getLayoutParams().height = height;
        }

        // Modify Message
        if (bodyTextView != null)
            bodyTextView.setText(bodyText);

        // close button
        if (btnClose != null) {
            // The close icon appears only when the cancel label is non-empty, so a dialog with
            // only OK has no close icon.
            btnClose.setVisibility(View.GONE);

            if (!StringHelper.isEmptyOrNull(cancelBtnText)) {
                btnClose.setVisibility(View.VISIBLE);
                btnClose.setOnClickListener(v -> dialog.dismiss());
            }
        }

        // ok button
        if (btnOk != null) {
            if (okBtnText != null) {
                // change the visibility & text of the button
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(okBtnText);
                // click listener to invoke listener and close the dialog
                btnOk.setOnClickListener(v -> {
                    // As in the other overloads, the caller's listener runs before the dialog is
                    // dismissed.
                    if (okBtnListener != null)
                        okBtnListener.onClick(v);

                    dialog.dismiss();
                });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnOk.setVisibility(View.GONE);
                btnOk.setOnClickListener(v -> dialog.dismiss());
            }
        }

        // cancel button
        if (btnCancel != null) {
            if (cancelBtnText != null) {
                // change the visibility & text of the button
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(cancelBtnText);
                // click listener to invoke listener and close the dialog
                btnCancel.setOnClickListener(v -> {
                    if (cancelBtnListener != null)
                        cancelBtnListener.onClick(v);

                            dialog.dismiss();
                        });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnCancel.setVisibility(View.GONE);
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        }

        return dialog;
    }

    /**
     * Two-button dialog with a title and an icon but no body text, using the dialog_title_two_btn
     * layout. The icon keeps the layout's size, and the buttons follow the same null-label and
     * listener rules as showMessageDialog.
     */
    public static AlertDialog showTitleDialog(Activity activity,
                                              int iconId,
                                              String title,
                                              String okBtnText,
                                              View.OnClickListener okBtnListener,
                                              String cancelBtnText,
                                              View.OnClickListener cancelBtnListener) {
        // iconId must be a valid drawable resource; this method has no -1 check.
        Drawable icon = activity.getDrawable(iconId);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                .setCancelable(true)
                .setView(R.layout.dialog_title_two_btn)
                .create();

        dialog.setOwnerActivity(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Shown before the view lookups below, for the same inflation reason as in
        // showMessageDialog.
        dialog.show();

        AppCompatImageView iconView        = dialog.findViewById(R.id.img_icon);
        AppCompatTextView  titleTextView   = dialog.findViewById(R.id.tv_dialog_title_text);
        AppCompatImageButton btnClose     = dialog.findViewById(R.id.img_close);
        AppCompatButton     btnOk          = dialog.findViewById(R.id.btn_ok);
        AppCompatButton     btnCancel      = dialog.findViewById(R.id.btn_cancel);

        // Modify Title
        if (titleTextView != null) {
            titleTextView.setText(title);
        }

        // Modify Icon
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }

        // close button
        if (btnClose != null)
            btnClose.setOnClickListener(v -> dialog.dismiss());

        // ok button
        if (btnOk != null) {
            if (okBtnText != null) {
                // change the visibility & text of the button
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(okBtnText);
                // click listener to invoke listener and close the dialog
                btnOk.setOnClickListener(v -> {
                    if (okBtnListener != null)
                        okBtnListener.onClick(v);

                            dialog.dismiss();
                        });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnOk.setVisibility(View.GONE);
                btnOk.setOnClickListener(v -> dialog.dismiss());
            }
        }

        // cancel button
        if (btnCancel != null) {
            if (cancelBtnText != null) {
                // change the visibility & text of the button
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(cancelBtnText);
                // click listener to invoke listener and close the dialog
                btnCancel.setOnClickListener(v -> {
                    if (cancelBtnListener != null)
                        cancelBtnListener.onClick(v);

                            dialog.dismiss();
                        });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnCancel.setVisibility(View.GONE);
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        }

        return dialog;
    }

    /**
     * Centers the body text by passing Gravity.CENTER to the overload that also takes a gravity.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                int iconId,
                                                int iconWidth,
                                                int iconHeight,
                                                int iconTint,
                                                Spanned title,
                                                int  titleColor,
                                                Spanned bodyText,
                                                int  bodyTextColor,
                                                String okBtnText,
                                                View.OnClickListener okBtnListener,
                                                String cancelBtnText,
                                                View.OnClickListener cancelBtnListener,
                                                boolean withClose) {
        return showMessageDialog(activity,
                                 iconId,
                                 iconWidth,
                                 iconHeight,
                                 iconTint,
                                 title,
                                 titleColor,
                                 bodyText,
                                 bodyTextColor,
                                 okBtnText,
                                 okBtnListener,
                                 cancelBtnText,
                                 cancelBtnListener,
                                 Gravity.CENTER,
                                 withClose);
    }

    /**
     * An iconId of -1 means no icon; any other value is resolved with ContextCompat. Both button
     * colors are passed as -1, so the buttons keep the layout's tint.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                int iconId,
                                                int iconWidth,
                                                int iconHeight,
                                                int iconTint,
                                                Spanned title,
                                                int  titleColor,
                                                Spanned bodyText,
                                                int  bodyTextColor,
                                                String okBtnText,
                                                View.OnClickListener okBtnListener,
                                                String cancelBtnText,
                                                View.OnClickListener cancelBtnListener,
                                                int gravity,
                                                boolean withClose) {
        Drawable icon = null;

        if (-1 != iconId) {
            icon = ContextCompat.getDrawable(activity, iconId);
        }

        return showMessageDialog(activity,
                                 icon,
                                 iconWidth,
                                 iconHeight,
                                 iconTint,
                                 title,
                                 titleColor,
                                 bodyText,
                                 bodyTextColor,
                                 okBtnText,
                                 okBtnListener,
                                 -1,
                                 cancelBtnText,
                                 cancelBtnListener,
                                 -1,
                                 gravity,
                                 withClose);
    }

    /**
     * The fullest variant. iconTint, titleColor, bodyTextColor, buttonOneColor and buttonTwoColor
     * are resource ids, and each uses -1 for its default; iconWidth and iconHeight are pixel
     * sizes, with -1 keeping the layout value.
     */
    public static AlertDialog showMessageDialog(Activity activity,
                                                Drawable iconDrawable,
                                                int iconWidth,
                                                int iconHeight,
                                                int iconTint,
                                                Spanned title,
                                                int  titleColor,
                                                Spanned bodyText,
                                                int  bodyTextColor,
                                                String okBtnText,
                                                View.OnClickListener okBtnListener,
                                                int buttonOneColor,
                                                String cancelBtnText,
                                                View.OnClickListener cancelBtnListener,
                                                int buttonTwoColor,
                                                int gravity,
                                                boolean withClose) {
        // The tint is applied to the given drawable object itself, before the dialog is built; -1
        // skips tinting.
        if (iconDrawable != null && iconTint != -1)
            iconDrawable.setTint(activity.getResources().getColor(iconTint));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                                            .setCancelable(true)
                                            .setView(R.layout.dialog_popup_genric)
                                            .create();

        dialog.setOwnerActivity(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Must come before findViewById, because the custom layout only exists once the dialog is
        // shown.
        dialog.show();

        AppCompatImageView     iconView      = dialog.findViewById(R.id.img_icon);
        AppCompatTextView      titleTextView = dialog.findViewById(R.id.tv_dialog_title_text);
        AppCompatTextView      bodyTextView  = dialog.findViewById(R.id.tv_message_text);
        AppCompatImageButton   btnClose      = dialog.findViewById(R.id.img_close);
        AppCompatButton        btnOk         = dialog.findViewById(R.id.btn_ok);
        AppCompatButton        btnCancel     = dialog.findViewById(R.id.btn_cancel);

        // Modify Title
        if (titleTextView != null) {
            titleTextView.setText(title);

            // A title color of -1 falls back to gray_600; any other value is read as a color
            // resource id, not as a packed color value.
            if (titleColor != -1)
                titleTextView.setTextColor(activity.getResources().getColor(titleColor));
            else
                titleTextView.setTextColor(activity.getResources().getColor(R.color.gray_600));
        }

        // Modify Icon
        if (iconView != null && iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);

            if (iconWidth != -1)
                iconView.getLayoutParams().width = iconWidth;

            if (iconHeight!= -1)
                iconView.getLayoutParams().height = iconHeight;
        }

        // Modify Message
        if (bodyTextView != null) {
            // Sets the alignment of the body text, for example Gravity.CENTER when called through
            // the shorter overload.
            bodyTextView.setGravity(gravity);
            bodyTextView.setText(bodyText);

            // As for the title, -1 falls back to gray_600.
            if (bodyTextColor != -1)
                bodyTextView.setTextColor(activity.getResources().getColor(bodyTextColor));
            else
                bodyTextView.setTextColor(activity.getResources().getColor(R.color.gray_600));
        }

        // close button
        if (btnClose != null) {
            // withClose only makes the close icon visible; when it is false the layout's own
            // visibility is kept. Either way, the icon dismisses the dialog when tapped.
            if (withClose) {
                btnClose.setVisibility(View.VISIBLE);
            }

            btnClose.setOnClickListener(v -> dialog.dismiss());
        }

        // ok button
        if (btnOk != null) {
            if (okBtnText != null) {
                // change the visibility & text of the button
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(okBtnText);
                // click listener to invoke listener and close the dialog
                btnOk.setOnClickListener(v -> {
                    if (okBtnListener != null)
                        okBtnListener.onClick(v);

                    dialog.dismiss();
                });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnOk.setVisibility(View.GONE);
                btnOk.setOnClickListener(v -> dialog.dismiss());
            }

            // A color state list resource tints the OK button's background; -1 leaves the layout's
            // tint.
            if (buttonOneColor != -1) {
                btnOk.setBackgroundTintList(ContextCompat.getColorStateList(activity, buttonOneColor));
            }
        }

        // cancel button
        if (btnCancel != null) {
            if (cancelBtnText != null) {
                // change the visibility & text of the button
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(cancelBtnText);
                // click listener to invoke listener and close the dialog
                btnCancel.setOnClickListener(v -> {
                    if (cancelBtnListener != null)
                        cancelBtnListener.onClick(v);

                    dialog.dismiss();
                });
            }
            else {
                // we still have to add simple click listener to close the dialog
                btnCancel.setVisibility(View.GONE);
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }

            // Same rule for the cancel button's background tint.
            if (buttonTwoColor != -1) {
                btnCancel.setBackgroundTintList(ContextCompat.getColorStateList(activity, buttonTwoColor));
            }
        }

        return dialog;
    }

    /**
     * Launches the package when it is enabled; otherwise opens that app's details page in system
     * settings. isAppEnabled also returns false for a package that is not installed, so that case
     * goes to settings as well.
     */
    public static void openApp(Context context, String metricsName, String packageName) {
        boolean isEnabled = isAppEnabled(context, packageName);

        if(isEnabled) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        }
        else {
            // The package: URI built with Uri.fromParts selects which app's details page opens.
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
        }
    }

    /**
     * Tries the market: scheme first, which a store app handles; any exception, such as having no
     * handler, falls back to the store's https page.
     */
    public static void openAppDirectInPlayStore(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
        catch (Exception anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * True when the package manager knows the package; a NameNotFoundException is logged and gives
     * false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            LogHelper.error(TAG, "isAppInstalled: " + e.getMessage());
        }
        return false;
    }

    /**
     * Reads ApplicationInfo.enabled. A missing package is caught and reported as false, so a false
     * result alone does not tell "not installed" apart from "disabled".
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        boolean appStatus = false;

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if(applicationInfo != null) {
                appStatus = applicationInfo.enabled;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    /**
     * Shows the info popup at the given gravity in the anchor's window and closes it after 15
     * seconds if it is still showing. The same gravity also positions the pointer image inside the
     * popup layout.
     */
    public static void openBuzzInfoPopup(Context context, View anchorView, int gravity) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // inflate the layout of the popup window
        View popupView = inflater.inflate(R.layout.popup_buzz_info, null);

        // The subtitle is the string resource with BuildConfig.VERSION_NAME appended directly;
        // %s%s adds no separator between them.
        AppCompatTextView infoText = popupView.findViewById(R.id.txtSubTitle);
        infoText.setText(String.format("%s%s",
                                       context.getResources().getString(R.string.app_information_sub_title),
                                       BuildConfig.VERSION_NAME));
        AppCompatImageView ivPointer = popupView.findViewById(R.id.iv_pointer);
        // The cast requires that iv_pointer's parent in the layout is a LinearLayout; the gravity
        // is changed and the params are set again so the change takes effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPointer.getLayoutParams();
        params.gravity = gravity;
        ivPointer.setLayoutParams(params);

        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // The popup sizes itself to wrap its content in both directions.
        PopupWindow popupWindow = new PopupWindow(popupView, width, height);

        // dismiss the popup window when touched
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A non-null background, together with the outside-touchable flag above, lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // showAtLocation uses anchorView only to reach its window and places the popup by gravity
        // with zero offsets, not next to the anchor itself.
        popupWindow.showAtLocation(anchorView, gravity, 0, 0);
        // Focusability is changed after the popup is already showing, so update() is needed to
        // apply it.
        popupWindow.setFocusable(false);
        popupWindow.update();

        // dismiss the popup automatically after 15 seconds
        Handler handler = new Handler();
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, normally the main thread. The isShowing check means an earlier dismissal makes
        // the timed call do nothing.
        handler.postDelayed(() -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }, 15000);
    }

    /**
     * Only UI_MODE_NIGHT_YES counts as night; NO, UNDEFINED and any other value give false.
     */
    public static boolean isNightMode(Context context) {
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return false;
            default:
                return false;
        }
    }

    /**
     * Returns the left, top, width and height in pixels of the drawn image inside the view,
     * assuming the image is centered. For example, a 500x500 drawable scaled by 1.6 in a 1000x800
     * view gives width and height 800, left (1000 - 800) / 2 = 100 and top 0.
     */
    public static int[] getBitmapPositionInsideImageView(ImageView imageView) {
        // position 0 : left indent
        // position 1 : top indent
        // position 2 : positions bitmap width
        // position 3 : positions bitmap height
        int[] data = new int[4];

        // A null view or a view with no drawable gives all four values as zero.
        if (null == imageView || null == imageView.getDrawable())
            return data; // return an array of zeros

        // Get image dimensions
        // Get image matrix values and place them in an array
        float[] matrixValues = new float[9];
        // Only the scale entries of the image matrix are read; its translation is not used, which
        // is why centering is assumed below.
        imageView.getImageMatrix().getValues(matrixValues);

        // Extract the scale values using the constants
        // (if aspect ratio maintained or if doesn't the corresponding value)
        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];

        // Get the drawable (could also get the bitmap behind the drawable and
        // getWidth/getHeight)
        final Drawable d = imageView.getDrawable();

        // The intrinsic size is the drawable's own size before the matrix scale is applied.
        final int origW = d.getIntrinsicWidth();
        final int origH = d.getIntrinsicHeight();

        // Calculate the actual dimensions
        final int actW = Math.round(origW * scaleX);
        final int actH = Math.round(origH * scaleY);

        data[2] = actW;
        data[3] = actH;

        // Get image position
        // We assume that the image is centered into ImageView
        final int imgViewW = imageView.getWidth();
        final int imgViewH = imageView.getHeight();

        // Integer division halves the spare space and truncates; for example, a spare of 801 - 800
        // = 1 gives 0.
        final int top = (imgViewH - actH) / 2;
        final int left = (imgViewW - actW) / 2;

        data[0] = left; // bitmapPositionInsideImageView.left
        data[1] = top; // bitmapPositionInsideImageView.top

        return data;
    }
}
