/*
 * Lists quiz test series by title, with a "Premium" subtitle for premium ones. Row taps go to
 * TestSeriesClickListener together with the premium flag, and the open icon's listener gets the
 * series. onItemClick forwards a series to the ContentListView given at construction.
 * openQuizTestSeries starts QuizTestSeriesActivity with the series' id and title as extras.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.view.callback.ContentListView;

import com.jee.one.R;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.List;

/**
 * Quiz test series. A tap on the row selects the series on the screen, or goes to the premium
 * handler for a premium series (TestSeriesClickListener 0); the open icon opens the series
 * (ItemAdapter 22).
 */
public final class QuizTestSeriesAdapter extends RecyclerView.Adapter<QuizTestSeriesAdapter.SeriesHolder> {
    public final Context context;
    public final List<QuizTestSeriesDataModel> series;
    /**
     * Declared as Object, but the only assignment is from the ContentListView constructor
     * parameter, so the cast in onItemClick holds.
     */
    public final Object handler;

    public QuizTestSeriesAdapter(Context context, List<QuizTestSeriesDataModel> series, ContentListView handler) {
        this.context = context;
        this.series = series;
        this.handler = handler;
    }

    public final void onItemClick(QuizTestSeriesDataModel item) {
        ((ContentListView) handler).onQuizSelected(item);
    }

    public final void openQuizTestSeries(QuizTestSeriesDataModel item) {
        Intent intent = new Intent(context, QuizTestSeriesActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        context.startActivity(intent);
    }

    @Override
    public SeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesHolder(LayoutInflater.from(context).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SeriesHolder holder, int position) {
        QuizTestSeriesDataModel item = series.get(position);
        // Only the exact string "1" counts as premium; null, "0" or any other value leaves the
        // series free.
        boolean premium = "1".equals(item.getIsPremium());
        holder.title.setText(item.getTitle());
        // The empty subtitle for a free series is needed to clear any "Premium" text a recycled
        // holder still shows.
        holder.subtitle.setText(premium ? "Premium" : "");
        // The open icon gets the play drawable on every bind, whatever the layout sets.
        holder.open.setImageResource(android.R.drawable.ic_media_play);
        // premium is worked out at bind time and passed to the listener, so a click uses the flag
        // as it was when the row was bound.
        holder.itemView.setOnClickListener(new TestSeriesClickListener(this, premium, item, 0));
        holder.open.setOnClickListener(new ItemAdapter(this, item, 22));
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    public static final class SeriesHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final ImageView open;

        public SeriesHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            open = itemView.findViewById(R.id.action);
        }
    }
}
