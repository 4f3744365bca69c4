/*
 * Callback that delivers course search results as a list of CourseModel or its subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseSearchView extends BaseView {
    void onSearchResults(List<? extends CourseModel> courses);
}
