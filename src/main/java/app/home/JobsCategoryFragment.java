/*
 * Shows job-alert sections as tabs over a ViewPager. onCreateView binds the heading, pager and tab
 * bar, and throws if any of them is missing. onViewCreated builds a list of QuizExam entries, each
 * with a title from the config (or a default) and a category number. The list is filtered by
 * enable flags, moved to configured positions and optionally reversed. Each entry then becomes a
 * titled child page. Every child created is also kept in fragments, so onDestroy can remove it
 * from the child fragment manager.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TitledFragmentAdapter;
import app.common.CommonUtils;
import app.layout.MultiViewBinding;
import app.views.ViewLookup;
import app.util.AppUtils;

import com.tornevo.core.model.QuizExam;
import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.Collections;

public class JobsCategoryFragment extends BaseFragment {

    public MultiViewBinding binding;
    /**
     * Collects every page fragment created in onViewCreated. onDestroy walks this list to remove
     * them.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public String heading;
    /**
     * Entries are appended in onViewCreated, and the list's order decides the tab order.
     */
    public final ArrayList<QuizExam> exams = new ArrayList();

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_jobs_category, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.jobs_heading;
        // Each required child is checked in order, and missingId names the first one not found.
        final TextView jobsHeading = (TextView) ViewLookup.findChildViewById(view, R.id.jobs_heading);
        if (jobsHeading != null) {
            missingId = R.id.jobs_pager;
            final ViewPager jobsPager = (ViewPager) ViewLookup.findChildViewById(view, R.id.jobs_pager);
            if (jobsPager != null) {
                missingId = R.id.jobs_tabs;
                final TabLayout jobsTabs = (TabLayout) ViewLookup.findChildViewById(view, R.id.jobs_tabs);
                if (jobsTabs != null) {
                    final ConstraintLayout root = (ConstraintLayout) view;
                    binding = new MultiViewBinding(root, jobsHeading, jobsPager, jobsTabs, 5);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each fragment is removed in its own transaction. commitAllowingStateLoss lets the commit
        // go through even after the state has been saved, which can already have happened by
        // onDestroy.
        for (final Fragment fragment : fragments) {
            final androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only this constructor sets the heading. When the framework recreates the fragment it uses
     * the no-argument constructor, so heading is null and the default "Job Alerts" title is shown.
     */
    public JobsCategoryFragment(final String heading) {
        this.heading = heading;
    }

    public JobsCategoryFragment() {
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) binding.heading).setText(CommonUtils.isTextEmpty(heading) ? "Job Alerts" : heading);

        // Each title falls back to a fixed default when the config is not loaded. The category
        // numbers 1, 2 and 3 are passed to QuizExamFragment. The -1 given to syllabus makes it an
        // EmptyExamFragment page in the loop below.
        final QuizExam vacancies = new QuizExam(AppUtils.INSTANCE.isConfigLoaded() ? AppUtils.INSTANCE.getConfig().getJobAlerts().getJOB_ALERT_VACANCY_TITLE() : "Vacancy", 1);
        final QuizExam result = new QuizExam(AppUtils.INSTANCE.isConfigLoaded() ? AppUtils.INSTANCE.getConfig().getJobAlerts().getJOB_ALERT_RESULT_TITLE() : "Results", 2);
        final QuizExam admitCard = new QuizExam(AppUtils.INSTANCE.isConfigLoaded() ? AppUtils.INSTANCE.getConfig().getJobAlerts().getJOB_ALERT_ADMIT_CARD_TITLE() : "Admit Card", 3);
        final QuizExam syllabus = new QuizExam(AppUtils.INSTANCE.isConfigLoaded() ? AppUtils.INSTANCE.getConfig().getJobAlerts().getJOB_ALERT_SYLLABUS_TITLE() : "Syllabus", -1);

        // Enabled sections are added in a fixed default order: vacancy, result, admit card,
        // syllabus.
        if (AppUtils.isJobVacancyTabEnabled()) {
            exams.add(vacancies);
        }

        if (AppUtils.isJobResultTabEnabled()) {
            exams.add(result);
        }

        if (AppUtils.isJobAdmitCardTabEnabled()) {
            exams.add(admitCard);
        }

        if (AppUtils.isJobSyllabusTabEnabled()) {
            exams.add(syllabus);
        }

        // A position of -1 or less keeps the default place. A set position removes the entry and
        // inserts it at that index, and ArrayList.add throws if the index is greater than the
        // current size. Moves run one after another, so later ones can shift earlier ones. For
        // example, [V, R, A, S] with result at 0 becomes [R, V, A, S].
        if (AppUtils.isJobVacancyTabEnabled() && AppUtils.getJobVacancyTabPosition() > -1) {
            exams.remove(vacancies);
            exams.add(AppUtils.getJobVacancyTabPosition(), vacancies);
        }

        if (AppUtils.isJobResultTabEnabled() && AppUtils.getJobResultTabPosition() > -1) {
            exams.remove(result);
            exams.add(AppUtils.getJobResultTabPosition(), result);
        }

        if (AppUtils.isJobAdmitCardTabEnabled() && AppUtils.getJobAdmitCardTabPosition() > -1) {
            exams.remove(admitCard);
            exams.add(AppUtils.getJobAdmitCardTabPosition(), admitCard);
        }

        if (AppUtils.isJobSyllabusTabEnabled() && AppUtils.getJobSyllabusTabPosition() > -1) {
            exams.remove(syllabus);
            exams.add(AppUtils.getJobSyllabusTabPosition(), syllabus);
        }

        // The reversal runs after all repositioning, so configured positions are counted from the
        // end instead. For example, [R, V, A, S] becomes [S, A, V, R].
        if (AppUtils.INSTANCE.isConfigLoaded() && AppUtils.areEqual("1", AppUtils.INSTANCE.getConfig().getJobAlerts().getJOB_ALERT_REVERSE_TAB())) {
            Collections.reverse(exams);
        }

        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
        // Pages are added in the final order of exams, and each page is titled with its exam name.
        final TitledFragmentAdapter titledPagerAdapter = new TitledFragmentAdapter(getChildFragmentManager());
        for (final QuizExam quizExam : exams) {
            // Only the -1 category becomes an empty page. Every other entry gets a
            // QuizExamFragment whose category and title are set directly on its fields before it
            // is added.
            if (quizExam.getCategory() != -1) {
                final int category = quizExam.getCategory();
                final String examTitle = quizExam.getExam();
                final QuizExamFragment quizExamFragment = new QuizExamFragment();
                quizExamFragment.category = category;
                quizExamFragment.examTitle = examTitle;
                titledPagerAdapter.addFragment(quizExamFragment, quizExam.getExam());
                fragments.add(quizExamFragment);
            } else {
                final EmptyExamFragment emptyExamFragment = new EmptyExamFragment();
                titledPagerAdapter.addFragment(emptyExamFragment, quizExam.getExam());
                fragments.add(emptyExamFragment);
            }
        }
        
        // The tab bar is hidden only when there is exactly one section. With no sections it stays
        // visible.
        if (exams.size() == 1) {
            ((TabLayout) binding.tabLayout).setVisibility(View.GONE);
        } else {
            ((TabLayout) binding.tabLayout).setVisibility(View.VISIBLE);
        }

        // Up to three tabs share the width evenly. From four tabs on, the bar scrolls
        // horizontally.
        if (titledPagerAdapter.getCount() <= 3) {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_FIXED);
        } else {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        ((ViewPager) binding.viewPager).setOffscreenPageLimit(exams.size());
        ((ViewPager) binding.viewPager).setAdapter(titledPagerAdapter);
    }

}
