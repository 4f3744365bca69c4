package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jee.one.R;

import app.listeners.ClickDispatcher3;

/**
 * A short dialog pointing to the help section: its button closes it and opens HelpActivity
 * (ClickDispatcher3's default kind), from the activity when one is given.
 */
public final class HelpDialog extends Dialog {

    public HelpDialog(Context context, Activity activity) {
        super(context);
        setContentView(R.layout.dialog_help);
        findViewById(R.id.help_button).setOnClickListener(new ClickDispatcher3(this, activity, context, 21));
    }
}
