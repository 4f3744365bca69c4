/*
 * Callbacks for notes grouped by category: the loaded unique categories, the loaded PDF notes, a
 * message string, and the clicked category as a NoteCategoryModel, which differs from the category
 * type used for loading.
 */
package app.view.callback;

import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

import java.util.List;

public interface NotesCategoryView extends BaseView {

    void onCategoriesLoaded(List<StudyMaterialUniqueCategoryData> list);

    void onNotesLoaded(List<PDFNotesDynamicDataModel> list);

    void onNotesMessage(String message);

    void onNoteCategoryClick(NoteCategoryModel category);
}
