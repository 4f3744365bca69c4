/*
 * Collects an EMI call-back request for one course. Email and phone are prefilled from the stored
 * session, and the submit button reads the trimmed inputs and checks them. The request is then
 * posted with the course purchase type through Retrofit. Only a successful reply closes the
 * screen; any other outcome keeps the form filled in for another try.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StatusResponseModel;

import app.network.ApiClient;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The EMI request form for a course (extra "itemId", from the course lists' EMI buttons): the user
 * leaves a name, email and phone, and the request is posted for a call back. No view model in the
 * tree posts it, so the screen asks the API itself.
 */
public class EmiActivity extends AppCompatActivity {
    /**
     * The input fields and progress bar are fields because submit reads them long after onCreate
     * has returned.
     */
    private EditText nameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("EMI");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The id is read once and captured by the click lambda, so every submit sends the same
        // item. It is null if the extra is absent.
        String itemId = getIntent().getStringExtra("itemId");
        UserSession session = new UserSession(this);
        nameInput = findViewById(R.id.name_input);
        emailInput = findViewById(R.id.email_input);
        phoneInput = findViewById(R.id.phone_input);
        progressBar = findViewById(R.id.progress_bar);
        // These are only starting values: whatever the user edits them to is what gets sent.
        emailInput.setText(session.getEmail());
        phoneInput.setText(session.getPhone());
        // The user id is read from the session at each click, not once at creation.
        findViewById(R.id.submit_button).setOnClickListener(v -> submit(session.getUserId(), itemId));
    }

    private void submit(String userId, String itemId) {
        // Trimming makes an all-spaces name count as empty, and lets " 9876543210 " pass the
        // ten-character check.
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.enter_your_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the character count is checked. For example, 9876543210 passes, while the
        // nine-character 987654321 is refused before any request is made.
        if (phone.length() != 10) {
            Toast.makeText(this, R.string.please_enter_10_digit_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar shows only after both checks pass, so a refused form never leaves it
        // visible.
        progressBar.setVisibility(View.VISIBLE);
        // The purchase type is sent as the string form of the course key. The argument order is
        // user, item, type, email, phone, name.
        ApiClient.getInstance(this).getApi()
                .requestEmi(userId, itemId, String.valueOf(PurchaseType.Course.getKey()), email, phone, name)
                .enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        progressBar.setVisibility(View.GONE);
                        // Success needs both a 2xx status and a parsed body. A 500, for example,
                        // gives the server-error toast and leaves the form as typed.
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(EmiActivity.this, R.string.request_success, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(EmiActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        // Reached when the call cannot complete, such as having no network. The
                        // form stays open for a retry.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(EmiActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the screen that started this one.
        finish();
        return true;
    }
}
