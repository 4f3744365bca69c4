/*
 * Abstract data-binding holder for an exam item card with an icon, an action button and three text
 * views, plus a model field that subclasses work with through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamSpecialItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final MaterialCardView cardView;
    public final ImageButton actionButton;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView priceView;

    public ExamSpecialModel model;

    public ExamSpecialItemBinding(View root, ImageView icon, MaterialCardView card,
                                  ImageButton btn, MaterialTextView title,
                                  MaterialTextView subtitle, MaterialTextView price) {
        // Passes no binding component and zero as the count of observed local fields, so the base
        // class tracks no observables for this layout.
        super((Object) null, root, 0);
        iconView = icon;
        cardView = card;
        actionButton = btn;
        titleView = title;
        subtitleView = subtitle;
        priceView = price;
    }

    public abstract void setModel(ExamSpecialModel model);
}
