/*
 * Dialog that edits a NumberPreference. newInstance records the preference key. onBindDialogView
 * fills the R.id.edit field with the current number. onDialogClosed parses the field after a
 * positive close and saves the value only if the change listener accepts it.
 */
package com.telbeza.buzzcontinuum.video.data;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.utils.LogHelper;

import java.util.Locale;

public class NumberPreferenceDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    private EditText mNumberInput;

    public static NumberPreferenceDialogFragmentCompat newInstance(String key){
        Bundle args = new Bundle();

        // "key" is the argument name the base class reads to find the preference that
        // getPreference returns.
        args.putString("key", key);

        NumberPreferenceDialogFragmentCompat fragment = new NumberPreferenceDialogFragmentCompat();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        mNumberInput = view.findViewById(R.id.edit);

        DialogPreference preference = getPreference();
        // If the preference is not a NumberPreference, the field shows 0.
        int value = 0;

        if(preference instanceof NumberPreference) {
            value = ((NumberPreference) preference).getNumber();
        }

        String text = String.format(Locale.getDefault(), "%d", value);

        mNumberInput.setText(text);
        // Places the cursor after the last digit, for example at 3 for "250".
        mNumberInput.setSelection(text.length());
    }

    @Override
    public void onDialogClosed(boolean positiveResult){
        if(positiveResult) {
            String enteredText = mNumberInput.getText()
                    .toString();

            // Text such as "", "12a" or a number beyond int range throws NumberFormatException.
            // The exception is logged and the stored value stays as it was.
            try {
                // Parse the text as an Integer
                int value = Integer.parseInt(enteredText);

                DialogPreference preference = getPreference();

                if(preference instanceof NumberPreference) {
                    NumberPreference numberPreference = ((NumberPreference) preference);

                    // A listener that returns false vetoes the change, and nothing is persisted.
                    if (numberPreference.callChangeListener(value)) {
                        numberPreference.setNumber(value);
                    }
                }
            } catch (Exception e) {
                LogHelper.error("Exception", e.getMessage());
            }
        }
    }
}
