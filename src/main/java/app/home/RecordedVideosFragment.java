/*
 * Shows a course's recorded videos as a list and opens the player for the one the user picks.
 * onCreateView reads the course id and folder flag from the arguments and binds the layout.
 * onViewCreated asks RecordedViewModel for content, which comes back through showRecords,
 * showMessage and setLoading. Each record's played state is read from a JSON map in shared
 * preferences and marked again on resume. Picking a video goes through VimeoVideoViewModel, then
 * showRecordProgress stores the item in VideoRecordViewModel and starts StreamingActivity.
 * onAttach must run before onViewCreated, because the loading dialog is built from the saved
 * context.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ProgressDialogHolder;
import app.binding.PdfViewerBinding;
import app.config.ConfigUtils;
import app.listeners.ClickDispatcher5;
import app.logging.Logger2;
import app.util.AppUtils;
import app.view.callback.CourseStudyView;
import app.view.callback.HlsQualityView;
import app.view.callback.PositionView;
import app.view.callback.RecordProgressView;
import app.view.callback.RecordShareView;
import app.view.callback.RecordView;
import app.view.callback.TestTitleListView;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.google.gson.Gson;
import com.jee.one.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordedVideosFragment extends BaseFragment implements CourseStudyView, ProgressDialogHolder.RecordClickListener, TestTitleListView, RecordShareView, RecordProgressView, PositionView {
    public String courseId;
    public RecordedViewModel recordedViewModel;
    public VimeoVideoViewModel vimeoVideoViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public ProgressDialogHolder adapter;
    /**
     * Set in onAttach and cleared in onDetach; used for the loading dialog and the player intent.
     */
    public Context context;
    public Dialog loadingDialog;
    public FragmentActivity activity;
    /**
     * Chooses the preference key and key format for played state, and is passed to the adapter and
     * view models.
     */
    public Boolean folderCourse;
    /**
     * Holds the same model objects that the adapter shows, so marking these in onResume changes
     * the adapter's rows as well.
     */
    public ArrayList<AllRecordModel> records;
    /**
     * Index in the adapter's list, which is the date-filtered list when filtering is on, not
     * necessarily an index into records.
     */
    public int selectedPosition = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public PdfViewerBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must not be null here, so the fragment needs an arguments bundle.
        courseId = getArguments().getString("courseid");
        getArguments().getString("isPurchased");
        // getBoolean gives false when the key is absent, so a missing flag means a regular course.
        folderCourse = getArguments().getBoolean("isFolderCourse");

        View view = getLayoutInflater().inflate(R.layout.demo_fragment_layout, container, false);
        // Look up every required child view; the first one missing is reported by its id
        int missingId = R.id.floating_buy;
        Button floatingBuy = (Button) ViewBindings.findChildViewById(view, R.id.floating_buy);
        if (floatingBuy != null) {
            missingId = R.id.no_data_text;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
            if (noDataText != null) {
                missingId = R.id.no_internet_text;
                TextView noInternetText = (TextView) ViewBindings.findChildViewById(view, R.id.no_internet_text);
                if (noInternetText != null) {
                    missingId = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // Reached only when all six child views exist; the root view is
                                // cast to RelativeLayout.
                                binding = new PdfViewerBinding((RelativeLayout) view, floatingBuy, noDataText,
                                        noInternetText, recycler, swipeRefresh, title);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the id last looked up, so the message names the first view that
        // was absent; for example, a missing recycler reports R.id.recycler.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until showRecords gets a non-empty list, and records is set in the
        // same branch, so it is non-null here.
        if (adapter != null) {
            if (folderCourse) {
                markPlayedFolderVideos(records);
            } else {
                markPlayedVideos(records);
            }

            // Only the row at selectedPosition is redrawn; other rows whose flag changed keep
            // their old look until they are rebound.
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        binding.containerView.setHasFixedSize(true);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);

        // This grid is replaced by a vertical LinearLayoutManager once showRecords has data.
        binding.containerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Needs the context saved in onAttach; the dialog is handed to each adapter this fragment
        // creates.
        loadingDialog = new Dialog(context);

        // Starts in a waiting state in which only the title text is visible.
        binding.titleView.setText(getActivity().getResources().getString(R.string.please_wait_));
        binding.extraView.setVisibility(View.GONE);
        binding.containerView.setVisibility(View.GONE);
        binding.detailText.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.VISIBLE);

        // The fragment is passed as the result callback; the data arrives later through
        // showRecords or showMessage.
        recordedViewModel.getFreeContent(courseId, this, folderCourse);
        // Pull-to-refresh repeats the same request with the same course id and folder flag.
        binding.secondaryView.setOnRefreshListener(() -> recordedViewModel.getFreeContent(courseId, this, folderCourse));

        StudyPassDataModel model = AppUtils.getStudyPassData();

        // The buy button is shown only when no study pass data is stored.
        binding.actionView.setVisibility(model == null ? View.VISIBLE : View.GONE);
        binding.actionView.setText(ConfigUtils.getBuyButtonText().contains("interested") ? "Join" : ConfigUtils.getBuyButtonText());
        binding.actionView.setOnClickListener(new ClickDispatcher5(RecordedVideosFragment.this, 24));
    }

    @Override
    public boolean isScreenshotAllowed() {
        final int FLAG_SECURE = WindowManager.LayoutParams.FLAG_SECURE;

        int flags = activity.getWindow().getAttributes().flags;
        // Returns true only when the ACTIVATE_SCREENSHOT preference is false or absent and the
        // window lacks FLAG_SECURE; activity must already be set by onViewCreated.
        return !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & FLAG_SECURE) == 0;
    }

    @Override
    public boolean isPlaybackBlocked(String videoId) {
        return false;
    }

    @Override
    public void setLoading(boolean b) {
        binding.secondaryView.setRefreshing(b);
    }

    // Played videos are stored per "<id>_<ytFlag>"
    public void markPlayedVideos(List<AllRecordModel> records) {
        // When the stored map parses to null, the null check treats every video as unplayed.
        HashMap<String, String> videosHashMap = new Gson().fromJson(AppUtils.getSharedPreferences(activity).getString("PLAYED_VIDEO", ""), new PlayedVideoMapToken().getType());

        for (AllRecordModel video : records) {
            // For example, id "42" with ytFlag "1" gives the key "42_1".
            String key = video.getId() + "_" + video.getYtFlag();
            if (videosHashMap != null && videosHashMap.containsKey(key)) {
                // Every record is overwritten with "1" or "0", so stale flags from an earlier pass
                // are cleared.
                video.setIs_played("1");
            } else {
                video.setIs_played("0");
            }
        }
    }

    // Played videos of folder courses are stored per id
    public void markPlayedFolderVideos(List<AllRecordModel> records) {
        HashMap<String, String> videosHashMap = new Gson().fromJson(AppUtils.getSharedPreferences(activity).getString("FOLDER_PLAYED_VIDEO", ""), new FolderPlayedVideoMapToken().getType());

        for (AllRecordModel video : records) {
            // Folder courses key only by id, with no ytFlag suffix, and use a separate preference
            // key.
            String key = video.getId();
            if (videosHashMap != null && videosHashMap.containsKey(key)) {
                video.setIs_played("1");
            } else {
                video.setIs_played("0");
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // An error message stops the refresh spinner and leaves only the detail text visible.
        binding.secondaryView.setRefreshing(false);
        binding.detailText.setText(message);
        binding.titleView.setVisibility(View.GONE);
        binding.detailText.setVisibility(View.VISIBLE);
        binding.extraView.setVisibility(View.GONE);
        binding.containerView.setVisibility(View.GONE);
    }

    @Override
    public void showRecord(AllRecordModel model) {
        // The fragment is passed so that the fetched links come back to it.
        vimeoVideoViewModel.fetchVideoLinks(this, model);
    }

    @Override
    public void showStudyModels(List<MyCourseStudyModel> studyModels) {

    }

    @Override
    public void showStudyTopics(List<AllTopicModel> allTopicModels) {

    }

    @Override
    public void showConcepts(List<AllConceptModel> allConceptModels) {

    }

    @Override
    public void showRecordList(List<AllRecordModel> allRecordModels) {

    }

    @Override
    public void showRecords(List<AllRecordModel> allRecordModels) {
        if (!AppUtils.isEmpty(allRecordModels)) {
            // A new list object holding the same model objects, so onResume can re-mark them.
            records = new ArrayList<>();
            records.addAll(allRecordModels);
            // Marking runs before the date filter, so records hidden by the filter are marked too.
            if (folderCourse) {
                markPlayedFolderVideos(allRecordModels);
            } else
                markPlayedVideos(allRecordModels);
            List<AllRecordModel> displayList;

            // With the date filter on, only items whose date and time pass
            // AppUtils.isDateTimeValid are shown; otherwise the full list is used.
            if (ConfigUtils.isDateFilterEnabled()) {
                displayList = new ArrayList<>();
                for (AllRecordModel item : allRecordModels) {
                    Logger2.log(item.toString());
                    if (AppUtils.isDateTimeValid(item.getDateAndTime())) {
                        displayList.add(item);
                    }
                }
            } else {
                displayList = allRecordModels;
            }

            // A new adapter is built on every delivery, with the fragment as its click, share and
            // position listener.
            this.adapter = new ProgressDialogHolder(activity, displayList, loadingDialog, "0", this, this, this, folderCourse);
            binding.containerView.setAdapter(adapter);
            // Swaps the initial three-column grid for a single-column list.
            binding.containerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.notifyDataSetChanged();

            binding.titleView.setVisibility(View.GONE);
            binding.detailText.setVisibility(View.GONE);
            binding.containerView.setVisibility(View.VISIBLE);
        } else {
            // An empty result reuses the title text for the no-data message.
            binding.titleView.setText(getResources().getString(R.string.no_data_available));
            binding.titleView.setVisibility(View.VISIBLE);
            binding.detailText.setVisibility(View.GONE);
            binding.containerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecordProgress(AllRecordModel item, List<Progressive> progressiveList) {
        Logger2.log(progressiveList.toString());
        // Expects at least one progressive entry and plays the first one's URL.
        item.setCurrentUrl(progressiveList.get(0).getUrl());
        // The intent carries no extras, so the chosen item reaches the player only through the
        // view model selection made here.
        selectRecordVideo(item);
        startActivity(new Intent(context, StreamingActivity.class));
    }


    @Override
    public void selectRecordVideo(AllRecordModel item) {
        videoRecordViewModel.setSelectedRecordVideo(item);
    }

    @Override
    public void onTestTitleLoaded(TestTitleModel testTitle) {

    }

    @Override
    public void onTestTitleUpdated(TestTitleModel testTitle, boolean success) {

    }

    @Override
    public void onTestTitleSaved(TestTitleModel testTitle, boolean success) {

    }

    @Override
    public void onQuizTitleLoaded(QuizTitleModel quizTitle) {

    }

    @Override
    public void onTestFilterChanged(boolean success) {

    }

    @Override
    public TestPaperModel findTestPaper(String testId) {
        return null;
    }

    @Override
    public void onRecordShared(RecordView view, String videoId, String recordName, String videoUrl) {
        // Forwards the share request, along with the folder flag, to the view model, which reports
        // back to the given RecordView.
        videoRecordViewModel.getVideoDetailsById(view, videoId, recordName, videoUrl, folderCourse);
    }

    @Override
    public void onShareProgress(String recordName, int progress) {

    }


    @Override
    public void onItemStateChanged(String videoId, boolean flag) {

    }

    @Override
    public void loadHlsLinks(String videoId, HlsQualityView view) {
        // The fragment is passed along with the quality view, so results can reach both.
        videoRecordViewModel.getHlsLinks(videoId, view, this);
    }

    @Override
    public void onPositionSelected(int position) {
        // Stored so that onResume knows which row to refresh after playback.
        selectedPosition = position;
    }

    @Override
    public void onEmptyState(String msg) {

    }

    /**
     * A TypeToken subclass keeps the generic HashMap type so Gson can rebuild the map; both tokens
     * describe the same type.
     */
    private static final class PlayedVideoMapToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {
    }

    private static final class FolderPlayedVideoMapToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {
    }
}
