package app.adapter;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.Objects;

public final class TestSeriesSubjectDiffCallback extends androidx.recyclerview.widget.q.e {
    public TestSeriesSubjectDiffCallback() {
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Compares whole models with equals. Two nulls count as equal.
        return Objects.equals((TestSeriesSubjectDataModel) oldItem, (TestSeriesSubjectDataModel) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        TestSeriesSubjectDataModel oldModel = (TestSeriesSubjectDataModel) oldItem;
        TestSeriesSubjectDataModel newModel = (TestSeriesSubjectDataModel) newItem;
        // Matches on subject id alone. Models with the same id but other fields changed pass here
        // yet fail the full comparison.
        return Objects.equals(oldModel.getSubjectid(), newModel.getSubjectid());
    }
}
