package com.tornevo.core;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jee.one.R;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.SignInActivity;

import stubs.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import java.io.PrintWriter;

/**
 * The start (README): starts the stand-in server, points the app at it, signs in a user of users.json on the sign-in screen, runs the launcher activity under Robolectric, then the screen it opens, and leaves what its screen shows
 * in target/screen.txt (the texts shown) and target/screen.png. Not part of the test run (no Test suffix).
 */
@RunWith(TestServer.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        TestServer.start();
        // the first user of users.json signs in on the sign-in screen, as the app signs a user in (session and
        // details), so the launcher opens the main screen
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.email_input)).setText("aarav.sharma@example.com");
        ((EditText) signIn.findViewById(R.id.password_input)).setText("aarav@2024");
        signIn.findViewById(R.id.sign_in_button).performClick();
        TestServer.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        OnBoardingActivity launcher = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        Intent next = started[0];
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        // the screen's clock runs (the home asks for its featured courses a second after it resumes) and its API
        // answers arrive before the screen is read
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestServer.await(() -> true);
        }
        View root = activity.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
            out.println(activity.getClass().getName() + " - " + activity.getTitle());
            dump(root, out);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void dump(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
