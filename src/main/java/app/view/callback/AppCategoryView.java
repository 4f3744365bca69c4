/*
 * Callback contract for category loading, which reports either a populated list or an empty
 * result.
 */
package app.view.callback;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

public interface AppCategoryView extends BaseView
{
    void onCategoriesLoaded(List<AppCategoryDataModel> list);

    void onCategoriesEmpty();
}
