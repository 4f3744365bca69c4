/*
 * Shows the result summary of an OMR test: the score, the accuracy as text and on a 0–100 bar, the
 * maximum score, the question count, the correct, incorrect and unattempted counts, and the time
 * taken. testModel and resultModel are read without null checks, so both must be set before
 * onViewCreated runs. onCreateView looks up every required child view, builds a LiveDoubtsBinding
 * from them, and throws naming the first missing id. onViewCreated then writes each value into a
 * view it reaches by casting one of the binding's fields.
 */
package app.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultOverviewModel;
import com.jee.one.R;

import app.binding.LiveDoubtsBinding;
import app.helper.AppHelper;
import app.util.AppUtils;
import app.views.ViewLookup;

import java.util.Arrays;
import java.util.Locale;

public final class TestOmrResultFragment extends BaseFragment {

    public TestOmrModel testModel;
    public TestOmrResultOverviewModel resultModel;
    public LiveDoubtsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rejects a null inflater before anything is inflated.
        AppHelper.checkParameter(inflater, "inflater");
        // Inflated without a parent. The returned root must be a LinearLayout, as the cast below
        // requires.
        View view = inflater.inflate(R.layout.fragment_omr_result_overview_layout, null, false);
        int id = R.id.accuracy;
        // id is updated before each lookup, so the exception at the end names the first view that
        // is missing.
        TextView accuracyView = (TextView) ViewLookup.findChildViewById(view, R.id.accuracy);
        if (accuracyView != null) {
            id = R.id.accuracy_percentage;
            ProgressBar accuracyBar = (ProgressBar) ViewLookup.findChildViewById(view, R.id.accuracy_percentage);
            if (accuracyBar != null) {
                id = R.id.correct_answers;
                TextView correctView = (TextView) ViewLookup.findChildViewById(view, R.id.correct_answers);
                if (correctView != null) {
                    id = R.id.incorrect_answers;
                    TextView incorrectView = (TextView) ViewLookup.findChildViewById(view, R.id.incorrect_answers);
                    if (incorrectView != null) {
                        id = R.id.out_of;
                        TextView outOfView = (TextView) ViewLookup.findChildViewById(view, R.id.out_of);
                        if (outOfView != null) {
                            id = R.id.score;
                            TextView scoreView = (TextView) ViewLookup.findChildViewById(view, R.id.score);
                            if (scoreView != null) {
                                id = R.id.share;
                                LinearLayout shareLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.share);
                                if (shareLayout != null) {
                                    id = R.id.time_taken;
                                    TextView timeTakenView = (TextView) ViewLookup.findChildViewById(view, R.id.time_taken);
                                    if (timeTakenView != null) {
                                        id = R.id.total_questions;
                                        TextView totalQuestionsView = (TextView) ViewLookup.findChildViewById(view, R.id.total_questions);
                                        if (totalQuestionsView != null) {
                                            id = R.id.unattempted_answers;
                                            TextView unattemptedView = (TextView) ViewLookup.findChildViewById(view, R.id.unattempted_answers);
                                            if (unattemptedView != null) {
                                                LinearLayout root = (LinearLayout) view;
                                                // The argument order decides which field holds each
                                                // view. onViewCreated writes the score to lockIcon,
                                                // the accuracy text to attemptText, the maximum
                                                // score to containerView, the time to
                                                // thumbnailLayout, the bar to rootView, the question
                                                // count to titleText, and the counts to
                                                // reattemptText, statusText and iconView.
                                                binding = new LiveDoubtsBinding(root, accuracyView, accuracyBar, correctView,
                                                        incorrectView, outOfView, scoreView, shareLayout, timeTakenView,
                                                        totalQuestionsView, unattemptedView);
                                                AppHelper.checkExpression(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppHelper.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stays empty unless both the time and the remaining time are present and the computed
        // duration is not zero.
        String timeTakenString = "";
        if (!AppUtils.isEmpty(testModel.getTime()) && !AppUtils.isEmpty(testModel.getTimeRemaining())) {
            // The * 60 turns time into seconds before the remaining time is subtracted. Example:
            // time 30 and remaining 420 give 1800 - 420 = 1380 seconds. parseLong throws on text
            // that is not a number.
            long timeTaken = Long.parseLong(testModel.getTime()) * 60 - Long.parseLong(testModel.getTimeRemaining());
            // For 1380 seconds: hh = 1380 / 3600 = 0, mm = (1380 % 3600) / 60 = 23, ss = 1380 % 60 = 0.
            long hh = timeTaken / 3600;
            boolean z = true;
            long mm = (timeTaken % 3600) / 60;
            long ss = timeTaken % 60;
            // If all three parts are zero, no time was taken. The string then stays empty and the
            // time row is hidden below.
            if (hh != 0 || mm != 0 || ss != 0) {
                z = false;
            }
            boolean z2 = z;
            if (z2) {
                timeTakenString = "";
            } else if (hh == 0) {
                String format = String.format(Locale.getDefault(), "%02d Minutes : %02d Seconds", Arrays.copyOf(new Object[]{Long.valueOf(mm), Long.valueOf(ss)}, 2));
                AppHelper.checkExpression(format, "format(...)");
                timeTakenString = format;
            } else {
                // Example: 3725 seconds gives hh 1, mm 2 and ss 5, so the text is "01 Hours : 02
                // Minutes : 05 Seconds".
                String format3 = String.format(Locale.getDefault(), "%02d Hours : %02d Minutes : %02d Seconds", Arrays.copyOf(new Object[]{Long.valueOf(hh), Long.valueOf(mm), Long.valueOf(ss)}, 3));
                AppHelper.checkExpression(format3, "format(...)");
                timeTakenString = format3;
            }
        }
        LiveDoubtsBinding liveDoubtsBinding = binding;
        // The same null check comes before every binding read. throwUninitialized reports a
        // binding that onCreateView never set.
        if (liveDoubtsBinding == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding.lockIcon).setText(String.valueOf(resultModel.getScore()));
        LiveDoubtsBinding liveDoubtsBinding2 = binding;
        if (liveDoubtsBinding2 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding2.attemptText).setText(resultModel.getAccuracy() + "% Accuracy");
        LiveDoubtsBinding liveDoubtsBinding3 = binding;
        if (liveDoubtsBinding3 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding3.containerView).setText("Out of " + resultModel.getMaxScore());
        // The time row is hidden when the string is empty and otherwise shown with a "Time Taken -
        // " prefix. Visibility is set in both branches, so the row never keeps an earlier state.
        if (AppUtils.isEmpty(timeTakenString)) {
            LiveDoubtsBinding liveDoubtsBinding4 = binding;
            if (liveDoubtsBinding4 == null) {
                AppHelper.throwUninitialized("binding");
                throw null;
            }
            ((TextView) liveDoubtsBinding4.thumbnailLayout).setVisibility(View.GONE);
        } else {
            LiveDoubtsBinding liveDoubtsBinding5 = binding;
            if (liveDoubtsBinding5 == null) {
                AppHelper.throwUninitialized("binding");
                throw null;
            }
            ((TextView) liveDoubtsBinding5.thumbnailLayout).setVisibility(View.VISIBLE);
            LiveDoubtsBinding liveDoubtsBinding6 = binding;
            if (liveDoubtsBinding6 == null) {
                AppHelper.throwUninitialized("binding");
                throw null;
            }
            ((TextView) liveDoubtsBinding6.thumbnailLayout).setText("Time Taken - " + timeTakenString);
        }
        LiveDoubtsBinding liveDoubtsBinding7 = binding;
        if (liveDoubtsBinding7 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) liveDoubtsBinding7.rootView).setMax(100);

        LiveDoubtsBinding liveDoubtsBinding8 = binding;
        if (liveDoubtsBinding8 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) liveDoubtsBinding8.rootView).setProgress((int) resultModel.getAccuracy());

        LiveDoubtsBinding liveDoubtsBinding9 = binding;
        if (liveDoubtsBinding9 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding9.titleText).setText(testModel.getQuestions());
        LiveDoubtsBinding liveDoubtsBinding10 = binding;
        if (liveDoubtsBinding10 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding10.reattemptText).setText(String.valueOf(resultModel.getCorrect()));
        LiveDoubtsBinding liveDoubtsBinding11 = binding;
        if (liveDoubtsBinding11 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding11.statusText).setText(String.valueOf(resultModel.getIncorrect()));
        LiveDoubtsBinding liveDoubtsBinding12 = binding;
        if (liveDoubtsBinding12 == null) {
            AppHelper.throwUninitialized("binding");
            throw null;
        }
        ((TextView) liveDoubtsBinding12.iconView).setText(String.valueOf(resultModel.getUnattempted()));
    }
}
