package app.home;

import android.view.View;

import com.jee.one.R;

/**
 * QuizFragment's question controls. Kind 0 goes back to the previous question; kind 1 shows or
 * hides the explanation of the question on screen.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final int kind;

    public ReportClickListener(QuizFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int previous = fragment.currentIndex - 1;
                if (previous >= 0) {
                    fragment.selectQuestion(fragment.questions.get(previous), previous);
                }
                break;
            }
            default: {
                View solutionLayout = fragment.requireView().findViewById(R.id.solution_layout);
                solutionLayout.setVisibility(solutionLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
