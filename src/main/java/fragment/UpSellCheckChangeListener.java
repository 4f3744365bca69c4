package fragment;

import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.view.callback.TestSeriesView;

/**
 * The test series list's loader and its view, kept together for the list's pull-to-refresh
 * (ResultDispatcher kind 17), which loads every test series again into the same view.
 */
public final class UpSellCheckChangeListener {
    public final TestSeriesViewModel testSeriesViewModel;
    public final TestSeriesView testSeriesListener;

    public UpSellCheckChangeListener(TestSeriesViewModel testSeriesViewModel, TestSeriesView testSeriesListener) {
        this.testSeriesViewModel = testSeriesViewModel;
        this.testSeriesListener = testSeriesListener;
    }
}
