/*
 * Does not extend BaseView, so it carries only the quality-list callback.
 */
package app.view.callback;

import com.tornevo.core.model.HlsQualityModel;

import java.util.List;

public interface HlsQualityView {
    void showQualities(List<HlsQualityModel> qualities);
}
