/*
 * Callbacks for browsing a folder. Folder contents and records each arrive with an id string,
 * while courses arrive without one. A separate callback passes an updated contents list, also
 * without an id.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;

import java.util.List;

public interface FolderContentsView extends BaseView
{
    void onFolderContentsLoaded(List<FolderCourseContentsModel> list, String id);

    void onCoursesLoaded(List<? extends CourseModel> list);

    void onRecordsLoaded(List<? extends AllRecordModel> list, String id);

    void onFolderContentsUpdated(List<FolderCourseContentsModel> list);
}
