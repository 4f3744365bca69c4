/*
 * Fetches the user's video doubts from the server with getUserLiveDoubts and hands them to
 * VideoDoubtAdapter's differ. A button opens CourseLiveDoubtsActivity for the course and video
 * given in the arguments. The list loads in onResume and on each pull to refresh, so coming back
 * from the ask screen reloads it. The no-data wording and error messages share one TextView:
 * showMessage writes into it, and showDoubts writes the wording back.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VideoDoubtAdapter;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A bought course's video doubts tab: the doubts the user has asked (their answers included), and
 * a button to ask a new one about the course's class live now ("courseid" and "videoId" arguments).
 */
public class VideoDoubtsFragment extends BaseFragment {
    public String courseId;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView doubtList;
    public TextView noDataText;
    public VideoDoubtAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_doubts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This defaults to an empty string when the arguments or the key are missing.
        courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        doubtList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        doubtList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoDoubtAdapter();
        doubtList.setAdapter(adapter);
        // The video id is read from the arguments when the button is tapped, not kept in a field.
        view.findViewById(R.id.ask_doubt).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CourseLiveDoubtsActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("videoId", getArguments().getString("videoId"));
            startActivity(intent);
        });
        // Nothing loads here, because onResume follows on first display and does the load.
        swipeRefresh.setOnRefreshListener(this::loadDoubts);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, for example from CourseLiveDoubtsActivity, loads the list
        // again.
        loadDoubts();
    }

    public void loadDoubts() {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        // The request carries only the user id; courseId is not sent.
        ApiClient.getInstance(getContext()).getApi().getUserLiveDoubts(new UserSession(requireContext()).getUserId())
                .enqueue(new Callback<VideoDoubtUserResponseModel>() {
                    @Override
                    public void onResponse(Call<VideoDoubtUserResponseModel> call, Response<VideoDoubtUserResponseModel> response) {
                        VideoDoubtUserResponseModel body = response.body();
                        // A failed status, an empty body or missing data all become an empty list
                        // and show the no-data wording.
                        showDoubts(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(Call<VideoDoubtUserResponseModel> call, Throwable t) {
                        // A late failure is dropped once the fragment is detached, and the doubts
                        // shown before stay.
                        if (!isAdded()) return;
                        showMessage(getString(R.string.server_not_responding));
                    }
                });
    }

    public void showDoubts(List<VideoDoubtUserDataModel> doubts) {
        // This also guards the success path, whose callback has no isAdded check of its own.
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        adapter.differ.submitList(doubts);
        // Resets the text that showMessage may have replaced with an error.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(doubts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Messages go into the no-data text, shown over the list, and any refresh spinner stops.
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }
}
