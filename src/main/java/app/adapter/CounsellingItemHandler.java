/*
 * Lists counselling sessions, one card each showing the session title and formatted price. Each
 * bind wires two listeners that carry the adapter or card together with that row's session: the
 * buy button (kind 14) and the card (kind 17). The sessions list is held by reference, not copied,
 * so edits to it show up only after the adapter is notified.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

import app.listeners.ClickDispatcher4;
import app.util.AppUtils;
import m2.ClickHandler;

/**
 * The counselling sessions on offer, each with its price and a buy button that opens the
 * session's payment sheet on the activity (ClickDispatcher4#14); a tap on the card opens the
 * session's page (devmenu.ActionClickListener#17).
 */
public final class CounsellingItemHandler extends RecyclerView.Adapter<CounsellingItemHandler.SessionHolder> {
    public final CounsellingActivity activity;
    /**
     * The same list object the caller passed in; getItemCount reads its current size.
     */
    public final List<CounsellingDataModel> sessions;

    public CounsellingItemHandler(CounsellingActivity activity, List<CounsellingDataModel> sessions) {
        this.activity = activity;
        this.sessions = sessions;
    }

    @NonNull
    @Override
    public SessionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SessionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counselling_item_handler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SessionHolder holder, int position) {
        CounsellingDataModel session = sessions.get(position);
        holder.title.setText(session.getCTitle());
        // The raw price goes through AppUtils.formatPrice, so how it reads (currency sign, empty
        // value) depends on that helper.
        holder.price.setText(AppUtils.formatPrice(session.getCPrice()));
        // A new listener is created on every bind so a recycled holder never keeps the session of
        // a row it showed before.
        holder.buy.setOnClickListener(new ClickDispatcher4(this, session, 14));
        // The card's listener wraps a ClickHandler built on this holder's card together with the
        // session and kind 17.
        holder.card.setOnClickListener(new ActionClickListener(new ClickHandler(holder.card), session, 17));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public static final class SessionHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final Button buy;
        public final CardView card;

        public SessionHolder(View view) {
            super(view);
            // findViewById returns null when an id is missing from the inflated layout, so each of
            // these ids must exist or onBindViewHolder fails on first use.
            card = view.findViewById(R.id.card);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            buy = view.findViewById(R.id.buy);
        }
    }
}
