/*
 * Renders a course's installment list and mirrors the activity's current selection. That set, not
 * the rows, is what records which installments are selected. Each bind recomputes the selected
 * look from activity.selectedInstallments. ClickDispatcher3 is given this adapter and the row
 * binding, through which markSelected and markUnselected are reachable.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.InstallmentItemBinding;
import app.listeners.ClickDispatcher3;

import com.jee.one.R;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseInstallationModel;

import java.util.List;

/**
 * The installments of a course. A tap selects or unselects an installment for payment
 * (ClickDispatcher3 8: only selectable, unpaid ones, consecutively); the selection lives on the
 * activity.
 */
public final class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.InstallmentHolder> {
    public final CourseInstallmentActivity activity;
    public final List<CourseInstallationModel> installments;

    public InstallmentAdapter(CourseInstallmentActivity activity, List<CourseInstallationModel> installments) {
        this.activity = activity;
        this.installments = installments;
    }

    /**
     * Selected look: check mark visible and root view activated. markUnselected undoes both.
     */
    public final void markSelected(InstallmentItemBinding binding) {
        binding.checkMark.setVisibility(View.VISIBLE);
        binding.getRoot().setActivated(true);
    }

    public final void markUnselected(InstallmentItemBinding binding) {
        binding.checkMark.setVisibility(View.GONE);
        binding.getRoot().setActivated(false);
    }

    @Override
    public InstallmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstallmentHolder(InstallmentItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_installment, parent, false)));
    }

    @Override
    public void onBindViewHolder(InstallmentHolder holder, int position) {
        CourseInstallationModel installment = installments.get(position);
        InstallmentItemBinding binding = holder.binding;
        binding.title.setText("Installment " + installment.getInsNo());
        // A null amount gives an empty string; otherwise the rupee sign is prefixed, so "1500"
        // shows as "₹ 1500".
        binding.amount.setText(installment.getInsAmount() == null ? "" : "\u20B9 " + installment.getInsAmount());
        // Only an isPaid value of exactly 1 shows "Paid"; any other value leaves the status blank.
        binding.status.setText(installment.getInsIspaid() == 1 ? "Paid" : "");
        // Both branches run on every bind because holders are reused. Without the else, a previous
        // row's check mark would stay on an unselected installment. contains matches by the
        // model's equals.
        if (activity.selectedInstallments.contains(installment)) {
            markSelected(binding);
        } else {
            markUnselected(binding);
        }
        binding.getRoot().setOnClickListener(new ClickDispatcher3(installment, this, binding, 8));
    }

    @Override
    public int getItemCount() {
        return installments.size();
    }

    public static final class InstallmentHolder extends RecyclerView.ViewHolder {
        public final InstallmentItemBinding binding;

        public InstallmentHolder(InstallmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
