package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows that submit through one button. ViewTouchListener kind 1 turns a finger lifted anywhere on
 * such a row into a tap on its button.
 */
public final class SubmitClickListener {

    private SubmitClickListener() {
    }

    public static final class ButtonHolder extends RecyclerView.ViewHolder {
        public final View button;

        public ButtonHolder(View itemView, View button) {
            super(itemView);
            this.button = button;
        }
    }
}
