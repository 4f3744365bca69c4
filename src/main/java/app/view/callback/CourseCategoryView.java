/*
 * Declares callbacks for showing course category items and for loading more of them.
 */
package app.view.callback;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public interface CourseCategoryView extends BaseView {
    void showCategories(List<CourseCategoryItem> categoryItems);

    void onLoadMore();
}
