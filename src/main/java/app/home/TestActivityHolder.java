package app.home;

import com.tornevo.core.activity.TestActivity;

/**
 * The target of the test screen's "load sections" action (ClickDispatcher 17): the dispatcher
 * reaches the screen through activity.
 */
public final class TestActivityHolder {
    public final TestActivity activity;

    public TestActivityHolder(TestActivity activity) {
        this.activity = activity;
    }
}
