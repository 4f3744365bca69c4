package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/**
 * Base of the app's screens that keep purchase state: preferences is the app's preference file
 * ("app_preferences"), where the payment sheets keep PRICE_WITHOUT_GST, SELECTED_DISCOUNT_MODEL
 * and CURRENT_REFERRAL_CREDITS while a payment is open.
 */
public class BaseActivity extends AppCompatActivity {
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppUtils.getPreferences(this);
    }
}
