package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

/**
 * Binding of item_installment: one installment of a course with its number, amount, paid state
 * and a check mark shown while it is selected for payment.
 */
public final class InstallmentItemBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView amount;
    public final TextView status;
    public final ImageView checkMark;

    public InstallmentItemBinding(LinearLayout root, TextView title, TextView amount, TextView status, ImageView checkMark) {
        this.root = root;
        this.title = title;
        this.amount = amount;
        this.status = status;
        this.checkMark = checkMark;
    }

    public static InstallmentItemBinding bind(View view) {
        return new InstallmentItemBinding((LinearLayout) view, view.findViewById(R.id.title), view.findViewById(R.id.amount),
                view.findViewById(R.id.status), view.findViewById(R.id.check));
    }

    public final LinearLayout getRoot() {
        return root;
    }
}
