/*
 * Callbacks for a book category screen, with separate success and error paths for subcategories
 * and for books, so each list can fail on its own.
 */
package app.view.callback;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

public interface BookCategoryView extends BaseView
{
    void onSubCategoriesLoaded(List<SubCategoryDataModel> subCategories);

    void onCategoryError(String msg);

    void onBooksLoaded(List<CategorizedBookDataModel> books);

    void onBookError(String msg);
}
