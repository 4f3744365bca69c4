package listeners;

import com.tornevo.core.activity.NewSignUpActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import datepicker.DatePickerFragment;

/**
 * Takes the date picked in a date picker. Kind 0: the sign-up screen's date of birth; the day goes
 * into calendar and into the date-of-birth field as yyyy-MM-dd.
 */
public final class HomeFragment implements DatePickerFragment.OnDateSetListener {
    public final Calendar calendar;
    public final NewSignUpActivity activity;
    public final int kind;

    public HomeFragment(Calendar calendar, NewSignUpActivity activity, int kind) {
        this.calendar = calendar;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePickerFragment view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(year, monthOfYear, dayOfMonth);
        activity.binding.dobInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
    }
}
