/*
 * Callback that delivers the content of a study pass as a single StudyPassContentData.
 */
package app.view.callback;

import com.tornevo.core.model.StudyPassContentData;

public interface StudyPassContentView extends BaseView {
    void onContentLoaded(StudyPassContentData data);
}
