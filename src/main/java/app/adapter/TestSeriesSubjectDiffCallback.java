/*
 * Tells DiffUtil how to compare test-series subject models. Two items are the same entry when
 * their subject ids match, and they are unchanged when the models are equal.
 */
package app.adapter;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.Objects;

public final class TestSeriesSubjectDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public TestSeriesSubjectDiffCallback() {
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Relies on the model's equals, and two nulls count as equal.
        return Objects.equals((TestSeriesSubjectDataModel) oldItem, (TestSeriesSubjectDataModel) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Objects.equals treats two null subject ids as the same item.
        TestSeriesSubjectDataModel oldModel = (TestSeriesSubjectDataModel) oldItem;
        TestSeriesSubjectDataModel newModel = (TestSeriesSubjectDataModel) newItem;
        return Objects.equals(oldModel.getSubjectid(), newModel.getSubjectid());
    }
}
