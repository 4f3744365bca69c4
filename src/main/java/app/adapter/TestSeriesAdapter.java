/*
 * Shows test series as cards with a logo, a title and a view button. onCreateViewHolder inflates
 * the card and builds its CardGridBinding by looking up each child by hand, and it throws if a
 * required child is absent. onBindViewHolder loads the logo through AppUtils, using the activity
 * as context, and sets two click handlers, one on the card and one on the button. Each handler is
 * given this adapter and the bound test series.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.jee.one.R;

import app.listeners.ClickDispatcher4;
import app.binding.CardGridBinding;
import app.util.AppUtils;
import views.ViewFinder;

import java.util.List;

public final class TestSeriesAdapter extends RecyclerView.Adapter {

    public final List<TestSeriesModel> testSeries;
    public final MainActivity activity;
    public final TestSeriesListener listener;

    public TestSeriesAdapter(List<TestSeriesModel> list, MainActivity mainActivity, TestSeriesListener testSeriesListener) {
        this.testSeries = list;
        this.activity = mainActivity;
        this.listener = testSeriesListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TestSeriesViewHolder viewHolder = (TestSeriesViewHolder) holder;
        TestSeriesModel test = testSeries.get(position);
        CardGridBinding binding = viewHolder.binding;
        AppUtils.loadImage(this.activity, binding.imageView, test.getLogo());
        binding.titleText.setText(test.getTitle());
        // A TextView runs a marquee ellipsize only while selected or focused, so this takes effect
        // when the layout sets marquee on the title.
        binding.titleText.setSelected(true);
        binding.cardB.setOnClickListener(new ClickDispatcher4(this, test, 25));
        binding.actionButton.setOnClickListener(new ItemAdapter(this, test, 4));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.horizontal_home_test_series_item, parent, false);

        // The root must be a CardView for this cast. The same view is passed to CardGridBinding in
        // both of its first two places.
        CardView cardView = (CardView) view;
        // id tracks the view under lookup, so the exception names the first missing one:
        // thumbnail, then title, then viewButton.
        int id = R.id.thumbnail;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.viewButton;
                Button button = (Button) ViewFinder.findChildViewById(view, id);
                if (button != null) {
                    CardGridBinding binding = new CardGridBinding(cardView, cardView, imageView, textView, button, 1);
                    return new TestSeriesAdapter.TestSeriesViewHolder(binding);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final int getItemCount() {
        return testSeries.size();
    }

    public interface TestSeriesListener {
    }

    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public CardGridBinding binding;

        /**
         * The whole binding is kept so onBindViewHolder can reach every child without looking
         * views up again.
         */
        public TestSeriesViewHolder(CardGridBinding binding) {
            super(binding.cardA);
            this.binding = binding;
        }
    }


}
