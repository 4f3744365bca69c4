package stubs.server;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once for the test run and points the app's BASE_URL setting at it. The view
 * models' factory keeps the Application it was first made with, and each test has its own: the factory is
 * made again for the test's one, so that its screens and view models share one Application as in the app.
 */
public final class TestServer {
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() {
        try {
            if (server == null) server = StandInServer.start(0);
            // The view models' factory is static and keeps the Application it was first made with: each
            // test's view models read this test's Application (its preferences, its network), as in the app.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // FileProvider keeps each authority's folders statically: this test's Application has folders of its own
            Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("BASE_URL", server.baseUrl()).commit();
        return server;
    }

    /**
     * Runs the main looper until the condition holds (the API's answers arrive on it), for up to 15 seconds (a loaded
     * machine answers late). It is asked only once no API call is on its way and the looper has run what they posted:
     * a screen that is drawn again by a later answer (cached data first, the server's after) is not caught in between.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        do {
            // a frame's time passes too, so that what waits for the next frame (a pager's pages, a list's rows) is laid out
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (calls().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting for the API's answer");
    }

    /** The dispatcher of the app's API client, which counts the calls under way. */
    private static okhttp3.Dispatcher calls() {
        Object handler = java.lang.reflect.Proxy.getInvocationHandler(
                app.network.ApiClient.getInstance(RuntimeEnvironment.getApplication()).getApi());
        try {
            for (Field field : handler.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.get(handler) instanceof retrofit2.Retrofit) {
                    return ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) field.get(handler)).callFactory()).dispatcher();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no Retrofit behind the API");
    }
}
