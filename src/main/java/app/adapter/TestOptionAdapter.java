/*
 * Binds test options to TextViews, giving each a letter by position and marking it correct when
 * its 1-based number is in answers. Correctness is worked out on each bind from the position
 * alone, so options and answers must line up by index. Both lists are public fields that can be
 * replaced whole.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.TestOmrOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a solved test question. The correct ones (answers holds their 1-based numbers)
 * are marked; the screen assigns options and answers and notifies.
 */
public final class TestOptionAdapter extends RecyclerView.Adapter<TestOptionAdapter.OptionHolder> {
    public final Context context;
    public List<TestOmrOptionModel> options = new ArrayList<>();
    public List<Integer> answers = new ArrayList<>();

    public TestOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        // answers holds 1-based numbers, so position 1 (letter B) is correct when answers contains
        // 2.
        boolean correct = answers.contains(position + 1);
        // The text is the letter, a dot, a space and then the option text; for example, position 1
        // reads "B. " followed by the option.
        holder.option.setText((char) ('A' + position) + ". " + options.get(position).getOption());
        // Passing 0 removes the end drawable, so a recycled row that showed a check loses it; the
        // activated state is reset the same way.
        holder.option.setCompoundDrawablesWithIntrinsicBounds(0, 0, correct ? R.drawable.ic_check_green : 0, 0);
        holder.option.setActivated(correct);
    }

    @Override
    public int getItemCount() {
        // A null options list counts as empty.
        return options == null ? 0 : options.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView option;

        public OptionHolder(TextView option) {
            super(option);
            this.option = option;
        }
    }
}
