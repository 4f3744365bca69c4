package com.tornevo.core.activity;

import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Sleep alarm: the user picks a sleeping time (the time picker answers through TimeSetListener)
 * and sets an alarm for it in the device's clock app.
 */
public class AlarmSetActivity extends AppCompatActivity {
    /** The chosen time; the picker seeds it with now and its listener sets hour and minute. */
    public Calendar selectedTime;
    private TextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_set);
        timeText = findViewById(R.id.selected_time);
        findViewById(R.id.pick_time_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 3));
        findViewById(R.id.set_alarm_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 1));
    }

    private void showSelectedTime() {
        timeText.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(selectedTime.getTime()));
    }

    /** Sets the alarm at the chosen time in the clock app; without a chosen time it asks for one. */
    public static void onSetAlarmClicked(AlarmSetActivity activity) {
        if (activity.selectedTime == null) {
            Toast.makeText(activity, "Select Sleeping Time first", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_HOUR, activity.selectedTime.get(Calendar.HOUR_OF_DAY));
        intent.putExtra(AlarmClock.EXTRA_MINUTES, activity.selectedTime.get(Calendar.MINUTE));
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, "Sleeping Time");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No clock app to set the alarm", Toast.LENGTH_SHORT).show();
        }
    }

    /** The time picker's answer: the chosen hour and minute go into selectedTime and show on screen. */
    public static final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final AlarmSetActivity activity;

        public TimeSetListener(AlarmSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (activity.selectedTime == null) {
                activity.selectedTime = Calendar.getInstance();
            }
            activity.selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            activity.selectedTime.set(Calendar.MINUTE, minute);
            activity.selectedTime.set(Calendar.SECOND, 0);
            activity.showSelectedTime();
        }
    }
}
