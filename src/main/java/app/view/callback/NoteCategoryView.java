/*
 * Declares callbacks for showing a list of note categories and for showing a single category.
 */
package app.view.callback;

import com.tornevo.core.model.NoteCategoryModel;

import java.util.ArrayList;

public interface NoteCategoryView extends BaseView {
    /**
     * Takes a concrete ArrayList, so callers cannot pass other List types.
     */
    void showCategories(ArrayList<NoteCategoryModel> categories);

    void showCategory(NoteCategoryModel category);
}
