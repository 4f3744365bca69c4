/*
 * Abstract data-binding base that hands its root view to ViewDataBinding with no binding component
 * and zero local bindings, keeps one button, and leaves setText to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonDataBinding extends ViewDataBinding {

    public ButtonDataBinding(View view, MaterialButton actionButton) {
        super((Object) null, view, 0);
        this.actionButton = actionButton;
    }

    public abstract void setText(@Nullable String text);
    public final MaterialButton actionButton;
    public String text;

}
