package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;

import app.adapter.NoteCategoryAdapter;

/**
 * A notes category row (kind 5, the only kind used): opens that category's PDFs, passed as
 * "category" the way the study categories do.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final NoteCategoryAdapter adapter;
    public final int position;

    public PositionClickListener(NoteCategoryAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), PDFDynamicCategoryActivity.class);
        intent.putExtra("category", adapter.categories.get(position));
        view.getContext().startActivity(intent);
    }
}
