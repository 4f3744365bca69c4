/*
 * Callbacks that report either a loaded BharatXDataModel or an error message string.
 */
package app.view.callback;

import com.tornevo.core.model.BharatXDataModel;

public interface BharatXView extends BaseView
{
    void onBharatXLoaded(BharatXDataModel bharatXData);

    void onError(String msg);
}
