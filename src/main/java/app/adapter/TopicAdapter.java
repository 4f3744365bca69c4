/*
 * Works in one of two modes, set by the constructor used. Given topics, each row is a card with
 * the topic's name and logo. Given names, each row is a single pill TextView. Each constructor
 * sets one list and leaves the other null, and the create, bind and count methods all branch on
 * which list is set. That keeps the holder type in line with the data. Taps pass this adapter and
 * the topic or name to ClickHandler or ItemAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.AllTopicModel;

import java.util.List;

/**
 * Topics. Built with a subject's topics, a tap opens the topic's concepts (ClickHandler 28, on the
 * topics screen). Built with topic names, they are chips and a tap selects that topic
 * (ItemAdapter 19).
 */
public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TopicListener listener;
    public final List<AllTopicModel> topics;
    public final List<String> names;

    public TopicAdapter(List<AllTopicModel> topics, TopicListener listener) {
        this.listener = listener;
        this.topics = topics;
        // Null here marks topic mode for the other methods.
        this.names = null;
    }

    public TopicAdapter(TopicListener listener, List<String> names) {
        this.listener = listener;
        this.topics = null;
        // Null topics switches every method to name mode.
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (topics != null) {
            return new TopicHolder(inflater.inflate(R.layout.alltopicrow, parent, false));
        }
        // The cast needs the pill layout's root view to be a TextView; any other root throws
        // ClassCastException.
        return new NameHolder((TextView) inflater.inflate(R.layout.item_pill_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicHolder) {
            TopicHolder topicHolder = (TopicHolder) holder;
            AllTopicModel topic = topics.get(position);
            topicHolder.name.setText(topic.getTopicname());
            AppUtils.loadImage(holder.itemView.getContext(), topicHolder.logo, topic.getTopiclogo());
            topicHolder.card.setOnClickListener(new ClickHandler(this, topic, 28));
            return;
        }
        // Reached only in name mode, since in topic mode every holder is a TopicHolder and returns
        // above.
        String name = names.get(position);
        ((NameHolder) holder).name.setText(name);
        ((NameHolder) holder).name.setOnClickListener(new ItemAdapter(this, name, 19));
    }

    @Override
    public int getItemCount() {
        // Counts whichever list this mode set.
        return topics != null ? topics.size() : names.size();
    }

    public interface TopicListener {
        void selectTopic(boolean all, String topic);
    }

    public static final class TopicHolder extends RecyclerView.ViewHolder {
        public final View card;
        public final ImageView logo;
        public final TextView name;

        public TopicHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.topicrowcard);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.textviewtopic);
        }
    }

    public static final class NameHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public NameHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
