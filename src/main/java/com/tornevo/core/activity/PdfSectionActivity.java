package com.tornevo.core.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import app.adapter.StudyAdapter;

/**
 * A home tile's list of PDFs (the time table, the syllabus, mock test PDFs, previous years' papers):
 * the section named by the tile's type, from get/pdfsection, each row opening its PDF (StudyAdapter);
 * none says so. The rest is the external books screen's. The home tiles pass "title".
 */
public abstract class PdfSectionActivity extends ExternalBookActivity {
    private final int layout;
    private final String section;

    protected PdfSectionActivity(int layout, String section) {
        this.layout = layout;
        this.section = section;
    }

    @Override
    protected int layout() {
        return layout;
    }

    @Override
    protected void load(StudyMaterialViewModel viewModel) {
        viewModel.getPdfSection(section, this);
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<StudyModel> list) {
        return new StudyAdapter(this, list);
    }
}
