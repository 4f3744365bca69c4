/*
 * Shows CaModel items as rows with a title and a view count. onCreateViewHolder inflates one row
 * layout per holder. onBindViewHolder fills each row from the model at that position, computing
 * the count as the item's numeric id plus a per-day increment since a fixed start date. Each
 * holder attaches click handlers to its study-item and share layouts, passing itself so they can
 * reach the adapter. The constructor sets mode to "Daily".
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher5;
import app.listeners.ClickHandler2;
import app.util.AppUtils;

import com.tornevo.core.model.CaModel;
import com.jee.one.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CaItemAdapter extends RecyclerView.Adapter<CaItemAdapter.CaViewHolder> {
    public Context ctx;
    public List<CaModel> data;
    public CaListener listener;
    public String mode;
    public Activity activity;

    public CaItemAdapter(Context ctx, List<CaModel> data, Activity activity) {
        this.ctx = ctx;
        this.data = data;
        this.mode = "Daily";
        this.activity = activity;
    }

    @NonNull
    @Override
    public CaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.element_blog, parent, false);
        // Replaces the inflated params so each row spans the list width and its height wraps its
        // content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new CaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CaViewHolder holder, int position) {
        CaModel model = data.get(position);
        // Row parity picks the daily rate: even positions use 2245 per day and odd positions use
        // 2276.
        int i = position %2 ;
        holder.nameView.setText(model.getTitle());
        Date dateToday = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date startDate = dateToday;
        try {
            // If parsing throws, startDate keeps the value set just above, which is today's date.
            startDate = dateFormat.parse("01/06/2020");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The shown view count grows by a fixed amount per day since the start date
        long days = AppUtils.daysBetween(startDate, Calendar.getInstance().getTime());
        // Example: at position 3 with 10 days elapsed, i is 1, so value is 10 × 2276 = 22760.
        long value = days*(i==0 ? 2245 : 2276);
        // The id must be a decimal long string, or parseLong throws NumberFormatException and the
        // bind fails.
        long views = Long.parseLong(model.getId()) + value;
        System.out.println(value);
        // The cap text is chosen from the day-based increment alone, not from the total that
        // includes the id. Even rows reach it after 45 days (45 × 2245 = 101025) and odd rows
        // after 44 days (44 × 2276 = 100144).
        if(value>=100000){
            holder.viewCountView.setText(R.string.view_cap);
        }else{
            holder.viewCountView.setText(String.valueOf(views));
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public final class CaViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, viewCountView;
        /** The adapter this holder belongs to, for the click handlers. */
        public final CaItemAdapter adapter = CaItemAdapter.this;
        public LinearLayout studyItemLayout,shareLayout;

        public CaViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.ca_item_name);
            studyItemLayout = itemView.findViewById(R.id.ca_study_item_layout);
            LinearLayout mViewPdf = itemView.findViewById(R.id.btn_view_pdf);
            viewCountView = itemView.findViewById(R.id.view_count);
            shareLayout = itemView.findViewById(R.id.share_layout);

            // Listeners are attached once per holder and receive the holder rather than a model,
            // so one pair serves every row the holder is recycled into.
            studyItemLayout.setOnClickListener(new ClickDispatcher5(this, 4));
            shareLayout.setOnClickListener(new ClickHandler2(this, 10));

        }

    }

    public interface CaListener {
    }
}
