/*
 * Lists live classes as rows, and openLiveVideo sends a class to one of several ways of watching
 * it: an ACTION_VIEW link, an interactive screen, a web page, fetched video links, a player
 * picker, a quality picker, an ExoPlayer screen or a streaming screen. onCreateViewHolder wires
 * the row layout into an AllCourseBinding. onBindViewHolder fills the title, thumbnail, lock look,
 * striped background and PDF buttons, and attaches listeners that receive this adapter and the
 * row's model. openLiveVideo first notifies the navigator, then picks a route from the links,
 * ytFlag and liveType. One Dialog is shared by both pickers, and the quality picker reports back
 * through onQualitySelected.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AllCourseBinding;
import app.common.CommonUtils;
import app.home.LiveVideoPresenter;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickHandler2;
import app.listeners.CloseClickListener;
import app.logging.Logger2;
import app.util.AppUtils;
import app.view.callback.LiveVideoView;
import app.view.callback.TelegramMarkerView;
import app.views.ViewLookup;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.jee.one.R;

import java.util.List;

public final class LiveVideoAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements QualityAdapter.QualitySelectListener {
    public Activity activity;
    /**
     * Shared by the player picker and the quality picker; each use replaces its content view
     * before showing it.
     */
    public Dialog dialog;
    /**
     * Set only when the quality picker is shown, then clicked in onQualitySelected to close that
     * picker before playback starts.
     */
    public ImageView closeQualityView;
    /**
     * Compared with the string "0" in isFreeVideo.
     */
    public String freeFilter;
    /**
     * Held as the interface type, but the vimeo.com path in openLiveVideo casts it to
     * LiveVideoPresenter, so it must be one for that path to work.
     */
    public TelegramMarkerView presenter;
    /**
     * Receives each model before it is opened, and the record built in openStreaming.
     */
    public LiveVideoView navigator;
    public List<LiveVideoModel> videos;

    public LiveVideoAdapter(Activity activity, TelegramMarkerView presenter, LiveVideoView navigator, List<LiveVideoModel> videos, Dialog dialog, String freeFilter) {
        this.activity = activity;
        this.videos = videos;
        this.dialog = dialog;
        this.freeFilter = freeFilter;
        this.presenter = presenter;
        this.navigator = navigator;
    }

    /**
     * Checks run in a fixed order, and only the first match acts. A file link containing
     * "meet.google.com" or "zoom.us" is tested before any ytFlag, and ytFlag 0 with liveType "2"
     * is taken before the general ytFlag 0 case. When ytFlag is 2 without "vimeo.com" in the link,
     * or is anything other than 0, 1 or 2, nothing happens after the navigator call. Example:
     * ytFlag 0, liveType "1", no stream links and a blank download link ends in openExoPlayer with
     * the file link and quality selection on.
     */
    public final void openLiveVideo(LiveVideoModel liveVideoModel) {
        this.navigator.onLiveVideoLoaded(liveVideoModel);
        // The link is lower-cased only for the host match; the intent gets the link exactly as
        // stored, and a blank link skips this route.
        if (!AppUtils.isBlank(liveVideoModel.getFileLink()) && (liveVideoModel.getFileLink().toLowerCase().contains("meet.google.com") || liveVideoModel.getFileLink().toLowerCase().contains("zoom.us"))) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(liveVideoModel.getFileLink()));
            this.activity.startActivity(intent);
        } else if (liveVideoModel.getYtFlag() == 0 && "2".equals(liveVideoModel.getLiveType())) {
            this.activity.startActivity(new Intent(this.activity, LiveInteractiveActivity.class));
        } else if (liveVideoModel.getYtFlag() == 2 && liveVideoModel.getFileLink().contains("vimeo.com")) {
            Logger2.log(liveVideoModel.toString());
            Logger2.log(liveVideoModel.toString());
            Logger2.log(liveVideoModel.getFileLink());
            // Links containing "event" open in the WebView screen with rotation allowed; other
            // vimeo.com links go to the presenter's link fetcher together with the model.
            if (liveVideoModel.getFileLink().contains("event")) {
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("url", liveVideoModel.getFileLink());
                intent.putExtra("is_notification", false);
                intent.putExtra("rotate", true);
                this.activity.startActivity(intent);
            } else {
                TelegramMarkerView telegramMarkerView = this.presenter;
                LiveVideoPresenter liveVideoPresenter = (LiveVideoPresenter)telegramMarkerView;
                liveVideoPresenter.linkFetcher.fetchVideoLinks(liveVideoPresenter, liveVideoModel);
            }
        } else if (liveVideoModel.getYtFlag() == 1) {
            // When a download link is present, a picker dialog offers the player buttons;
            // otherwise the live player opens straight away.
            if (!AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                this.dialog.setContentView(R.layout.select_player_layout);
                this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The buttons come from select_player_layout; the third is always hidden, and the
                // close image is handed to both remaining button listeners as well as getting its
                // own close listener.
                Button button = (Button)this.dialog.findViewById(R.id.player1);
                Button button2 = (Button)this.dialog.findViewById(R.id.player2);
                Button button3 = (Button)this.dialog.findViewById(R.id.player3);
                if (AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                    button2.setVisibility(View.GONE);
                } else {
                    button2.setVisibility(View.VISIBLE);
                }
                ImageView imageView = (ImageView)this.dialog.findViewById(R.id.close);
                button.setOnClickListener(new ClickDispatcher3(this, imageView, liveVideoModel, 9));
                button2.setOnClickListener(new ClickDispatcher2(this, liveVideoModel, imageView, 15));
                button3.setVisibility(View.GONE);
                // This picker's close view uses CloseClickListener kind 1, while the quality
                // picker's uses kind 0.
                imageView.setOnClickListener(new CloseClickListener(this, 1));
                this.dialog.show();
            } else {
                this.openLivePlayer(liveVideoModel);
            }
        } else if (liveVideoModel.getYtFlag() == 0) {
            // A non-empty stream list shows the quality picker. Otherwise, a blank download link
            // plays the file link in ExoPlayer with quality selection on, and a present download
            // link goes to openStreaming.
            if (!AppUtils.isEmptyList(liveVideoModel.getLiveStreamLinks()) && liveVideoModel.getLiveStreamLinks().size() > 0) {
                this.dialog.setContentView(R.layout.select_quality_layout);
                RecyclerView recyclerView = (RecyclerView)this.dialog.findViewById(R.id.qualityButtonRecycler);
                // Kept in the field so that onQualitySelected can close this dialog by clicking
                // it.
                this.closeQualityView = (ImageView)this.dialog.findViewById(R.id.close);
                this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // This adapter is passed as the QualitySelectListener, along with the stream list
                // and the model.
                QualityAdapter qualityAdapter = new QualityAdapter(liveVideoModel.getLiveStreamLinks(), liveVideoModel, this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setAdapter(qualityAdapter);
                this.closeQualityView.setOnClickListener(new CloseClickListener(this, 0));
                this.dialog.show();
            } else if (AppUtils.isBlank(liveVideoModel.getDownloadLink())) {
                // Here the quality is empty and the selection flag is true; the picker path
                // instead passes the chosen quality and false.
                this.openExoPlayer(liveVideoModel, liveVideoModel.getFileLink(), "", true);
            } else {
                this.openStreaming(liveVideoModel);
            }
        }
    }

    /**
     * The file link goes under "url", alongside the course and video ids, ytFlag, title,
     * thumbnail, class id, chat status and live quiz id.
     */
    public final void openLivePlayer(LiveVideoModel liveVideoModel) {
        Intent intent = new Intent(this.activity, LivePlayer1Activity.class);
        intent.putExtra("url", liveVideoModel.getFileLink());
        intent.putExtra("courseID", liveVideoModel.getCourseId());
        intent.putExtra("liveCourseID", liveVideoModel.getVideoId());
        intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("image", liveVideoModel.getThumbnail());
        intent.putExtra("classid", liveVideoModel.getId());
        intent.putExtra("chat_status", liveVideoModel.getChatStatus());
        intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
        this.activity.startActivity(intent);
    }

    /**
     * The navigator receives the record before StreamingActivity starts. The record copies the
     * chat status, quiz title id, id, title, both download links and thumbnail, with an empty
     * string as its third argument.
     */
    public final void openStreaming(LiveVideoModel liveVideoModel) {
        Logger2.log(liveVideoModel.toString());
        AllRecordModel allRecordModel = new AllRecordModel(liveVideoModel.getChatStatus(), liveVideoModel.getQuizTitleId(), "", liveVideoModel.getId(), liveVideoModel.getTitle(), liveVideoModel.getDownloadLink2(), liveVideoModel.getDownloadLink(), liveVideoModel.getThumbnail());
        this.navigator.onRecordOpened(allRecordModel);
        Intent intent = new Intent(this.activity, StreamingActivity.class);
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", liveVideoModel.getSpecialCourse());
        this.activity.startActivity(intent);
    }

    /**
     * Builds the same intent as openPdfSecondary, except that it uses the first PDF link.
     */
    public final void openPdf(LiveVideoModel liveVideoModel) {
        Intent intent = new Intent(this.activity, PdfViewerActivity.class);
        intent.putExtra("url", liveVideoModel.getPdfLink());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
        this.activity.startActivity(intent);
    }

    /**
     * Differs from openPdf only by sending the second PDF link.
     */
    public final void openPdfSecondary(LiveVideoModel liveVideoModel) {
        Intent intent = new Intent(this.activity, PdfViewerActivity.class);
        intent.putExtra("url", liveVideoModel.getPdfLink2());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
        this.activity.startActivity(intent);
    }

    /**
     * True only when both the adapter's filter and the video's free flag equal "0"; a null in
     * either gives false.
     */
    public final boolean isFreeVideo(LiveVideoModel liveVideoModel) {
        return "0".equals(this.freeFilter) && "0".equals(liveVideoModel.getFreeFlag());
    }

    /**
     * Shared by the direct path and the quality picker path: url and quality come from the caller,
     * every other extra comes from the model, and the whole model also goes in as "mainModel".
     */
    public final void openExoPlayer(LiveVideoModel liveVideoModel, String url, String quality, boolean qualitySelectionEnabled) {
        Intent intent = new Intent(this.activity, ExoLiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseID", liveVideoModel.getCourseId());
        intent.putExtra("liveCourseID", liveVideoModel.getVideoId());
        intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
        intent.putExtra("isPremiere", liveVideoModel.getIsPremiere());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("chatID", liveVideoModel.getRecordingSchedule());
        intent.putExtra("image", liveVideoModel.getThumbnail());
        intent.putExtra("chat_status", liveVideoModel.getChatStatus());
        intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
        intent.putExtra("isVideoSeekable", liveVideoModel.getLiveRewindEnable());
        intent.putExtra("qualitySelectionEnabled", qualitySelectionEnabled);
        intent.putExtra("mainModel", liveVideoModel);
        intent.putExtra("quality", quality);
        this.activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveVideoViewHolder liveVideoViewHolder = (LiveVideoViewHolder)viewHolder;
        LiveVideoModel liveVideoModel = this.videos.get(position);
        Logger2.log(liveVideoModel.toString());
        // The lock look is applied only while the lock feature is on. Then a row for which
        // isFreeVideo is true is dimmed to 0.8 alpha, shows noCourseImage and gets a grey
        // noPurchaseView background. Any other row goes back to full alpha with noCourseImage
        // gone.
        if (CommonUtils.isLockFeatureEnabled()) {
            if (this.isFreeVideo(liveVideoModel)) {
                ((LinearLayout) liveVideoViewHolder.binding.swipeRefresh).setAlpha(0.8f);
                ((ImageView) liveVideoViewHolder.binding.noCourseImage).setVisibility(View.VISIBLE);
                ((LinearLayout) liveVideoViewHolder.binding.noPurchaseView).setBackgroundColor(this.activity.getResources().getColor(R.color.grey));
            } else {
                ((LinearLayout) liveVideoViewHolder.binding.swipeRefresh).setAlpha(1.0f);
                ((ImageView) liveVideoViewHolder.binding.noCourseImage).setVisibility(View.GONE);
            }
        }
        ((TextView) liveVideoViewHolder.binding.noNetworkLayout).setText(liveVideoModel.getTitle());
        // A stored thumbnail is loaded directly; without one, loadThumbnailFromVideo is given the
        // file link instead.
        if (!AppUtils.isBlank(liveVideoModel.getThumbnail())) {
            AppUtils.loadImage(this.activity, (ImageView) liveVideoViewHolder.binding.courseList, liveVideoModel.getThumbnail());
        } else {
            AppUtils.loadThumbnailFromVideo(this.activity, (ImageView) liveVideoViewHolder.binding.courseList, liveVideoModel.getFileLink());
        }
        // position is reduced to its remainder by 2 to stripe the rows: even rows get #FCFCFC and
        // odd rows #F5F5F5. Row 4 gives 0 and the lighter colour, and row 5 gives 1 and the darker
        // one. A colour is set on every bind, so recycled rows never keep the wrong stripe.
        if ((position %= 2) != 0) {
            if (position == 1) {
                ((LinearLayout) liveVideoViewHolder.binding.swipeRefresh).setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        } else {
            ((LinearLayout) liveVideoViewHolder.binding.swipeRefresh).setBackgroundColor(Color.parseColor("#FCFCFC"));
        }
        ((LinearLayout) liveVideoViewHolder.binding.swipeRefresh).setOnClickListener(new ClickHandler2(liveVideoViewHolder, 11));
        ((LinearLayout) liveVideoViewHolder.binding.noPurchaseView).setOnClickListener(new LiveVideoClickListener2(this, liveVideoModel, 0));
        // The four branches cover every pair of blank and non-blank PDF links, so exactly one
        // runs. Each branch sets the visibility of both PDF text views, which keeps a recycled row
        // from showing stale buttons. When both links exist, tapToRetry and titleView are both
        // shown, each with its own listener.
        if (AppUtils.isBlank(liveVideoModel.getPdfLink()) && AppUtils.isBlank(liveVideoModel.getPdfLink2())) {
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setVisibility(View.GONE);
            ((TextView) liveVideoViewHolder.binding.titleView).setVisibility(View.GONE);
        } else if (AppUtils.isBlank(liveVideoModel.getPdfLink()) && !AppUtils.isBlank(liveVideoModel.getPdfLink2())) {
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setVisibility(View.VISIBLE);
            ((TextView) liveVideoViewHolder.binding.titleView).setVisibility(View.GONE);
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setOnClickListener(new LiveVideoClickListener3(this, liveVideoModel, 0));
        } else if (!AppUtils.isBlank(liveVideoModel.getPdfLink()) && AppUtils.isBlank(liveVideoModel.getPdfLink2())) {
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setVisibility(View.VISIBLE);
            ((TextView) liveVideoViewHolder.binding.titleView).setVisibility(View.GONE);
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setOnClickListener(new LiveVideoClickListener(this, liveVideoModel, 0));
        } else if (!AppUtils.isBlank(liveVideoModel.getPdfLink()) && !AppUtils.isBlank(liveVideoModel.getPdfLink2())) {
            ((TextView) liveVideoViewHolder.binding.titleView).setVisibility(View.VISIBLE);
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setVisibility(View.VISIBLE);
            ((TextView) liveVideoViewHolder.binding.tapToRetry).setOnClickListener(new LiveVideoClickListener2(this, liveVideoModel, 1));
            ((TextView) liveVideoViewHolder.binding.titleView).setOnClickListener(new LiveVideoClickListener3(this, liveVideoModel, 1));
        }
        ((ImageView) liveVideoViewHolder.binding.noCourseLayout).setOnClickListener(new LiveVideoClickListener(this, liveVideoModel, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the adapter's activity rather than the parent's context, and not attached
        // to the parent.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_course_live, viewGroup, false);
        // id of the child looked up last, reported when it is missing
        int missingId = R.id.data_layout;
        // Children are looked up in a fixed order, with missingId advancing before each lookup, so
        // the exception names the first child that is absent.
        LinearLayout dataLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewLookup.findChildViewById(view, R.id.image);
            if (image != null) {
                // The root is a LinearLayout and is passed twice to the binding.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.lock;
                ImageView lock = (ImageView) ViewLookup.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    missingId = R.id.play;
                    ImageView play = (ImageView) ViewLookup.findChildViewById(view, R.id.play);
                    if (play != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewLookup.findChildViewById(view, R.id.title);
                        if (title != null) {
                            missingId = R.id.view_pdf;
                            TextView viewPdf = (TextView) ViewLookup.findChildViewById(view, R.id.view_pdf);
                            if (viewPdf != null) {
                                missingId = R.id.view_pdf_2;
                                TextView viewPdf2 = (TextView) ViewLookup.findChildViewById(view, R.id.view_pdf_2);
                                if (viewPdf2 != null) {
                                    missingId = R.id.watch;
                                    LinearLayout watch = (LinearLayout) ViewLookup.findChildViewById(view, R.id.watch);
                                    if (watch != null) {
                                        AllCourseBinding allCourseBinding = new AllCourseBinding(rootLayout, dataLayout, image, rootLayout, lock, play, title,
                                                viewPdf, viewPdf2, watch);
                                        return new LiveVideoViewHolder(allCourseBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * A null model is ignored. Otherwise the quality dialog is closed through the stored close
     * view, and ExoPlayer starts with the chosen stream's path and quality and with selection off.
     * closeQualityView must already have been set by the quality picker branch of openLiveVideo.
     */
    @Override
    public void onQualitySelected(LiveStreamModel liveStreamModel, LiveVideoModel liveVideoModel) {
        if (liveVideoModel != null) {
            this.closeQualityView.callOnClick();
            this.openExoPlayer(liveVideoModel, liveStreamModel.getPath(), liveStreamModel.getQuality(), false);
        }
    }

    /**
     * Static holder that only keeps the binding; the binding's root layout becomes the item view.
     */
    public static final class LiveVideoViewHolder
    extends RecyclerView.ViewHolder {
        public AllCourseBinding binding;

        public LiveVideoViewHolder(AllCourseBinding allCourseBinding) {
            super(allCourseBinding.getRootLayout());
            this.binding = allCourseBinding;
        }
    }
}
