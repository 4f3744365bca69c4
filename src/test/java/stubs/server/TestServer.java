package stubs.server;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.SandboxTestRunner;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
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
        // no Play Store runs here: the Play Billing library's service can't be bound, as on a device without it
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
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
        // what it still waited on, should a loaded machine (or a stuck call) keep it waiting
        throw new AssertionError("timed out waiting for the API's answer (calls under way: " + calls().runningCallsCount()
                + ", main looper idle: " + shadowOf(Looper.getMainLooper()).isIdle() + ")");
    }

    /**
     * Lets the HTTP calls that the test started end and runs what their answers post on the main looper, so that none
     * arrives while the next test's Application is set up. OkHttp names a thread after the URL that it fetches while
     * a call runs on it, whichever client made the call (the API's, the realtime database's).
     */
    public static void finish() {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            boolean fetching = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            if (!fetching && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Robolectric's runner, whose tests let their HTTP calls end before they end ({@link #finish}). A test runs in
     * Robolectric's sandbox, which has its own copy of this class: that copy's finish is called.
     */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
            return new HelperTestRunner(bootstrappedTestClass) {
                @Override
                protected Statement methodBlock(FrameworkMethod method) {
                    Statement test = super.methodBlock(method);
                    return new Statement() {
                        @Override
                        public void evaluate() throws Throwable {
                            Throwable failure = null;
                            try {
                                test.evaluate();
                            } catch (Throwable t) {
                                failure = t;
                            }
                            try {
                                bootstrappedTestClass.getClassLoader().loadClass(TestServer.class.getName()).getMethod("finish").invoke(null);
                            } catch (InvocationTargetException e) {
                                if (failure == null) failure = e.getCause();
                            }
                            if (failure != null) throw failure;
                        }
                    };
                }
            };
        }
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
