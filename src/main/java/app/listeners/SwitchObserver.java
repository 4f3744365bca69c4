/*
 * Routes LiveData updates to one of three screens chosen by kind: kind 0 feeds a chat screen, kind
 * 1 a course category list, and any other kind a quiz screen. Each branch casts both target and
 * the new value to the types it expects, so a mismatch throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.QuizQuestionsModel;

import app.home.CourseCategoryListFragment;
import app.home.QuizFragment;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object target;

    public SwitchObserver(Object obj,int kind) {
        this.kind=kind;
    this.target = obj;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (kind)
        {
            case 0:{
                AdminUserChatActivity adminUserChatActivity=(AdminUserChatActivity)target;
                Long blockedCount=(Long) obj;
                // initializeUser gets true only for a non-null count of exactly 0. For example, 0
                // gives true, while 3 or null give false.
                adminUserChatActivity.chatViewModel.initializeUser(blockedCount != null && blockedCount == 0L);
                break;
            }
                case 1:{
                    CourseCategoryListFragment courseCategoryListFragment=(CourseCategoryListFragment) target;
                    CourseSubCategoryResponse courseSubCategoryResponse=(CourseSubCategoryResponse)obj;
                    // A null response is ignored, so the sub-categories already shown stay
                    // unchanged.
                    if(courseSubCategoryResponse!=null)
                    {
                        courseCategoryListFragment.showSubCategories(courseSubCategoryResponse);
                    }
                    break;
                }
                default:{
                    QuizFragment quizFragment=(QuizFragment) target;
                    QuizQuestionsModel currentQuestion=(QuizQuestionsModel) obj;
                    // The question is stored before the progress bar is hidden and the question is
                    // shown, so the fragment's field matches what is displayed.
                    quizFragment.currentQuestion = currentQuestion;
                    quizFragment.binding.progressBar.setVisibility(View.GONE);
                    quizFragment.showQuestion(currentQuestion);
                }
        }
        }
}
