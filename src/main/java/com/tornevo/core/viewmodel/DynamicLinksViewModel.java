package com.tornevo.core.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.jee.one.R;
import com.tornevo.core.model.DynamicLinkModel;

import app.util.AppUtils;
import app.view.callback.DynamicLinkListener;

/**
 * Share links to the app's items (courses, folder courses, e-books, test series): the link names the item by its
 * type and id under the app's address, and goes out with the item's title through the share sheet. A link that
 * cannot be made or shared is reported to the screen's onDynamicLinkError when the screen listens for it.
 */
public class DynamicLinksViewModel extends ViewModel {

    public void generateDynamicLink(Context context, DynamicLinkModel model) {
        DynamicLinkListener listener = context instanceof DynamicLinkListener ? (DynamicLinkListener) context : null;
        if (model == null || AppUtils.isBlank(model.getId()) || AppUtils.isBlank(model.getType())) {
            if (listener != null) {
                listener.onDynamicLinkError(context.getString(R.string.something_went_wrong_));
            }
            return;
        }
        String link = Uri.parse(AppUtils.getBaseUrl()).buildUpon()
                .appendEncodedPath(Uri.encode(model.getType()))
                .appendEncodedPath(Uri.encode(model.getId()))
                .build().toString();
        String text = AppUtils.isBlank(model.getTitle()) ? link : model.getTitle() + "\n" + link;
        try {
            AppUtils.shareText(context, text);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onDynamicLinkError(e.getMessage());
            }
        }
    }
}
