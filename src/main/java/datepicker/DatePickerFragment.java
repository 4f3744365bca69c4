package datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date picker dialog that starts on calendar's day (in timeZone) and tells callback the day
 * picked. VERSION_1 shows the spinner picker, VERSION_2 the calendar; the buttons take
 * accentColor.
 */
public class DatePickerFragment extends DialogFragment {

    /** Told the day picked (month from 0). */
    public interface OnDateSetListener {
        void onDateSet(DatePickerFragment view, int year, int monthOfYear, int dayOfMonth);
    }

    public enum Version {
        VERSION_1,
        VERSION_2
    }

    /** How the picker's year, month and day are written; shared by every picker. */
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());

    public OnDateSetListener callback;
    public Calendar calendar = Calendar.getInstance();
    /** A picker state to restore; null for a fresh picker. */
    public Bundle pendingState;
    public TimeZone timeZone;
    public Version version = Version.VERSION_2;
    public int accentColor = -1;

    public TimeZone getTimeZone() {
        return timeZone == null ? TimeZone.getDefault() : timeZone;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int theme = version == Version.VERSION_1 ? android.R.style.Theme_Holo_Light_Dialog : 0;
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), theme,
                (picker, year, month, day) -> {
                    if (callback != null) callback.onDateSet(this, year, month, day);
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (pendingState != null) {
            dialog.onRestoreInstanceState(pendingState);
        }
        if (accentColor != -1) {
            dialog.setOnShowListener(shown -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
            });
        }
        return dialog;
    }
}
