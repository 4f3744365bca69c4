/*
 * Shows each test section as a titled block holding a grid of its questions. Binding fills the
 * title, then gives the block's inner RecyclerView a fresh six-column grid and a TestNavAdapter.
 * That adapter is built from one TestNavModel per question, carrying the section id and the
 * question's id, text and state.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PricingPlansBinding;
import inflater.ViewInflater;

import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public final class TestSectionAdapter extends RecyclerView.Adapter
{
    public final List<TestSectionModel> sections;

    public TestSectionAdapter(final List<? extends TestSectionModel> list) {
        super();
        // The list is held as given and cast unchecked to List<TestSectionModel>. It is not
        // copied, so later changes to it show up only after the adapter is notified.
        this.sections = (List<TestSectionModel>)list;
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder c0, final int n) {
        final TestSectionViewHolder testSectionViewHolder = (TestSectionViewHolder)c0;
        final TestSectionModel testSectionModel = this.sections.get(n);
        final PricingPlansBinding binding = testSectionViewHolder.binding;
        final TextView textView = (TextView)binding.name;
        textView.setText((CharSequence)testSectionModel.getSectionTitle());
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // block never shows the previous section's questions.
        final GridLayoutManager layoutManager = new GridLayoutManager(binding.getRoot().getContext(), 6);
        ((RecyclerView)binding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView)binding.recyclerView).setHasFixedSize(true);
        for (int size = testSectionModel.getTestQuestionModelArrayList().size(), i = 0; i < size; ++i) {
            final Object value = testSectionModel.getTestQuestionModelArrayList().get(i);
            ((TestQuestionModel)value).getState();
        }
        // The nav list keeps the section's question order, so nav item j comes from question j.
        final ArrayList list = new ArrayList();
        for (int size2 = testSectionModel.getTestQuestionModelArrayList().size(), j = 0; j < size2; ++j) {
            list.add((Object)new TestNavModel(testSectionModel.getSectionId(), ((TestQuestionModel)testSectionModel.getTestQuestionModelArrayList().get(j)).getQuestionId(), ((TestQuestionModel)testSectionModel.getTestQuestionModelArrayList().get(j)).getQuestion(), ((TestQuestionModel)testSectionModel.getTestQuestionModelArrayList().get(j)).getState()));
        }
        final TestNavAdapter testNavAdapter = new TestNavAdapter((List<TestNavModel>)list);
        ((RecyclerView)binding.recyclerView).setAdapter(testNavAdapter);
        testNavAdapter.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View itemView = ViewInflater.inflateChecked(viewGroup, R.layout.test_ui_2_section_dialog_layout, viewGroup, false, "inflate(...)");
        return new TestSectionViewHolder(itemView);
    }

    public final class TestSectionViewHolder extends RecyclerView.ViewHolder
    {
        public final PricingPlansBinding binding;

        public TestSectionViewHolder(final View view) {
            super(view);
            final View nameView;
            final View recyclerView;
            // id of the view being looked up, reported if it is missing
            int n = R.id.name;
            bindViews: {
                // As in the other bound holders, n is updated before each lookup so that the
                // exception names the first missing view: name, then recycler_view.
                if ((nameView = ViewBindings.findChildViewById(view, R.id.name)) != null) {
                    n = R.id.recycler_view;
                    if ((recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view)) != null) {
                        // The root must be a LinearLayout, name a TextView and recycler_view a
                        // RecyclerView, or the casts throw ClassCastException.
                        this.binding = new PricingPlansBinding((LinearLayout)view, (TextView)nameView, (RecyclerView)recyclerView, 13);
                        break bindViews;
                    }
                }
                final String resourceName = view.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
