package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jee.one.R;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

import app.adapter.EligibilityListAdapter;
import app.adapter.QualityAdapter;
import app.adapter.TeacherCourseAdapter;
import app.adapter.TeacherCoursesAdapter;
import app.home.QuizFragment;
import app.util.AppUtils;

/**
 * A tap on the row or option at position; kind picks the target:
 * <ul>
 * <li>3: the prepare button of an exam the user is eligible for opens the courses of that exam
 * ("title", "filter").</li>
 * <li>4: a stream quality of the live class picks that quality.</li>
 * <li>8, 10: the share button of a teacher's course (TeacherCourseAdapter, TeacherCoursesAdapter)
 * shares the course's name.</li>
 * <li>11: an option of QuizFragment (1 to 5) answers with that option.</li>
 * </ul>
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public OptionClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                EligibilityListAdapter adapter = (EligibilityListAdapter) target;
                EligibilityListModel exam = adapter.items.get(position);
                Intent intent = new Intent(adapter.context, ExampurStyleCourseActivity.class);
                intent.putExtra("title", exam.getTitle());
                intent.putExtra("filter", exam.getTitle());
                adapter.context.startActivity(intent);
                break;
            }
            case 4: {
                QualityAdapter adapter = (QualityAdapter) target;
                adapter.listener.onQualitySelected(adapter.qualities.get(position), adapter.liveVideo);
                break;
            }
            case 8: {
                TeacherCourseAdapter adapter = (TeacherCourseAdapter) target;
                shareCourse(adapter.context, adapter.courses, position);
                break;
            }
            case 10: {
                TeacherCoursesAdapter adapter = (TeacherCoursesAdapter) target;
                shareCourse(adapter.context, adapter.courses, position);
                break;
            }
            default:
                ((QuizFragment) target).submitAnswer(position);
                break;
        }
    }

    private static void shareCourse(Context context, List<TeacherPaidCourseModel> courses, int position) {
        AppUtils.shareText(context, courses.get(position).getCourseName() + "\n" + context.getString(R.string.download_the));
    }
}
