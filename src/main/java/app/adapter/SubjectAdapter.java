/*
 * Shows test-series subjects in a grid, each cell with the subject name and a circular logo, and
 * hands taps to a SubjectSelectionListener. The rows come from an AsyncListDiffer built with a
 * diff callback obtained lazily from SubjectDiffCallbackFactory. The differ is public and the
 * adapter never submits a list to it itself, so the grid shows whatever list has been handed to
 * that differ.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import kotlin.LazyKt;
import inflater.ViewInflater;
import kotlin.Lazy;
import app.ui.AdapterLinker;
import app.helper.AppHelper;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SubjectAdapter extends RecyclerView.Adapter {

    public interface SubjectSelectionListener {
        void onSubjectSelected(TestSeriesSubjectDataModel item);
    }

    public final SubjectSelectionListener listener;
    public final Lazy configLazy;
    public final AsyncListDiffer<TestSeriesSubjectDataModel> differ;

    public SubjectAdapter(SubjectSelectionListener listener) {
        AppHelper.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The lazy value is read on the next line, so the factory runs during construction and
        // each adapter gets a new TestSeriesSubjectDiffCallback.
        this.configLazy = (Lazy) LazyKt.lazy(SubjectDiffCallbackFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (TestSeriesSubjectDiffCallback) this.configLazy.getValue());
    }

    public final class SubjectHolder extends RecyclerView.ViewHolder {
        public final AdapterLinker binding;
        public SubjectHolder(View itemView) {
            super(itemView);
            this.binding = AdapterLinker.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is zero until a list has been handed to the differ; count and binding both
        // read its current list, so they stay in step.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectHolder subjectHolder = (SubjectHolder) holder;
        final TestSeriesSubjectDataModel item = differ.getCurrentList().get(position);
        final AdapterLinker binding = subjectHolder.binding;
        ((TextView) binding.titleView).setText(item.getSubjectName());
        ((TextView) binding.titleView).setSelected(AppHelper.isTextSelected());
        // The image loader takes the cell view's context, since the adapter keeps no context of
        // its own.
        AppUtils.loadCircleImage(binding.getRoot().getContext(), (CircleImageView) binding.imageView, item.getSubjectLogo());
        ((LinearLayout) binding.cardView).setOnClickListener(new ClickHandler(this, item, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppHelper.checkNotNullParameter(parent, "parent");
        return new SubjectHolder(ViewInflater.inflate(parent, R.layout.grid_view_subject_element, parent, false, "inflate(...)"));
    }
}
