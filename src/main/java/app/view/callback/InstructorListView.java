/*
 * Declares one BaseView callback that receives a list of instructor items.
 */
package app.view.callback;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

public interface InstructorListView extends BaseView {
    void showInstructors(List<InstructorDataItem> instructorList);
}
