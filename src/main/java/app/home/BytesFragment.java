/*
 * Lists the short current-affairs bytes, fetched in the language read from SettingViewModel. The
 * first load runs from CaFragment's view setup, and later loads run from pull to refresh.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.ArrayList;

import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The bytes tab of current affairs: the short current-affairs bytes in the app's language. */
public class BytesFragment extends CaFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The call to super has already run the first loadData, so this listener only serves later
        // refreshes.
        swipeRefresh.setOnRefreshListener(this::loadData);
    }

    @Override
    public void loadData() {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        // The language is read again on each load, so a changed setting applies at the next
        // refresh.
        String language = new ViewModelProvider(this).get(SettingViewModel.class).getLanguage();
        ApiClient.getInstance(getContext()).getApi().getCurrentAffairBytes(0, language).enqueue(new Callback<CurrentAffairBytesResponseModel>() {
            @Override
            public void onResponse(Call<CurrentAffairBytesResponseModel> call, Response<CurrentAffairBytesResponseModel> response) {
                CurrentAffairBytesResponseModel body = response.body();
                // An unsuccessful response, an empty body or missing data all become an empty
                // list, so the no-data text shows instead of an error.
                showArticles(response.isSuccessful() && body != null && body.getData() != null
                        ? body.getData() : new ArrayList<CaModel>());
            }

            @Override
            public void onFailure(Call<CurrentAffairBytesResponseModel> call, Throwable t) {
                // Once the fragment is detached, getString would throw because it needs an
                // attached context, so the failure is dropped.
                if (!isAdded()) return;
                showMessage(getString(R.string.server_not_responding));
            }
        });
    }
}
