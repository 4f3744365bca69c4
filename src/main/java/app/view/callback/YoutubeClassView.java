/*
 * Callbacks for YouTube classes: a played record, a selected class, and a class's progress passed
 * together with a list of Progressive entries.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

public interface YoutubeClassView extends BaseView
{
    void onRecordPlayed(AllRecordModel recordModel);

    void onYoutubeClassSelected(AllRecordYoutubeClassModel youtubeClass);

    void onYoutubeClassProgress(AllRecordYoutubeClassModel youtubeClass, List<Progressive> progressive);
}
