/*
 * Shows a list of combos from a fragment-scoped ComboViewModel in a RecyclerView, with
 * pull-to-refresh. onCreateView finds the views, asks the view model to fetch combos with this
 * fragment as the callback view, and at once renders whatever list the view model already holds. A
 * swipe repeats the fetch, and onResume renders the held list again. showCombos always shows the
 * list, hides the no-network layout and stops the refresh spinner, then builds a new adapter from
 * the list it is given.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ComboAdapter;
import app.view.callback.SimpleGeneralView;

import com.tornevo.core.model.ComboModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.jee.one.R;

import java.util.List;

public class ComboFragment extends BaseFragment implements SimpleGeneralView {
    public ComboAdapter adapter;
    public ComboFragment fragment;
    public LinearLayout noNetworkLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ComboViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_combo, container, false);
        // Kept in a field so the anonymous refresh listener can pass the fragment, since `this`
        // inside that listener is the listener itself.
        this.fragment = this;
        this.recyclerView = view.findViewById(R.id.combo_list);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        this.swipeRefresh = view.findViewById(R.id.combo_swipe_refresh);
        this.viewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        viewModel.fetchCombos(fragment);
        // Renders the list held now, so a view rebuilt while the view model lives shows earlier
        // data straight away.
        showCombos(viewModel.getCombo());

        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.fetchCombos(fragment);
            }
        });

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so viewModel is set here; re-rendering picks up any
        // list the view model changed while the fragment was paused.
        showCombos(viewModel.getCombo());
    }

    public final void showCombos(List<ComboModel> combos) {
        recyclerView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // A new adapter is built on every call rather than updating the old one, so the list
        // passed in fully replaces the shown items.
        adapter = new ComboAdapter(getActivity(), combos);
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, giving a
        // top-to-bottom list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
