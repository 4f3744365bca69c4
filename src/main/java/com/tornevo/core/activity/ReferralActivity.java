package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jee.one.R;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Refer and earn: shows the user's referral code (binding.upcomingText), which the copy button puts
 * on the clipboard (ClickDispatcher#22), and shareMessage, which the share buttons send
 * (devmenu.ClickDispatcher#24, ClickHandler2#1 for WhatsApp). The code is the "referral_code" of the
 * signed-in user's details (USER_DETAILS), or the user id when the details carry none.
 */
public class ReferralActivity extends AppCompatActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final TextView upcomingText;

        Binding(AppCompatActivity activity) {
            upcomingText = activity.findViewById(R.id.upcoming_text);
        }
    }

    public Binding binding;
    public String shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        binding = new Binding(this);
        String code = referralCode();
        binding.upcomingText.setText(code);
        shareMessage = "Join me on " + getString(R.string.app_name) + " and use my referral code " + code
                + " when you sign up.";
        findViewById(R.id.copy_button).setOnClickListener(new app.listeners.ClickDispatcher(this, 22));
        findViewById(R.id.share_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 24));
        findViewById(R.id.whatsapp_button).setOnClickListener(new app.listeners.ClickHandler2(this, 1));
    }

    private String referralCode() {
        String details = AppUtils.getPreferences(this).getString("USER_DETAILS", null);
        if (details != null) {
            try {
                JsonObject user = JsonParser.parseString(details).getAsJsonObject();
                if (user.has("referral_code") && !user.get("referral_code").isJsonNull()) {
                    return user.get("referral_code").getAsString();
                }
            } catch (JsonParseException | IllegalStateException e) {
                // unreadable details: fall back to the user id
            }
        }
        String userId = new UserSession(this).getUserId();
        return userId == null ? "" : userId;
    }
}
