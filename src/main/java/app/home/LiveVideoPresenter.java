package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LiveVideoAdapter;
import app.appx.dispatch.ResultDispatcher;
import app.view.callback.LiveVideoView;
import app.view.callback.RecordProgressView;
import app.view.callback.TelegramMarkerView;
import app.view.callback.UpcomingView;

/**
 * The live classes tab of a bought course: the classes live now, then the upcoming ones, for the
 * course of the "courseid" argument ("isNewCourse" for a course of the new kind). A tapped class
 * opens in the player its link calls for (LiveVideoAdapter); a Vimeo link is first resolved
 * through linkFetcher. Only free classes play while the course is not bought ("isPurchased" "0").
 * A pull asks again (ResultDispatcher kind 27).
 */
public class LiveVideoPresenter extends BaseFragment implements UpcomingView, TelegramMarkerView, LiveVideoView, RecordProgressView {
    public String courseId;
    public boolean isNewCourse;
    public LiveUpcomingViewModel liveViewModel;
    public VimeoVideoViewModel linkFetcher;
    public VideoRecordViewModel videoRecordViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView classList;
    public TextView noDataText;
    public final List<LiveVideoModel> videos = new ArrayList<>();
    public LiveVideoAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_class, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        courseId = args.getString("courseid");
        isNewCourse = args.getBoolean("isNewCourse", false);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        linkFetcher = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        classList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        classList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveVideoAdapter(requireActivity(), this, this, videos, new Dialog(requireContext()), args.getString("isPurchased"));
        classList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 27));
        liveViewModel.getLiveUpcomingClass(courseId, this);
    }

    @Override
    public void onUpcomingLiveSelected(UpcomingLiveModel model) {
        swipeRefresh.setRefreshing(false);
        videos.clear();
        if (model.getLive() != null) videos.addAll(model.getLive());
        if (model.getUpcoming() != null) videos.addAll(model.getUpcoming());
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        classList.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        swipeRefresh.setEnabled(swipeEnabled);
    }

    /** The past classes are not listed on this tab. */
    @Override
    public void onRecordsLoaded(List<AllRecordModel> records) {
    }

    /** Told before a tapped class opens; the list stays as it is. */
    @Override
    public void onLiveVideoLoaded(LiveVideoModel model) {
    }

    @Override
    public void onRecordOpened(AllRecordModel selectedRecord) {
    }

    @Override
    public void showRecord(AllRecordModel record) {
        linkFetcher.fetchVideoLinks(this, record);
    }

    /** A Vimeo class's links are back: its first file plays in StreamingActivity. */
    @Override
    public void showRecordProgress(AllRecordModel record, List<Progressive> progressFiles) {
        record.setCurrentUrl(progressFiles.get(0).getUrl());
        videoRecordViewModel.setSelectedRecordVideo(record);
        startActivity(new Intent(getContext(), StreamingActivity.class));
    }

    /** No player runs inside this tab. */
    @Override
    public boolean isPlaying() {
        return false;
    }
}
