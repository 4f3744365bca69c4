package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * kind 0 prints the stack trace; any other kind passes a "Token Generation Error" message to
 * Logger2.debug.
 */
public final class FailureLogger implements OnFailureListener {

    public final int kind;

    public static final FailureLogger traceHandler = new FailureLogger(0);
    public static final FailureLogger logHandler = new FailureLogger(1);

    public FailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                e.printStackTrace();
                break;
            default:
                app.logging.Logger2.debug("Token Generation Error :" + e.toString());
                break;
        }
    }
}
