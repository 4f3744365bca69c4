/*
 * Callback that delivers the list of users for video doubts.
 */
package app.view.callback;

import com.tornevo.core.model.VideoDoubtUserDataModel;

import java.util.List;

public interface VideoDoubtView extends BaseView
{
    void onDoubtUsersLoaded(List<VideoDoubtUserDataModel> list);
}
