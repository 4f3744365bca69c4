package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.YoutubeChannelVideoItemModel;
import com.tornevo.core.model.YoutubeClassExamListModel;

import app.adapter.ExamListAdapter;
import app.adapter.YoutubeVideoAdapter;
import app.home.QuizFragment;

/**
 * A tap on a row or an option image; kind picks the target:
 * <ul>
 * <li>4: an exam card of ExamListAdapter opens that exam's classes ("title", "exam").</li>
 * <li>10: the watch button of a YoutubeVideoAdapter row plays the video ("videoId", "title").</li>
 * <li>11: an option image of QuizFragment answers with that option (1 to 5), as its button does.</li>
 * </ul>
 */
public final class OptionImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public OptionImageClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                ExamListAdapter adapter = (ExamListAdapter) target;
                YoutubeClassExamListModel exam = adapter.exams.get(position);
                Intent intent = new Intent(adapter.mContext, YoutubeClassActivity2.class);
                intent.putExtra("title", exam.getExam_name());
                intent.putExtra("exam", exam.getId());
                adapter.mContext.startActivity(intent);
                break;
            }
            case 10: {
                YoutubeVideoAdapter adapter = (YoutubeVideoAdapter) target;
                YoutubeChannelVideoItemModel video = adapter.videos.get(position);
                Intent intent = new Intent(adapter.context, YoutubePlayerActivity.class);
                intent.putExtra("videoId", video.getId().getVideoId());
                intent.putExtra("title", video.getYoutubeChannelVideoSnippetModel().getTitle());
                adapter.context.startActivity(intent);
                break;
            }
            default:
                ((QuizFragment) target).submitAnswer(position);
                break;
        }
    }
}
