package app.home;

import android.os.Bundle;
import android.view.View;

import app.listeners.MultiCallback;

/** The PDF tab of current affairs: the PDF (type "3") articles. */
public class PdfFragment extends CaFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 10));
    }

    @Override
    public void loadData() {
        loadArticles("3");
    }
}
