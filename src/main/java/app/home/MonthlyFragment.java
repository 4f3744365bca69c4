package app.home;

import android.os.Bundle;
import android.view.View;

import app.appx.dispatch.ResultDispatcher;

/** The monthly tab of current affairs: the monthly (type "2") articles. */
public class MonthlyFragment extends CaFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 28));
    }

    @Override
    public void loadData() {
        loadArticles("2");
    }
}
