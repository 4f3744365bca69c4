/*
 * Callback that delivers loaded concepts as a list of AllConceptModel, alongside the shared
 * BaseView callbacks.
 */
package app.view.callback;

import com.tornevo.core.model.AllConceptModel;

import java.util.List;

public interface ConceptView extends BaseView {
    void onConceptsLoaded(List<AllConceptModel> conceptList);
}
