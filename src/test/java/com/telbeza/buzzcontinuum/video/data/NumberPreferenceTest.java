/*
 * Drives NumberPreference through a real preference screen under Robolectric. The fragment builds
 * a one-item screen with default 7 and routes dialog display to
 * NumberPreferenceDialogFragmentCompat. The edit helper opens that dialog by clicking the list
 * row, checks the shown text, types and confirms. A valid number updates the preference, its
 * summary and the default SharedPreferences. Text that is not an integer, or a change the listener
 * refuses, leaves the stored value at 42.
 */
package com.telbeza.buzzcontinuum.video.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import com.telbeza.buzzcontinuum.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberPreferenceTest {

    /** A settings screen with one number preference, opening its editor the way hosts do. */
    public static class Settings extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Builds the screen in code from the preference manager's context, so the test needs
            // no XML resource.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            NumberPreference number = new NumberPreference(getPreferenceManager().getContext());
            number.setKey("pref_number");
            // The default 7 is what the first assertions expect, both as the summary and as the
            // number first shown in the editor.
            number.setDefaultValue(7);
            screen.addPreference(number);
            setPreferenceScreen(screen);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDisplayPreferenceDialog(Preference preference) {
            // The target fragment lets the dialog reach the preference on this screen, and the tag
            // is how edit looks the dialog up again.
            NumberPreferenceDialogFragmentCompat dialog = NumberPreferenceDialogFragmentCompat.newInstance(preference.getKey());
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "number");
        }
    }

    /** Opens the editor from the list, checks the number it shows, types text and confirms. */
    private static void edit(Settings settings, String shown, String text) {
        // Row 0 is the only preference, and clicking it reaches onDisplayPreferenceDialog. Idling
        // lets the dialog show before it is looked up.
        settings.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NumberPreferenceDialogFragmentCompat editor = (NumberPreferenceDialogFragmentCompat)
                settings.getParentFragmentManager().findFragmentByTag("number");
        AlertDialog dialog = (AlertDialog) editor.requireDialog();
        EditText input = dialog.findViewById(R.id.edit);
        // The shown text is checked before typing, so each call also proves what the previous edit
        // left stored.
        assertEquals(shown, input.getText().toString());
        input.setText(text);
        // The positive button commits the input, and idling lets dismissal and saving run before
        // the caller asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorStoresTypedNumberButNotBadOrVetoedInput() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Settings settings = new Settings();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        NumberPreference number = settings.findPreference("pref_number");
        assertEquals("7", number.getSummary().toString());
        edit(settings, "7", "42");
        assertEquals(42, number.getNumber());
        assertEquals("42", number.getSummary().toString());
        assertEquals(42, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_number", -1));
        // '4x' is not a whole number, so nothing is stored; the next call confirms this because
        // the editor still shows 42.
        edit(settings, "42", "4x");
        // A listener that returns false vetoes the change, so confirming 5 leaves the stored value
        // at 42.
        number.setOnPreferenceChangeListener((preference, value) -> false);
        edit(settings, "42", "5");
        assertEquals(42, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_number", -1));
    }
}
