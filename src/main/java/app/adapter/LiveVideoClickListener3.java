/*
 * Handles a tap on a live video item's PDF action. It either opens the PDF through the adapter or
 * shows a toast asking the user to purchase the course. Both kind values run the same checks.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.LiveVideoModel;

import java.util.Objects;

import app.util.AppUtils;

public final class LiveVideoClickListener3 implements View.OnClickListener {
    /**
     * Selects a branch in onClick; 0 and every other value lead to the same steps.
     */
    public final int kind;
    public final LiveVideoAdapter adapter;
    public final LiveVideoModel model;
    
    public LiveVideoClickListener3(final LiveVideoAdapter adapter, final LiveVideoModel model, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final LiveVideoAdapter adapter = this.adapter;
                final LiveVideoModel model = this.model;
                Objects.requireNonNull(adapter);
                // When isPremiumUser returns false, the PDF opens at once.
                if (!AppUtils.isPremiumUser()) {
                    adapter.openPdfSecondary(model);
                    return;
                }
                // When the user is premium, a model for which isFreeVideo returns true shows the
                // toast and stops; any other model goes on to open the PDF.
                if (adapter.isFreeVideo(model)) {
                    Toast.makeText(adapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.openPdfSecondary(model);
                break;
            }
            default: {
                final LiveVideoAdapter adapter = this.adapter;
                final LiveVideoModel model = this.model;
                Objects.requireNonNull(adapter);
                if (!AppUtils.isPremiumUser()) {
                    adapter.openPdfSecondary(model);
                    return;
                }
                if (adapter.isFreeVideo(model)) {
                    Toast.makeText(adapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.openPdfSecondary(model);
                break;
            }
        }
    }
}
