/*
 * Tells DiffUtil how to compare SocialLinksModel entries. Two entries are the same item when their
 * positions match, and have the same contents when AppUtils.areEqual says so.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.util.AppUtils;

import com.tornevo.core.model.SocialLinksModel;

public final class SocialLinksDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        SocialLinksModel socialLinksModel = (SocialLinksModel) oldItem;
        SocialLinksModel socialLinksModel1 = (SocialLinksModel) newItem;
        return AppUtils.areEqual(socialLinksModel, socialLinksModel1);
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        SocialLinksModel socialLinksModel = (SocialLinksModel) oldItem;
        SocialLinksModel socialLinksModel1 = (SocialLinksModel) newItem;
        // Entries with equal getPosition values count as the same row even when other fields
        // differ; areContentsTheSame then decides whether to redraw it.
        return socialLinksModel.getPosition() == socialLinksModel1.getPosition();
    }
}
