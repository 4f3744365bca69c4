package app.listeners;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tornevo.core.model.PurchaseNotificationModel;

/**
 * Glide target that posts the purchase notification once the image resolves. It uses the same int
 * id, so it replaces any earlier one.
 */
public final class NotificationImageTarget extends r4.c_2 {
    public final d0.o_2 builder;
    public final NotificationManager notificationManager;
    public final PurchaseNotificationModel model;

    @Override
    public final void onResourceReady(Object obj, s4.b_2 imageTransition) {
        Bitmap bitmap = (Bitmap) obj;
        this.builder.g(bitmap);
        this.notificationManager.notify(Integer.parseInt(this.model.getId()), this.builder.b());
    }

    public NotificationImageTarget(d0.o_2 notificationBuilder, NotificationManager notificationManager, PurchaseNotificationModel purchaseNotificationModel) {
        this.builder = notificationBuilder;
        this.notificationManager = notificationManager;
        this.model = purchaseNotificationModel;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.notificationManager.notify(Integer.parseInt(this.model.getId()), this.builder.b());
    }
}
