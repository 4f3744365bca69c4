/*
 * Callbacks for test sections: a saved section, lock and progress toggles, and the loaded section
 * list, plus isSectionOpen, which returns a boolean for a given section.
 */
package app.view.callback;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

public interface TestSectionView extends BaseView
{
    void onSectionSaved(TestSectionServerModel model);

    void setSectionLocked(boolean isLocked);

    void setSectionProgress(boolean isProgressed);

    boolean isSectionOpen(TestSectionServerModel section);

    void onSectionsLoaded(List<TestSectionServerModel> list);
}
