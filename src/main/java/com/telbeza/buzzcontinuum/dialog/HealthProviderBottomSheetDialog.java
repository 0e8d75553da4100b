/*
 * Shows a theme-styled bottom sheet that opens fully expanded and offers three provider filters.
 * Tapping a filter looks up its label through the owning activity and dismisses the sheet. The
 * constructor sets the order: attach the layout, adjust the sheet container, then store the parent
 * and wire the listeners.
 */
package com.telbeza.buzzcontinuum.dialog;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.common.BaseActivity;
import com.telbeza.buzzcontinuum.databinding.HealthProviderBottomsheetDialogBinding;
import com.telbeza.buzzcontinuum.utils.LogHelper;

public class HealthProviderBottomSheetDialog extends BottomSheetDialog {

    private final static String TAG = "FavoritesOneChatBottomSheetDialog";
    /**
     * This is a field initializer, so it runs after super() returns, when the dialog already has
     * the context that getLayoutInflater needs.
     */
    private final HealthProviderBottomsheetDialogBinding binding = HealthProviderBottomsheetDialogBinding.inflate(getLayoutInflater());
    private BaseActivity mParent;

    public HealthProviderBottomSheetDialog(BaseActivity activity) {
        super(activity, R.style.BottomSheetDialogTheme);
        setContentView(binding.getRoot());
        try {
            // The design_bottom_sheet container exists only after setContentView has wrapped the
            // layout, so this lookup must follow it. A failed lookup or cast is logged, and the
            // sheet keeps its default state.
            FrameLayout bottomSheet = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(null);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } catch (Exception exception) {
            LogHelper.error(TAG, exception.getMessage(), exception);
        }

        setOwnerActivity(activity);
        init(activity);
        setClickListeners();
    }

    private void setClickListeners() {
        // Each label is resolved through mParent at click time, so init must have stored the
        // parent before any tap.
        binding.llAllProviders.setOnClickListener(v -> clickedOption(mParent.getString(R.string.all_providers)));
        binding.llPhysicians.setOnClickListener(v -> clickedOption(mParent.getString(R.string.physicians)));
        binding.llBuzzProviders.setOnClickListener(v -> clickedOption(mParent.getString(R.string.buzz_providers)));
    }

    private void init(BaseActivity parent) {
        this.mParent = parent;
        setCanceledOnTouchOutside(true);
        setOnCancelListener(dialog -> doCancel());
    }

    /**
     * Dismisses first and then returns the label. The listeners above do not use the returned
     * string.
     */
    protected String clickedOption(String text) {
        dismiss();
        return text;
    }

    private void doCancel() {
        dismiss();
    }

}
