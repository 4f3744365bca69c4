/*
 * Renders one quiz question's solution from the QuizQuestionsModel handed to its constructor. The
 * question and solution text are shown as HTML and the answer as plain text. The question image
 * and the video button appear only when they have a URL. The video button starts the player
 * activity on the solution video with an empty title.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jee.one.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.QuizQuestionsModel;

import app.util.AppUtils;

/** One quiz question's full solution: the question, the right answer, the explanation and its video. */
public class FullSolutionFragment extends BaseFragment {
    public QuizQuestionsModel question;

    /**
     * The empty constructor serves system re-creation; the question is then null, and
     * onViewCreated leaves the layout as inflated.
     */
    public FullSolutionFragment() {
    }

    public FullSolutionFragment(QuizQuestionsModel question) {
        this.question = question;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_solution, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (question == null) return;
        ((TextView) view.findViewById(R.id.question_text)).setText(html(question.getQuestion()));
        ImageView image = view.findViewById(R.id.question_image);
        // The image view is made visible only when there is an image URL; otherwise it keeps its
        // layout visibility.
        if (!AppUtils.isEmpty(question.getQuestionImage())) {
            image.setVisibility(View.VISIBLE);
            AppUtils.loadImage(getContext(), image, question.getQuestionImage());
        }
        ((TextView) view.findViewById(R.id.answer_text)).setText("Answer: " + question.getAnswer());
        ((TextView) view.findViewById(R.id.solution_text)).setText(html(question.getSolutionText()));
        View video = view.findViewById(R.id.solution_video);
        if (!AppUtils.isEmpty(question.getSolutionVideo())) {
            video.setVisibility(View.VISIBLE);
            video.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CustomExoPlayerActivity.class);
                intent.putExtra("model", new CustomExoPlayerBundle(question.getSolutionVideo(), ""));
                startActivity(intent);
            });
        }
    }

    private static CharSequence html(String text) {
        // Null maps to an empty string; otherwise the text is parsed as HTML in compact mode,
        // which separates block-level elements with single line breaks.
        return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
    }
}
