package analytics;

import android.content.Context;
import android.os.Bundle;

import app.logging.Logger2;

/**
 * App events (e.g. BUY_NOW_CLICKED_COURSE with the item's id, type and title). No analytics SDK
 * runs here: an event is written to the app's log with its parameters.
 */
public final class AnalyticsTracker {

    public AnalyticsTracker(Context context) {
    }

    public void logEvent(String name, Bundle parameters) {
        StringBuilder values = new StringBuilder();
        for (String key : parameters.keySet()) {
            values.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Logger2.debug("Event %s:%s", name, values);
    }
}
