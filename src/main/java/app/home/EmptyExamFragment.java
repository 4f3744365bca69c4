package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jee.one.R;

/** A job-alert tab with no notifications of its own (the syllabus tab): it shows the empty state. */
public class EmptyExamFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty_exam, container, false);
    }
}
