package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding shared by two layouts; variant tells which one the fields belong to.
 * 4: course_pricing_plan_item, one pricing plan of a course (container, mrp, price, validity).
 * 5: dialog_request_demo, the request-a-demo dialog (cancelButton, phoneInput, submitButton).
 * Fields a variant does not have are null.
 */
public final class CoursePricingPlanItemBinding {
    public final int variant;
    public final View root;
    public final Object container;
    public final Object mrp;
    public final Object price;
    public final Object validity;
    public final Object cancelButton;
    public final Object phoneInput;
    public final Object submitButton;

    /** Variant 4: a pricing plan row; the root itself is the container. */
    public CoursePricingPlanItemBinding(RelativeLayout root, TextView mrp, TextView price, TextView validity, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = root;
        this.mrp = mrp;
        this.price = price;
        this.validity = validity;
        this.cancelButton = null;
        this.phoneInput = null;
        this.submitButton = null;
    }

    /** Variant 5: the request-a-demo dialog. */
    public CoursePricingPlanItemBinding(LinearLayout root, Button cancelButton, EditText phoneInput, Button submitButton, int variant) {
        this.variant = variant;
        this.root = root;
        this.container = null;
        this.mrp = null;
        this.price = null;
        this.validity = null;
        this.cancelButton = cancelButton;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
    }

    public View getRoot() {
        return root;
    }
}
