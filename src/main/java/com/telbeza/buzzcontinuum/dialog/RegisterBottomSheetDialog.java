/*
 * Presents a theme-styled bottom sheet, opened fully expanded, with two registration roles to pick
 * from. A tap reads that role's label through the parent activity and closes the sheet. Layout
 * attachment must come before the container lookup, and the parent is stored before listeners can
 * fire.
 */
package com.telbeza.buzzcontinuum.dialog;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.common.BaseActivity;
import com.telbeza.buzzcontinuum.databinding.RegisterBottomsheetDialogBinding;
import com.telbeza.buzzcontinuum.utils.LogHelper;

public class RegisterBottomSheetDialog extends BottomSheetDialog {

    private final static String TAG = "FavoritesOneChatBottomSheetDialog";
    /**
     * Initialized after super() has given the dialog a context, so the inflater is available here.
     */
    private final RegisterBottomsheetDialogBinding binding = RegisterBottomsheetDialogBinding.inflate(getLayoutInflater());
    private BaseActivity mParent;

    public RegisterBottomSheetDialog(BaseActivity activity) {
        super(activity, R.style.BottomSheetDialogTheme);
        setContentView(binding.getRoot());
        try {
            // Only findable once setContentView has placed the layout inside the sheet container.
            // Any exception is logged rather than thrown, so construction still finishes.
            FrameLayout bottomSheet = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(null);
                // Expanded state makes the sheet open at full height instead of a partial peek.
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
        // mParent is read when the tap happens, not now, so it only needs to be set before the
        // user can click.
        binding.llCareProvider.setOnClickListener(v -> clickedOption(mParent.getString(R.string.care_provider)));
        binding.llPatient.setOnClickListener(v -> clickedOption(mParent.getString(R.string.patient_family_member)));
    }

    private void init(BaseActivity parent) {
        this.mParent = parent;
        // A touch outside cancels the sheet, and the cancel listener then routes to doCancel,
        // which dismisses it.
        setCanceledOnTouchOutside(true);
        setOnCancelListener(dialog -> doCancel());
    }

    protected String clickedOption(String text) {
        dismiss();
        return text;
    }

    private void doCancel() {
        dismiss();
    }

}
