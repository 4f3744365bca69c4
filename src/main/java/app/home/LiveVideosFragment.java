/*
 * Loads a page of live videos from the exam-special API and shows them in a RecyclerView, with a
 * progress bar and a "No Videos" panel. onCreateView binds the layout's required views into a
 * TestBinding and throws, naming the id, when one is missing. onViewCreated creates the adapter,
 * starts loading page 0, and then sets the adapter's host and load-more listener. A non-empty
 * response replaces the static liveVideos list with that page and appends the page to the
 * adapter's items. onExamSpecialClick logs the view and starts the player activity for the chosen
 * video.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;
import com.jee.one.R;

import app.adapter.ExamSpecialListener;
import app.adapter.SpecialLiveAdapter;
import app.binding.TestBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.logging.Logger2;
import app.network.ApiClient;
import app.util.AppUtils;
import app.views.ViewLookup;

import java.util.ArrayList;
import java.util.List;

public class LiveVideosFragment extends BaseFragment implements ExamSpecialListener {
    public TestBinding binding;
    /**
     * Passed to loadVideos by onViewCreated and sent to the API as a string.
     */
    public int page = 0;


    public SpecialLiveAdapter videoAdapter;
    public List<ExamSpecialModel> videos = new ArrayList();
    /**
     * Parsed from the response's total string. parseInt throws if that string is not a number.
     */
    public int totalCount = 0;

    /**
     * Static and raw-typed, so every instance shares it. Each non-empty page clears it and refills
     * it.
     */
    public static ArrayList liveVideos = new ArrayList();



    /**
     * Shows the progress bar, then queues the request. Retrofit runs both callbacks on the main
     * thread, and each one hides the bar again.
     */
    public final void loadVideos(int page) {
        ((ProgressBar)binding.textView).setVisibility(View.VISIBLE);
        ApiClient.getInstance(getContext())
                .getApi()
                .getExamSpecial(String.valueOf(page))
                .enqueue(new Callback<EPSpecialResponse>() {
                    @Override
                    public final void onFailure(Call<EPSpecialResponse> call, Throwable t) {
                        ((ProgressBar)binding.textView).setVisibility(View.GONE);
                        // requireContext throws once the fragment is detached, so the toast is
                        // shown only while an activity is present. The error is logged in either
                        // case.
                        if (getActivity() != null) {
                            Toast.makeText(requireContext(), getActivity().getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                        }
                        Logger2.d(t, "onFailure: ");
                    }

                    @Override
                    public final void onResponse(Call<EPSpecialResponse> call, Response<EPSpecialResponse> response) {
                        ((ProgressBar)binding.textView).setVisibility(View.GONE);
                        if (response.body() != null) {
                            // This status comes from the body and is checked apart from the HTTP
                            // code, which is tested only for 401 further down.
                            if (response.body().getStatus() == 200) {
                                totalCount = Integer.parseInt(response.body().getTotal());

                                videos = response.body().getData();
                                // An empty page leaves the adapter unchanged. The empty panel is
                                // shown only if the adapter holds no items from earlier pages.
                                if (videos.size() > 0) {
                                    liveVideos.clear();
                                    liveVideos.addAll(videos);
                                    // liveVideos was just filled with at least one item, so this
                                    // call always hides the panel.
                                    showEmptyState(liveVideos.size() <= 0);
                                    ((RecyclerView)binding.view).getRecycledViewPool().clear();
                                    videoAdapter.items.addAll(liveVideos);
                                    videoAdapter.notifyDataSetChanged();
                                } else {
                                    showEmptyState(videoAdapter.items.isEmpty());
                                }
                                // The loading flag is reset only after a 200 status. Every other
                                // outcome leaves it as it was.
                                videoAdapter.loading = (false);
                            } else {
                                if (getActivity() != null) {
                                    Toast.makeText(requireContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // With no body, the raw HTTP message is shown. requireContext throws
                            // when detached, so the toast is shown only while an activity is present.
                            if (getActivity() != null) {
                                Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Runs after the body handling, so a 401 can show both a message toast and
                        // the session-timeout toast before hideLoading.
                        if (401 == response.code()) {
                            Toast.makeText(hostContext, AppUtils.getStringResource(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * true shows the panel with the text "No Videos". false only hides the panel and leaves its
     * text as it was.
     */
    public final void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            ((TextView)binding.controlsView).setText("No Videos");
            ((RelativeLayout)binding.answerView).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout)binding.answerView).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, because the fragment manager attaches the returned root. That
        // root must be a FrameLayout.
        View view = inflater.inflate(R.layout.fragment_live, null, false);
        int id = R.id.no_data_image;
        // id is updated before each lookup, so the exception at the end names the first view that
        // is missing.
        ImageView noDataImage = (ImageView) ViewLookup.findChildViewById(view, R.id.no_data_image);
        if (noDataImage != null) {
            id = R.id.no_data_layout;
            RelativeLayout noDataLayout = (RelativeLayout) ViewLookup.findChildViewById(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                id = R.id.no_data_text;
                TextView noDataText = (TextView) ViewLookup.findChildViewById(view, R.id.no_data_text);
                if (noDataText != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.rv_live;
                        RecyclerView liveList = (RecyclerView) ViewLookup.findChildViewById(view, R.id.rv_live);
                        if (liveList != null) {
                            FrameLayout flParent = (FrameLayout) view;
                            // Later code reads these views back from the binding by cast: the
                            // progress bar as textView, the list as view, the no-data layout as
                            // answerView and its text as controlsView.
                            binding = new TestBinding(flParent, noDataImage, noDataLayout, noDataText, progressBar, liveList, 8);
                            return flParent;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists before loading starts, so the response callback can append to its
        // items.
        videoAdapter = new SpecialLiveAdapter((RecyclerView)binding.view);

        ((RecyclerView)binding.view).setAdapter(videoAdapter);

        // The request is asynchronous, so its callback runs only after this method returns, when
        // host and loadMoreListener below are already set.
        loadVideos(page);

        videoAdapter.host = new com.amplifyframework.devmenu.g_2(this, 16);
        videoAdapter.loadMoreListener = this;
    }




    @Override
    public final void onExamSpecialClick(ExamSpecialModel examVideoModel) {
        logActivity("Viewed", Integer.parseInt(examVideoModel.getId()), 6);
        Intent i = new Intent(requireActivity(), YoutubePlayer2Activity.class);
        i.putExtra("url", examVideoModel.getLink());
        i.putExtra("title", examVideoModel.getTitle());
        i.putExtra("is_notification", false);
        i.putExtra("is_current_affair", true);
        startActivity(i);
    }
}
