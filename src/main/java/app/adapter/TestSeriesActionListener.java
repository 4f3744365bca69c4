package app.adapter;

import android.view.View;

import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.TestSeriesModel;

import app.common.Checks;

/**
 * Buttons of a TestSeriesAdapter3 row. Kind 0 ("view demo") opens the test series as a tap on the
 * row does. Kind 1 shares it: a share link is asked for, or, with link sharing off, the screen
 * gets only the title through onDynamicLinkError.
 */
public final class TestSeriesActionListener implements View.OnClickListener {
    public final TestSeriesAdapter3 adapter;
    public final TestSeriesModel testSeries;
    public final int kind;

    public TestSeriesActionListener(TestSeriesAdapter3 adapter, TestSeriesModel testSeries, int kind) {
        this.adapter = adapter;
        this.testSeries = testSeries;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.onItemClick(testSeries);
                break;
            default:
                if (Checks.isLinkSharingEnabled()) {
                    adapter.baseListener.onDynamicLink(new DynamicLinkModel(testSeries.getId(), testSeries.getTitle(), "test-series", testSeries.getLogo()));
                } else {
                    adapter.baseListener.onDynamicLinkError(testSeries.getTitle());
                }
                break;
        }
    }
}
