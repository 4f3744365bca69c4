/*
 * Binds each blog post's title into the platform's one-line list row. Every row gets a new
 * ItemAdapter that holds this adapter, the post and type 10. The blogs list and the handler are
 * kept as given and are read at bind and click time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.List;

/**
 * The blog list: one row each with the post's title; ItemAdapter type 10 hands a tapped blog to the
 * handler, which opens it.
 */
public final class RefreshListener extends RecyclerView.Adapter<RefreshListener.BlogHolder> {

    public interface RefreshHandler {
        void onBlogClick(NewBlogsDataModel blog);
    }

    public final List<NewBlogsDataModel> blogs;
    public final RefreshHandler handler;

    public RefreshListener(List<NewBlogsDataModel> blogs, RefreshHandler handler) {
        this.blogs = blogs;
        this.handler = handler;
    }

    @NonNull
    @Override
    public BlogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 is a platform layout with a single TextView whose id is
        // android.R.id.text1, which BlogHolder looks up.
        return new BlogHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlogHolder holder, int position) {
        NewBlogsDataModel blog = blogs.get(position);
        holder.title.setText(blog.getTitle());
        // A new listener on each bind keeps a recycled row from opening the post it showed
        // earlier.
        holder.itemView.setOnClickListener(new ItemAdapter(this, blog, 10));
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    public static final class BlogHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public BlogHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
        }
    }
}
