/*
 * Shows a paged list of live classes for the class name passed in the arguments. onCreateView
 * inflates the layout and builds a CenterSubmitBinding after checking that each needed child view
 * exists. onViewCreated sets the title, reuses the list cached in the fragment-scoped view model
 * or starts a fetch, and adds pull-to-refresh through MultiCallback code 11 plus a scroll listener
 * that requests the next page. The view model reports back through showLiveClasses, showProgress
 * and onRetry. isLoadingPage is set when a page request starts and cleared in showLiveClasses and
 * onRetry, so only one page request runs at a time.
 */
package app.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FeaturedVideoAdapter;
import app.view.callback.LiveClassNavigationView;
import app.binding.CenterSubmitBinding;
import app.listeners.MultiCallback;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.jee.one.R;

import java.util.List;
import java.util.Objects;

public class NavigationLiveClassFragment extends BaseFragment implements LiveClassNavigationView {
    public NavigationLiveClassFragment fragment;
    public String className;
    public ProgressDialog progressDialog2;
    public CenterSubmitBinding binding;
    public FeaturedVideoAdapter adapter;
    public NavigationLiveClassViewModel viewModel;
    private boolean isLoadingPage;
    public static final int DEFAULT_FLAG4= 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View view = getLayoutInflater().inflate(R.layout.fragment_dance_classes, null, false);
        LinearLayout rootLayout = (LinearLayout) view;
        // id always names the view being checked, so the exception below names the first missing
        // one; if only the recycler is absent, the loop stops with id equal to R.id.recycler.
        int id = R.id.live_class_layout;
        LinearLayout liveClassLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_class_layout);
        if (liveClassLayout != null) {
            id = R.id.main_title;
            TextView mainTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.main_title);
            if (mainTitle != null) {
                id = R.id.no_live_class_layout;
                RelativeLayout noLiveClassLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_class_layout);
                if (noLiveClassLayout != null) {
                    id = R.id.no_live_course_image;
                    ImageView noLiveCourseImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_course_image);
                    if (noLiveCourseImage != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            id = R.id.recycler;
                            RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler);
                            if (recycler != null) {
                                id = R.id.swipe_refresh;
                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                                if (swipeRefresh != null) {
                                    binding = new CenterSubmitBinding(rootLayout, rootLayout, liveClassLayout, mainTitle,
                                            noLiveClassLayout, noLiveCourseImage, noNetworkLayout, recycler, swipeRefresh);
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the missing view
        // easy to spot in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        // Requires arguments holding a non-null "className"; without it, the trim below throws.
        className = getArguments().getString("className");
        getContext();
        ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        ((TextView) binding.mainTitle).setText(className.trim());
        // A case-insensitive match on this title is swapped for the shorter key used to look up
        // and fetch the list.
        if(className.equalsIgnoreCase("Learn With Unique Method")){
            className = "Unique Method";
        }
        // A list still held by the view model is shown without a network call; only an empty one
        // starts a fetch with 0 as the second argument.
        if(viewModel.getDanceClassesList(className).isEmpty()){
            viewModel.fetchDanceLiveClasses(this, 0,  className);
        }else {
            showLiveClasses(viewModel.getDanceClassesList(className));
        }

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new MultiCallback(this, 11));
        ((RecyclerView) binding.recycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                boolean isLastItem = false;
                // No paging check runs while getItemCount() is 0.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Fires only when findLastVisibleItemPosition equals getItemCount() minus 3. For
                    // example, with getItemCount() at 20 it fires at position 17, and every scroll event at that
                    // position fires again.
                    if (findLastVisibleItemPosition != -1 && findLastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 3) {
                        isLastItem = true;
                    }
                }
                // The existing flag stops the repeated events at the trigger position from sending
                // more requests until the current page returns or fails.
                if (isLastItem && !isLoadingPage) {
                    isLoadingPage = true;
                    // The current list size is passed, so with 20 classes loaded, the request gets
                    // 20.
                    viewModel.fetchNavigationLiveClasses(fragment, viewModel.getDanceClassesList(className).size());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            }
        });
    }

    @Override
    public final void showLiveClasses(final List<NavigationLiveClassDataModel> liveClasses) {
        // Cleared before the activity check, so a page request still ends even when the fragment
        // has left its activity.
        isLoadingPage = false;
        if (getActivity() == null) {
            return;
        }
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // Which layout shows is decided by isDanceClassPresent for the class name, not by the size
        // of the list passed in.
        if (viewModel.isDanceClassPresent(className)) {
            ((LinearLayout) binding.liveClassLayout).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.noLiveClassLayout).setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recycler).getLayoutManager();
            // The scroll position is saved only when an adapter already exists, so swapping in a
            // new adapter after a page load keeps the user's place instead of jumping to the top.
            Parcelable scrollState = adapter != null && layoutManager != null ? layoutManager.onSaveInstanceState() : null;
            adapter = new FeaturedVideoAdapter(liveClasses, getActivity());
            liveClasses.size();
            ((RecyclerView) binding.recycler).setAdapter(adapter);
            if (scrollState != null) {
                // Restored after setAdapter, since the new adapter would otherwise reset the
                // layout manager's position.
                layoutManager.onRestoreInstanceState(scrollState);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        ((RelativeLayout) binding.noLiveClassLayout).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.liveClassLayout).setVisibility(View.GONE);
    }

    @Override
    public final void showProgress(boolean visibility) {
        // Each true call creates and shows a new dialog; a false call dismisses only the dialog
        // created last.
        if (visibility) {
            // Show the progress dialog
            progressDialog2 = new ProgressDialog(getActivity());
            progressDialog2.setMessage(getActivity().getResources().getString(R.string.loading));
            // Not cancelable, so the back button cannot close the dialog while loading.
            progressDialog2.setCancelable(false);
            progressDialog2.show();
        } else {
            // Dismiss the progress dialog
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
        }
    }

    @Override
    public final void onRetry() {
        // Clearing the flag lets a later scroll try the page request again after a failure.
        isLoadingPage = false;
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((LinearLayout) binding.liveClassLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }
}
