/*
 * Binds the entries of one folder of a course and decides what a tap does from each entry's
 * upper-cased material type. Folders, quizzes and tests go back to the ContentsListener screen,
 * and a video opens the shared dialog, which the adapter fills on each tap. Any other type,
 * including a missing one, goes to ClickDispatcher2 with code 16. isLocked combines the
 * course-level isPaid flag with the entry's free flag; it guards quizzes, tests and videos with a
 * toast and shows a lock icon on every locked entry except folders.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CenterSubmitBinding;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.DispatchingClickListener;
import app.view.callback.HlsQualityView;
import app.view.callback.PositionView;
import app.view.callback.RecordShareView;

import com.jee.one.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestPaperModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of a folder course: folders, videos, quizzes, tests and files. A folder opens in
 * a new contents screen, a quiz or test is fetched by its title id, a file or link opens outside
 * (ClickDispatcher2 16). A video opens an options dialog: play (ClickDispatcher2 17 for a YouTube
 * video, StreamingActivity for any other), download
 * (ClickDispatcher3 10) or close (DispatchingClickListener 5). Content that is not free stays
 * locked until the course is bought.
 */
public final class FolderContentsAdapter extends RecyclerView.Adapter<FolderContentsAdapter.ContentHolder> {
    public final ContentsListener listener;
    /**
     * One dialog is shared by every video tap, and showVideoOptions replaces its content each time
     * before showing it.
     */
    public final Dialog dialog;
    public final Context context;
    /**
     * Whether the course is bought. When true, every entry is open whatever its free flag.
     */
    public final boolean isPaid;
    public final RecordShareView recordListener;
    public final RecordShareView recordShareView;
    /**
     * Told the adapter position of the video whose options are being opened.
     */
    public final PositionView positionView;
    public final Activity activity;
    /**
     * Public and replaced by the screen. It starts empty, so nothing shows before it is set.
     */
    public List<AllRecordModel> items = new ArrayList<>();

    public FolderContentsAdapter(ContentsListener listener, Dialog dialog, Context context, boolean isPaid,
            RecordShareView recordShareView, PositionView positionView, Activity activity) {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.isPaid = isPaid;
        this.recordListener = recordShareView;
        this.recordShareView = recordShareView;
        this.positionView = positionView;
        this.activity = activity;
    }

    /**
     * Content is open when the course is bought or the item is free.
     */
    public final boolean isLocked(AllRecordModel record) {
        // For example, with isPaid false a free flag of "1" is open, while "0" or null is locked;
        // with isPaid true the entry is open either way. Comparing against the literal "1" means a
        // null flag counts as not free.
        return !isPaid && !"1".equals(record.getFreeFlag());
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        AllRecordModel record = items.get(position);
        CenterSubmitBinding binding = holder.binding;
        // A null type becomes empty and falls through to the default branch. Upper-casing lets
        // "video" and "Video" both match the cases below.
        String type = record.getMaterialType() == null ? "" : record.getMaterialType().toUpperCase();
        ((TextView) binding.mainTitle).setText(record.getTitle());
        holder.typeView.setText(type);
        // Folders never show a lock, even in a course that has not been bought. Every other locked
        // type does.
        holder.lockView.setVisibility(isLocked(record) && !"FOLDER".equals(type) ? View.VISIBLE : View.GONE);
        View row = (RelativeLayout) binding.rootLayout;
        switch (type) {
            case "FOLDER":
                row.setOnClickListener(v -> listener.openFolder(record));
                break;
            case "VIDEO":
                // The position is read when the row is tapped, not when it is bound, so it stays
                // right if rows have moved since.
                row.setOnClickListener(v -> showVideoOptions(record, holder.getBindingAdapterPosition()));
                break;
            case "QUIZ":
                // A locked quiz only shows a toast. An open one passes its quiz title id to the
                // screen.
                row.setOnClickListener(v -> {
                    if (isLocked(record)) {
                        Toast.makeText(context, "Purchase the course to view the content", Toast.LENGTH_SHORT).show();
                    } else {
                        listener.fetchQuiz(record.getQuizTitleId());
                    }
                });
                break;
            case "TEST":
                row.setOnClickListener(v -> {
                    if (isLocked(record)) {
                        Toast.makeText(context, "Purchase the course to view the content", Toast.LENGTH_SHORT).show();
                    } else {
                        // A test is fetched with isMax false, using the same quiz title id field
                        // that quizzes use.
                        listener.fetchTest(record.getQuizTitleId(), false);
                    }
                });
                break;
            default:
                // Files, links and any unknown type go to ClickDispatcher2 with the row binding
                // and code 16. No lock check is made on this path here.
                row.setOnClickListener(new ClickDispatcher2(this, record, binding, 16));
                break;
        }
    }

    /**
     * The play, download and close options of a video, in the adapter's dialog.
     */
    private void showVideoOptions(AllRecordModel record, int position) {
        // The lock is checked first, so a locked video never changes the reported position or the
        // dialog.
        if (isLocked(record)) {
            Toast.makeText(context, "Purchase the course to view the content", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the screen returns true, the method stops before the position is reported or the
        // dialog is touched.
        if (listener.warnIfScreenshotDisabled()) {
            return;
        }
        // Reported before the dialog opens, so the screen already has it when play or download is
        // tapped.
        positionView.onPositionSelected(position);
        // Setting the layout again on each tap drops the previous video's views and listeners.
        dialog.setContentView(R.layout.dialog_content_options);
        ((TextView) dialog.findViewById(R.id.title)).setText(record.getTitle());
        ImageView close = dialog.findViewById(R.id.close);
        Button play = dialog.findViewById(R.id.play);
        // A flag of 1 hands play to ClickDispatcher2 with code 17. Any other value streams in the
        // app.
        if (record.getYtFlag() == 1) {
            play.setOnClickListener(new ClickDispatcher2(this, record, close, 17));
        } else {
            play.setOnClickListener(v -> {
                // Order matters: the record goes to the screen, then the close handler runs, then
                // the player opens. The Intent carries no extras, so here the chosen video is
                // passed on only through selectRecordVideo.
                listener.selectRecordVideo(record);
                // Runs the close listener set further down. That listener is already in place by
                // the time play can be tapped, since dialog.show comes last.
                close.callOnClick();
                activity.startActivity(new Intent(activity, StreamingActivity.class));
            });
        }
        ((Button) dialog.findViewById(R.id.download)).setOnClickListener(new ClickDispatcher3(this, record, close, 10));
        close.setOnClickListener(new DispatchingClickListener(this, 5));
        // Shown only after play, download and close all have their listeners.
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The contents screen: it opens folders, fetches quizzes and tests and keeps the video picked
     * for the player and the download screen.
     */
    public interface ContentsListener {
        /**
         * Returning true stops the video options from opening.
         */
        boolean warnIfScreenshotDisabled();

        void openFolder(AllRecordModel record);

        boolean hasTestPaper(String quizTitleId);

        void fetchQuiz(String quizTitleId);

        void fetchTest(String testTitleId, boolean isMax);

        void selectRecordVideo(AllRecordModel record);

        void fetchHlsLinks(String youtubeUrl, HlsQualityView listener);

        TestPaperModel getTestPaper(String quizTitleId);
    }

    public static final class ContentHolder extends RecyclerView.ViewHolder {
        public final CenterSubmitBinding binding;
        public final TextView typeView;
        public final ImageView lockView;

        public ContentHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a RelativeLayout, since it is cast. It is the row
            // that receives every tap.
            binding = new CenterSubmitBinding((RelativeLayout) itemView, (TextView) itemView.findViewById(R.id.title));
            typeView = itemView.findViewById(R.id.type);
            lockView = itemView.findViewById(R.id.lock);
        }
    }
}
