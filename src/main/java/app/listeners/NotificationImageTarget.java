/*
 * Glide target that finishes a purchase notification. It holds the builder, the manager and the
 * model, and posts the notification under the model id parsed as an int.
 */
package app.listeners;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tornevo.core.model.PurchaseNotificationModel;

public final class NotificationImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final androidx.core.app.NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;
    public final PurchaseNotificationModel model;

    /**
     * The loaded bitmap becomes the large icon before posting.
     */
    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition imageTransition) {
        Bitmap bitmap = (Bitmap) obj;
        this.builder.setLargeIcon(bitmap);
        this.notificationManager.notify(Integer.parseInt(this.model.getId()), this.builder.build());
    }

    public NotificationImageTarget(androidx.core.app.NotificationCompat.Builder notificationBuilder, NotificationManager notificationManager, PurchaseNotificationModel purchaseNotificationModel) {
        this.builder = notificationBuilder;
        this.notificationManager = notificationManager;
        this.model = purchaseNotificationModel;
    }

    /**
     * When Glide clears the load, the notification is posted exactly as built.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.notificationManager.notify(Integer.parseInt(this.model.getId()), this.builder.build());
    }
}
