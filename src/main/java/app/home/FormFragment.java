/*
 * Lets the user pick a course category from a spinner and open the course list filtered by it.
 * onCreateView gathers the layout's views into a FormScreenHolder. onViewCreated fills the spinner
 * from the cached categories behind a leading all-courses entry. A pick stores the category in
 * selection and reveals the footer. The submit button then replaces this fragment with an
 * AllCourseFragment that carries the category as its "filter" argument, and puts it on the back
 * stack.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jee.one.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.ArrayList;
import java.util.List;

import app.binding.FormScreenHolder;
import app.listeners.DispatchingClickListener;

/**
 * Choose a course category: the choice shows in the footer, where it can be cleared or opened
 * (the course list filtered by it, in this fragment's place).
 */
public class FormFragment extends BaseFragment {
    public FormScreenHolder binding;
    /** The category chosen; null when none. */
    public String selection;
    public TextView selectionText;
    public final List<String> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        // Of the holder's views, only typeSpinner, submitButton and footerLayout are used in this
        // class.
        binding = new FormScreenHolder((RelativeLayout) view, (EditText) view.findViewById(R.id.address_field),
                (EditText) view.findViewById(R.id.phone_field), (EditText) view.findViewById(R.id.city_field),
                (Spinner) view.findViewById(R.id.type_spinner), (EditText) view.findViewById(R.id.extra_field),
                (EditText) view.findViewById(R.id.note_field), (LinearLayout) view.findViewById(R.id.section_layout),
                (Spinner) view.findViewById(R.id.county_spinner), (EditText) view.findViewById(R.id.units_field),
                (Spinner) view.findViewById(R.id.level_spinner), (Spinner) view.findViewById(R.id.unit_spinner),
                (EditText) view.findViewById(R.id.country_field), (Button) view.findViewById(R.id.submit_button),
                (RadioGroup) view.findViewById(R.id.option_group), (RadioButton) view.findViewById(R.id.left_option),
                (RadioButton) view.findViewById(R.id.right_option), (Spinner) view.findViewById(R.id.frequency_spinner),
                (Spinner) view.findViewById(R.id.option_list), (Spinner) view.findViewById(R.id.result_list),
                (LinearLayout) view.findViewById(R.id.footer_layout));
        selectionText = view.findViewById(R.id.selection_text);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is a field that outlives the view: when the fragment comes back from the back
        // stack, onViewCreated runs again, and without clearing the categories would be added
        // twice.
        categories.clear();
        // Index 0 is the all-courses entry, so cached category i sits at position i + 1; for
        // example, cached [A, B] gives [all, A, B], and position 2 picks B.
        categories.add(getString(R.string.all_courses));
        for (CourseCategoryItem category : courseViewModel.getCourseCategoriesFromCache()) {
            categories.add(category.getExamCategory());
        }
        binding.typeSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, categories));
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View row, int position, long id) {
                // Position 0 is ignored, so choosing all courses neither clears an earlier
                // selection nor shows the footer, and the spinner's first automatic callback at
                // position 0 changes nothing.
                if (position == 0) return;
                selection = categories.get(position);
                selectionText.setText(selection);
                binding.footerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view.findViewById(R.id.clear_selection).setOnClickListener(new DispatchingClickListener(this, 27));
        binding.submitButton.setOnClickListener(v -> openSelection());
    }

    /** The course list, filtered by the chosen category. */
    public void openSelection() {
        // With nothing chosen, the submit button does nothing.
        if (selection == null) return;
        Bundle arguments = new Bundle();
        arguments.putString("filter", selection);
        AllCourseFragment courses = new AllCourseFragment();
        courses.setArguments(arguments);
        // The course list takes this fragment's container id and goes on the back stack under
        // FORM_COURSES, so Back returns to the form.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), courses, "FORM_COURSES")
                .addToBackStack("FORM_COURSES")
                .commit();
    }
}
