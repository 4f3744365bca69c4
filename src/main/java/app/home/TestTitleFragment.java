package app.home;

/**
 * The tests of one test series subject (same arguments as TestSeriesDetailFragment); a finished
 * test's result prompt goes through this screen's own prompt kind.
 */
public class TestTitleFragment extends TestSeriesDetailFragment {
    public static final int FLAG = 0;
    /** Where a test's attempt answers (this screen). */
    public TestTitleFragment testTitleFragmentListener;

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        testTitleFragmentListener = this;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int resultPromptKind() {
        return 27;
    }
}
