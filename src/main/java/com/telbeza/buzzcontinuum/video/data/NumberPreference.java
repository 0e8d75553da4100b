/*
 * DialogPreference that holds one int. It persists the int, shows it as its summary and names the
 * number_preference layout for its editing dialog. NumberPreferenceDialogFragmentCompat reads and
 * writes the value through getNumber and setNumber.
 */
package com.telbeza.buzzcontinuum.video.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.telbeza.buzzcontinuum.R;

import java.util.Locale;

public class NumberPreference extends DialogPreference {

    private static final int layoutResId = R.layout.number_preference;

    private int number;

    public NumberPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NumberPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NumberPreference(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.preference.R.attr.dialogPreferenceStyle);
    }

    public NumberPreference(Context context) {
        this(context, null);
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;

        // Save to SharedPreferences
        persistInt(number);
        // notifyChanged lets the preference screen redraw, so the summary shows the new value.
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default value is read as an int. It is 0 when the attribute cannot be read as
        // one.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the stored int is used, with the current number (0 at first) as
        // fallback. Otherwise the default from onGetDefaultValue is applied. Either way setNumber
        // also persists it.
        setNumber(restoreValue ? getPersistedInt(number) : (Integer) defaultValue);
    }

    @Override
    public CharSequence getSummary() {
        return String.format(Locale.getDefault(), "%d", number);
    }

    @Override
    public int getDialogLayoutResource() {
        return layoutResId;
    }
}
