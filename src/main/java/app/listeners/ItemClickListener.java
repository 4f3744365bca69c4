package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.YoutubeChannelVideoItemModel;

import app.adapter.CourseAdapter4;
import app.adapter.YoutubeVideoAdapter;
import app.home.QuizFragment;

/**
 * A tapped row or option, known by its index; kind fixes the target's type. 5: a Drive course card
 * (the screen opens the course), 11: a YouTube channel video's thumbnail (the video plays), any
 * other kind: a quiz option's text (the option is the answer, numbered from 1).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    public ItemClickListener(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                CourseAdapter4 adapter = (CourseAdapter4) target;
                adapter.presenter.openCourse(adapter.courses.get(index));
                break;
            }
            case 11: {
                YoutubeVideoAdapter adapter = (YoutubeVideoAdapter) target;
                YoutubeChannelVideoItemModel video = adapter.videos.get(index);
                Intent intent = new Intent(adapter.context, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", video.getId().getVideoId());
                intent.putExtra("title", video.getYoutubeChannelVideoSnippetModel().getTitle());
                adapter.context.startActivity(intent);
                break;
            }
            default: {
                ((QuizFragment) target).submitAnswer(index);
                break;
            }
        }
    }
}
