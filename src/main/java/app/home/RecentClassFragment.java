/*
 * Shows the user's recently watched recorded classes and starts playback of the one picked.
 * onViewCreated creates three view models and asks RecordedViewModel for the recent classes, which
 * arrive in showRecords and refill the adapter's own item list. A pick goes from showRecord to
 * VimeoVideoViewModel for the video links, then to showRecordProgress. There the first link
 * becomes the record's current URL and the record is stored as selected in VideoRecordViewModel,
 * both before StreamingActivity starts. Sharing and HLS links also go through
 * VideoRecordViewModel. The test and quiz title callbacks are empty here.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MultiCallback;
import app.adapter.ProgressDialogHolder;
import app.view.callback.AllRecordView;
import app.view.callback.HlsQualityView;
import app.view.callback.RecordProgressView;
import app.view.callback.RecordShareView;
import app.view.callback.RecordView;
import app.view.callback.TestTitleListView;

/**
 * The classes the user watched last, newest first, in the recorded-class list; a tap plays the
 * class as on the course's recorded tab. Pull to refresh empties the list and loads it again.
 */
public class RecentClassFragment extends BaseFragment implements AllRecordView, ProgressDialogHolder.RecordClickListener,
        TestTitleListView, RecordShareView, RecordProgressView {
    public RecordedViewModel viewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VimeoVideoViewModel vimeoVideoViewModel;
    public ProgressDialogHolder adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView classList;
    public TextView noDataText;
    /**
     * Created once in onViewCreated and handed to the adapter.
     */
    public Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        classList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        loadingDialog = new Dialog(requireContext());
        classList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and gets the loading dialog and this fragment
        // twice, together with "0", null and false.
        adapter = new ProgressDialogHolder(getActivity(), new ArrayList<>(), loadingDialog, "0", this, this, null, false);
        classList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 18));
        // Page 0 of the recent classes; results come back through showRecords.
        viewModel.getRecentClasses(this, 0);
    }

    @Override
    public void showRecords(List<? extends AllRecordModel> records) {
        swipeRefresh.setRefreshing(false);
        // The adapter's own list is changed in place, so the notify below is needed for the rows
        // to redraw.
        adapter.items.clear();
        adapter.items.addAll(records);
        adapter.notifyDataSetChanged();
        showEmpty(adapter.items.isEmpty());
    }

    @Override
    public void refreshRecords() {
        // Only redraws the rows; the list contents stay the same.
        adapter.notifyDataSetChanged();
    }

    private void showEmpty(boolean empty) {
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        classList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRecord(AllRecordModel record) {
        vimeoVideoViewModel.fetchVideoLinks(this, record);
    }

    @Override
    public void showRecordProgress(AllRecordModel record, List<Progressive> progressiveList) {
        // Only the first Progressive's URL is used.
        record.setCurrentUrl(progressiveList.get(0).getUrl());
        selectRecordVideo(record);
        // The URL and the selection are set before the activity starts.
        startActivity(new Intent(getContext(), StreamingActivity.class));
    }

    public void selectRecordVideo(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    /** Playback is refused on screens that allow screenshots to be blocked (the ACTIVATE_SCREENSHOT setting or a secure window). */
    public boolean isScreenshotAllowed() {
        int flags = requireActivity().getWindow().getAttributes().flags;
        // Returns true only when both conditions hold: the ACTIVATE_SCREENSHOT setting is off and
        // the window lacks FLAG_SECURE; for example, with the setting off but FLAG_SECURE set, the
        // result is false.
        return !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    public boolean isPlaybackBlocked(String videoId) {
        return false;
    }

    public TestPaperModel findTestPaper(String testId) {
        return null;
    }

    public void onItemStateChanged(String videoId, boolean flag) {
    }

    public void loadHlsLinks(String videoId, HlsQualityView view) {
        // This fragment is passed along with the HLS view.
        videoRecordViewModel.getHlsLinks(videoId, view, this);
    }

    public void onEmptyState(String message) {
        // The message is ignored; only the empty text and the list's visibility change.
        showEmpty(true);
    }

    @Override
    public void onRecordShared(RecordView view, String videoId, String recordName, String videoUrl) {
        // The record view, id, name and URL are passed on, with false as the last argument.
        videoRecordViewModel.getVideoDetailsById(view, videoId, recordName, videoUrl, false);
    }

    @Override
    public void onShareProgress(String recordName, int progress) {
    }

    @Override
    public void onTestTitleLoaded(TestTitleModel testTitle) {
    }

    @Override
    public void onTestTitleUpdated(TestTitleModel testTitle, boolean locked) {
    }

    @Override
    public void onTestFilterChanged(boolean locked) {
    }

    @Override
    public void onTestTitleSaved(TestTitleModel testTitle, boolean locked) {
    }

    @Override
    public void onQuizTitleLoaded(QuizTitleModel quizTitle) {
    }
}
