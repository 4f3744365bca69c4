/*
 * Binds job notices of one category to the shared action-row layout and wires two click targets
 * per row. The listeners receive this adapter and the notice, and for the row tap also the holder,
 * so the activity and notificationType fields are reachable from them. The list is held by
 * reference, so the owner must notify after changing it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;

import com.jee.one.R;
import com.tornevo.core.model.JobNotification;

import java.util.List;

/**
 * Job notifications of one kind (notificationType 1 vacancies, 2 results, 3 admit cards). A tap
 * opens the notice's link (ClickDispatcher2 18); the share icon shares it (ItemAdapter 6).
 */
public final class JobNotificationAdapter extends RecyclerView.Adapter<JobNotificationAdapter.ViewHolder> {
    public final Activity activity;
    public final List<JobNotification> notifications;
    public final int notificationType;

    public JobNotificationAdapter(Activity activity, List<JobNotification> notifications, int notificationType) {
        this.activity = activity;
        this.notifications = notifications;
        this.notificationType = notificationType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JobNotification notification = notifications.get(position);
        holder.binding.title.setText(notification.getTitle());
        // The row layout's action icon is replaced with the platform share icon on every bind.
        holder.binding.action.setImageResource(android.R.drawable.ic_menu_share);
        // The row tap is handled on the root and the share action on the icon. A tap on the icon
        // is consumed by its own listener and does not also fire the row's.
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher2(this, notification, holder, 18));
        holder.binding.action.setOnClickListener(new ItemAdapter(this, notification, 6));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Caches the row's title and action views when the holder is created. getRoot returns the
     * inflated row itself.
     */
    public static final class Binding {
        public final View root;
        public final TextView title;
        public final ImageView action;

        public Binding(View root) {
            this.root = root;
            this.title = root.findViewById(R.id.title);
            this.action = root.findViewById(R.id.action);
        }

        public final View getRoot() {
            return root;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }
}
