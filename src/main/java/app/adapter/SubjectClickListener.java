package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.VideoDoubtUserDataModel;

import app.home.CourseDetailFragment2;
import app.util.AppUtils;

/**
 * One click listener for several rows and buttons; kind picks the target and item types:
 * <ul>
 * <li>3: a concept card of ConceptAdapter opens the concept's recorded classes (the adapter's labels
 * hold the course, subject and topic ids).</li>
 * <li>5: a subject cell of SubjectAdapter2's grid does what a list row does (ItemAdapter type 18).</li>
 * <li>22: a horizontal TopLooserAdapter row opens the stock, as a vertical row does.</li>
 * <li>25: "view solution" of a solved video doubt plays the solution video.</li>
 * <li>27: CourseDetailFragment2's installment button: the course goes to preferences
 * (COURSE_INSTALLMENT_MODEL), where CourseInstallmentActivity reads it.</li>
 * <li>28: "proceed" on CourseDetailFragment2's study material sheet: the study material is added
 * and the payment goes on.</li>
 * </ul>
 */
public final class SubjectClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public SubjectClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                ConceptAdapter adapter = (ConceptAdapter) target;
                AllConceptModel concept = (AllConceptModel) item;
                Intent intent = new Intent(adapter.context, PaidCourseRecordActivity.class);
                intent.putExtra("courseId", adapter.firstLabel);
                intent.putExtra("subjectId", adapter.secondLabel);
                intent.putExtra("topicId", adapter.thirdLabel);
                intent.putExtra("title", concept.getConcept_name());
                adapter.context.startActivity(intent);
                break;
            }
            case 5:
                new ItemAdapter(target, item, 18).onClick(view);
                break;
            case 22: {
                TopLooserAdapter adapter = (TopLooserAdapter) target;
                adapter.listener.onTopLooserClick((TopLooser) item);
                break;
            }
            case 25: {
                VideoDoubtUserDataModel doubt = (VideoDoubtUserDataModel) item;
                Context context = view.getContext();
                Intent intent = new Intent(context, VideoDoubtPlayerActivity.class);
                intent.putExtra("url", doubt.getVideoUrl());
                intent.putExtra("title", doubt.getTopic());
                context.startActivity(intent);
                break;
            }
            case 27: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) target;
                CourseModel course = (CourseModel) item;
                AppUtils.getPreferences(fragment.hostActivity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                fragment.startActivity(new Intent(fragment.hostActivity, CourseInstallmentActivity.class));
                break;
            }
            default: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) target;
                ((Dialog) item).dismiss();
                fragment.studyMaterialSelected = 1;
                fragment.proceedToPayment();
                break;
            }
        }
    }
}
