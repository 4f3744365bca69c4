package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.StatusResponseModel;

import java.io.IOException;

import app.network.ApiClient;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The QR scanner tile's screen: the scanned code is checked for the signed-in user by the API
 * (validateQrCode) and its answer shows. No scanner library is in the build, so the code the camera
 * would read is typed into code_input.
 */
public class QRScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        EditText codeInput = findViewById(R.id.code_input);
        TextView resultText = findViewById(R.id.result_text);
        findViewById(R.id.verify_button).setOnClickListener(v -> {
            String code = codeInput.getText().toString().trim();
            if (code.isEmpty()) {
                codeInput.setError("Scan a QR code");
                return;
            }
            ApiClient.getInstance(this).getApi().validateQrCode(new UserSession(this).getUserId(), code)
                    .enqueue(new Callback<StatusResponseModel>() {
                        @Override
                        public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                            resultText.setText(response.body() != null ? response.body().getMessage() : refusal(response));
                        }

                        @Override
                        public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                            resultText.setText(R.string.no_internet_connection);
                        }
                    });
        });
    }

    /** The "message" of a refused check, else the HTTP reason. */
    private static String refusal(Response<?> response) {
        try {
            return new Gson().fromJson(response.errorBody().string(), StatusResponseModel.class).getMessage();
        } catch (IOException | RuntimeException e) {
            return response.message();
        }
    }
}
