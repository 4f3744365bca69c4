/*
 * Lists eligibility entries from a list and context given at construction; each row shows a title
 * and a prepare button. Binding sets the title, gives the button an OptionClickListener carrying
 * this adapter, the row position and the value 3, and alternates the row background by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OptionClickListener;

import com.tornevo.core.model.EligibilityListModel;
import com.jee.one.R;

import java.util.List;

public final class EligibilityListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<EligibilityListModel> items;
    
    public EligibilityListAdapter(final Context context, final List<EligibilityListModel> items) {
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final int getItemCount() {
        // The list is read directly, so it must not be null. Changes to it appear only after the
        // RecyclerView is notified.
        return this.items.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder c0, final int n) {
        final EligibilityViewHolder eligibilityViewHolder = (EligibilityViewHolder)c0;
        eligibilityViewHolder.titleView.setText((CharSequence)this.items.get(n).getTitle());
        // A new listener is made on each bind, so a recycled row's button reports the position
        // that row was last bound to.
        eligibilityViewHolder.prepareButton.setOnClickListener((View.OnClickListener)new OptionClickListener(this, n, 3));
        // Even positions (0, 2, ...) get white and odd ones grey. Both branches set a color, so a
        // recycled row never keeps its old one.
        if (n % 2 == 0) {
            eligibilityViewHolder.layoutView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
        else {
            eligibilityViewHolder.layoutView.setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new EligibilityViewHolder(LayoutInflater.from(this.context).inflate(R.layout.new_eligibility_response_list_item, viewGroup, false));
    }
    
    public final class EligibilityViewHolder extends RecyclerView.ViewHolder
    {
        public Button prepareButton;
        public RelativeLayout layoutView;
        public TextView titleView;
        
        public EligibilityViewHolder(final View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.listViewTitle);
            this.layoutView = (RelativeLayout)view.findViewById(R.id.layout);
            this.prepareButton = (Button)view.findViewById(R.id.prepareNow);
        }
    }
}
