/*
 * Binds currency rates into rows of name, last price and change, and colours the change by its
 * sign. items is a public field that the screens replace before notifying, and every bind reads it
 * by position, so its size is the row count.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.CurrencyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Currency rates: name, last price and change, the change green when up and red when down. The
 * screens assign items and notify.
 */
public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder> {
    public final Activity activity;
    /**
     * Starts empty, so the list shows no rows until a screen assigns one.
     */
    public List<CurrencyModel> items = new ArrayList<>();

    public CurrencyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CurrencyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurrencyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(CurrencyHolder holder, int position) {
        CurrencyModel currency = items.get(position);
        holder.name.setText(currency.getName());
        // A missing price shows as blank rather than as the text "null".
        holder.price.setText(currency.getLast_price() == null ? "" : String.valueOf(currency.getLast_price()));
        String change = currency.getChange() == null ? "" : currency.getChange();
        holder.change.setText(change);
        // Only a leading minus counts as down. "-0.4" is red, while "0.4", "+0.4" and a missing
        // change (blank) are all green.
        int color = change.startsWith("-") ? R.color.red : R.color.green;
        // The colour is set on every bind, either way, so a recycled row never keeps the colour of
        // the rate it showed before.
        holder.change.setTextColor(ContextCompat.getColor(activity, color));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CurrencyHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final TextView change;

        public CurrencyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            change = itemView.findViewById(R.id.change);
        }
    }
}
