package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestPaperModel;

import java.util.List;

import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher5;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.util.AppUtils;
import app.view.callback.HlsQualityView;
import app.view.callback.PositionView;
import app.view.callback.RecordShareView;
import app.view.callback.RecordView;

/**
 * A course's recorded contents (the demo tab's videos, recent classes): videos, PDFs, quizzes and
 * tests, locked unless the course is bought or the item is free. A video asks the screen for its
 * details first (VideoClickListener); when they come back (onRecordUpdated) a YouTube video offers
 * its player in dialog, a Vimeo video plays once its files are fetched (showRecord), any other video
 * plays in StreamingActivity. A video not live yet only says
 * so. A PDF opens in the viewer, a quiz opens for an attempt, a test shows its result.
 */
public final class ProgressDialogHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecordView {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NOT_LIVE = 1;

    /** The screen that lists the contents. */
    public interface RecordClickListener {
        boolean isScreenshotAllowed();

        boolean isPlaybackBlocked(String videoId);

        void selectRecordVideo(AllRecordModel record);

        /** Fetches a Vimeo video's files, then plays it. */
        void showRecord(AllRecordModel record);

        TestPaperModel findTestPaper(String testId);

        void onItemStateChanged(String videoId, boolean flag);

        void loadHlsLinks(String videoId, HlsQualityView view);

        void onEmptyState(String message);

        /** Screens that list no quizzes (the demo videos) keep this: the tap does nothing there. */
        default void attemptQuiz(String quizTitleId) {
        }

        /** Screens that list no tests (the demo videos) keep this: the tap does nothing there. */
        default void viewQuizResult(String quizTitleId, boolean showSolutions) {
        }
    }

    public final Activity activity;
    public final Context context;
    public final List<AllRecordModel> items;
    public final Dialog dialog;
    /** "1" when the course is bought. */
    public final String isPurchased;
    public final RecordClickListener listener;
    public final RecordShareView recordListener;
    public final PositionView positionView;
    public final boolean folderCourse;
    public final ConfirmDialog.RecordHelper recordHelper;

    public ProgressDialogHolder(Activity activity, List<AllRecordModel> items, Dialog dialog, String isPurchased,
                                RecordClickListener listener, RecordShareView recordListener, PositionView positionView,
                                Boolean folderCourse) {
        this.activity = activity;
        this.context = activity;
        this.items = items;
        this.dialog = dialog;
        this.isPurchased = isPurchased;
        this.listener = listener;
        this.recordListener = recordListener;
        this.positionView = positionView;
        this.folderCourse = Boolean.TRUE.equals(folderCourse);
        this.recordHelper = new ConfirmDialog.RecordHelper(activity);
    }

    /** Content is open when the course is bought or the item is free. */
    public final boolean isLocked(AllRecordModel record) {
        return !"1".equals(isPurchased) && !"1".equals(record.getFreeFlag());
    }

    public static void openPdf(ProgressDialogHolder outer, AllRecordModel record) {
        Intent intent = new Intent(outer.activity, PdfViewerActivity.class);
        intent.putExtra("url", record.getFileLink());
        intent.putExtra("title", record.getTitle());
        outer.activity.startActivity(intent);
    }

    private static String typeOf(AllRecordModel record) {
        return record.getMaterialType() == null ? "" : record.getMaterialType().toUpperCase();
    }

    @Override
    public int getItemViewType(int position) {
        AllRecordModel record = items.get(position);
        return "2".equals(record.getLiveStatus()) && !"PDF".equals(typeOf(record)) ? TYPE_NOT_LIVE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_record, parent, false);
        return viewType == TYPE_NOT_LIVE ? new LiveViewHolder(view) : new ProgressDialogItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllRecordModel record = items.get(position);
        RecordItemBinding binding = holder instanceof LiveViewHolder ? ((LiveViewHolder) holder).binding : ((ProgressDialogItemHolder) holder).binding;
        String type = typeOf(record);
        binding.title.setText(record.getTitle());
        binding.typeView.setText(type);
        binding.lockView.setVisibility(isLocked(record) ? View.VISIBLE : View.GONE);
        AppUtils.loadImage(context, binding.thumbnail, record.getThumbnail());
        if (holder instanceof LiveViewHolder) {
            binding.itemLayout.setOnClickListener(new ClickDispatcher5(holder, 16));
            return;
        }
        switch (type) {
            case "PDF":
                binding.itemLayout.setOnClickListener(new ClickHandler(holder, record, 27));
                break;
            case "QUIZ":
                binding.itemLayout.setOnClickListener(new ItemAdapter(new QuizAttemptHandler(this), record, 16));
                break;
            case "TEST":
                binding.itemLayout.setOnClickListener(new ItemAdapter(new QuizResultHandler(this), record, 17));
                break;
            default:
                binding.itemLayout.setOnClickListener(new VideoClickListener(isLocked(record), this, position, record));
                break;
        }
        // The thumbnail does what the row does.
        binding.thumbnail.setOnClickListener(new ClickHandler2(holder, 22));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The video's details are back: a YouTube video offers its player in the dialog, a Vimeo video's
     * files are fetched first, any other video plays in StreamingActivity. The screen may block playback.
     */
    @Override
    public void onRecordUpdated(AllRecordModel record) {
        if (listener.isPlaybackBlocked(record.getId())) {
            Toast.makeText(context, "This video cannot be played now", Toast.LENGTH_SHORT).show();
            return;
        }
        if (record.getYtFlag() == 1) {
            dialog.setContentView(R.layout.select_player_layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            ImageView close = dialog.findViewById(R.id.close);
            dialog.findViewById(R.id.player1).setOnClickListener(new ClickDispatcher2(this, record, close, 20));
            ((Button) dialog.findViewById(R.id.player2)).setVisibility(View.GONE);
            ((Button) dialog.findViewById(R.id.player3)).setVisibility(View.GONE);
            close.setOnClickListener(new DialogClickListener(this, 0));
            dialog.show();
        } else if (record.getYtFlag() == 2) {
            // a Vimeo video: the screen fetches its files and plays the first
            listener.showRecord(record);
        } else {
            listener.selectRecordVideo(record);
            recordHelper.setSelectedRecord(record);
            activity.startActivity(new Intent(activity, StreamingActivity.class));
        }
    }

    /** The views of one row. */
    public static final class RecordItemBinding {
        public final LinearLayout itemLayout;
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView typeView;
        public final ImageView lockView;

        RecordItemBinding(View view) {
            itemLayout = view.findViewById(R.id.item_layout);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
            typeView = view.findViewById(R.id.type);
            lockView = view.findViewById(R.id.lock);
        }
    }

    /** A row that opens: video, PDF, quiz or test. */
    public final class ProgressDialogItemHolder extends RecyclerView.ViewHolder {
        public final ProgressDialogHolder outer = ProgressDialogHolder.this;
        public final RecordItemBinding binding;

        public ProgressDialogItemHolder(View view) {
            super(view);
            binding = new RecordItemBinding(view);
        }
    }

    /** A video that is not live yet: a tap only says so (ClickDispatcher5 kind 16). */
    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        public final ProgressDialogHolder outer = ProgressDialogHolder.this;
        public final RecordItemBinding binding;

        public LiveViewHolder(View view) {
            super(view);
            binding = new RecordItemBinding(view);
        }
    }

    /** Receiver of a quiz row's tap (ItemAdapter type 16): a locked quiz says so, else it opens. */
    public static final class QuizAttemptHandler {
        public final ProgressDialogHolder outer;

        public QuizAttemptHandler(ProgressDialogHolder outer) {
            this.outer = outer;
        }
    }

    /** Receiver of a test row's tap (ItemAdapter type 17): the test's result opens. */
    public static final class QuizResultHandler {
        public final ProgressDialogHolder outer;

        public QuizResultHandler(ProgressDialogHolder outer) {
            this.outer = outer;
        }
    }
}
