/*
 * Reacts to a checkbox or switch changing state. Mode 0 mirrors the checked state onto an
 * instructions screen's start button. When checked, the button is enabled and gets the primary
 * background; when unchecked, it is disabled and gets the disabled background. Other modes pass
 * the change to a cart adapter's listener, along with the upsell item bound to this row and the
 * adapter's course model. Apart from the two objects and the mode it was built with, the listener
 * keeps no state.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.model.CourseUpSellModel;
import com.jee.one.R;

import app.adapter.CourseCartAdapter;
import app.binding.TestOmrInstructionsBinding;

/**
 * Mode decides the types. Mode 0 expects a TestOmrInstructionsBinding and a
 * TestOmrInstructionsActivity, any other mode an adapter and an upsell item. A mismatch throws
 * ClassCastException.
 */
public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;
    public final Object item;

    public OptionCheckedListener(Object target, Object item, int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (mode) {
            case 0: {
                TestOmrInstructionsBinding binding = (TestOmrInstructionsBinding) this.target;
                TestOmrInstructionsActivity activity = (TestOmrInstructionsActivity)this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Enabled state and background are set in the same call, so a disabled button
                // never keeps the primary look.
                binding.startButton.setEnabled(isChecked);
                if (isChecked) {
                    // The drawable is resolved against the activity's theme, so theme attributes
                    // inside it apply.
                    binding.startButton.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.primary_button_background, activity.getTheme()));
                } else {
                    binding.startButton.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.disabled_button_background, activity.getTheme()));
                }
                break;
            }
            default: {
                CourseCartAdapter adapter = (CourseCartAdapter)this.target;
                CourseUpSellModel item = (CourseUpSellModel)this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // Each row's listener is built with its own item, so the callback learns which
                // upsell was toggled as well as the new checked flag.
                adapter.listener.onUpSellChecked(item, isChecked, adapter.courseModel);
                break;
            }
        }
    }
}
