/*
 * Declares one BaseView callback that receives a list of blog entries.
 */
package app.view.callback;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.List;

public interface BlogListView extends BaseView {
    void showBlogs(List<NewBlogsDataModel> blogList);
}
