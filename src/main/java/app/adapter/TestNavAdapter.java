/*
 * Shows each question as a number taken from its position in a single TextView, and sets the view
 * activated when the question's state is 2. States are read only while binding, so a later change
 * shows only after a rebind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.TestNavModel;

import java.util.List;

/**
 * The questions of a test section by number, each showing the question's state at the time the
 * list was built: an answered one (state 2) is activated.
 */
public final class TestNavAdapter extends RecyclerView.Adapter<TestNavAdapter.NavHolder> {
    public final List<TestNavModel> questions;

    public TestNavAdapter(List<TestNavModel> questions) {
        this.questions = questions;
    }

    @Override
    public NavHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_number, parent, false));
    }

    @Override
    public void onBindViewHolder(NavHolder holder, int position) {
        TestNavModel question = questions.get(position);
        // The number is the 1-based position, not an id from the model; for example, position 0
        // shows 1.
        holder.number.setText(String.valueOf(position + 1));
        // Any state other than 2 leaves the view not activated, which also resets a recycled view.
        holder.number.setActivated(question.getState() == 2);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static final class NavHolder extends RecyclerView.ViewHolder {
        public final TextView number;

        /**
         * The inflated layout is itself the TextView, so the holder keeps it directly.
         */
        public NavHolder(TextView number) {
            super(number);
            this.number = number;
        }
    }
}
