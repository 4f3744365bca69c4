package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.util.AppUtils;
import app.util.UserSession;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app's API: built on first use against {@link AppUtils#getBaseUrl()}
 * and kept for the life of the process. Each request carries the session token as
 * "Authorization", unless its interface method declares the header "authorize: false" (calls to
 * plain file URLs); that marker itself is never sent.
 */
public final class ApiClient {

    private static ApiClient instance;

    private final ApiService api;
    private final String baseUrl;

    private ApiClient() {
        baseUrl = AppUtils.getBaseUrl();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the screens on the main thread, as on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(ApiService.class);
    }

    /** The shared client, built again when the base-URL setting changes; {@code context} is not kept. */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null || !instance.baseUrl.equals(AppUtils.getBaseUrl())) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    private static final class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if ("false".equals(request.header("authorize"))) {
                return chain.proceed(request.newBuilder().removeHeader("authorize").build());
            }
            String token = UserSession.getInstance().getToken();
            if (token == null || token.isEmpty()) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().header("Authorization", token).build());
        }
    }
}
