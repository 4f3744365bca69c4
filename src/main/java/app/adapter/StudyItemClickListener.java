/*
 * Handles taps on a study-material row in one of two modes set at construction. Mode 0 passes a
 * dynamic-link request to the adapter's link handler. Any other mode opens the item as paid
 * material when it is not free.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.StudyModel;

import java.util.Objects;

public final class StudyItemClickListener implements View.OnClickListener {
    // 0 creates a dynamic link for the item, anything else opens a paid item
    public final int mode;
    public final StudyMaterialAdapter.StudyMaterialViewHolder owner;
    public final StudyModel study;

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                final StudyMaterialAdapter.StudyMaterialViewHolder owner = this.owner;
                final StudyModel study = this.study;
                // The link is built from the item's id, title and image, with the fixed type
                // "ebook".
                owner.adapter.linkHandler.onDynamicLink(new DynamicLinkModel(study.getId(), study.getTitle(), "ebook", study.getImage()));
                break;
            }
            default: {
                final StudyMaterialAdapter.StudyMaterialViewHolder owner2 = this.owner;
                final StudyModel study2 = this.study;
                Objects.requireNonNull(owner2);
                // The free status and the id are both parsed with Integer.parseInt, so a null or
                // non-numeric value throws NumberFormatException. A status of 1 means free, and
                // the tap does nothing.
                if (Integer.parseInt(study2.getFreeStatus()) != 1) {
                    final Context c2 = owner2.adapter.context;
                    // Paid items open only when the adapter's context is a StudyMaterialActivity;
                    // with any other context the tap is ignored.
                    if (c2 instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity)c2).openPaidMaterial(Integer.parseInt(study2.getId()), study2.getTitle(), study2);
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
    
    public StudyItemClickListener(final StudyMaterialAdapter.StudyMaterialViewHolder owner, final StudyModel study, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.study = study;
    }
}
