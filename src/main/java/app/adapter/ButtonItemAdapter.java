package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows that act through one button. ViewTouchListener kind 0 turns a finger lifted anywhere on
 * such a row into a tap on its button.
 */
public final class ButtonItemAdapter {

    private ButtonItemAdapter() {
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final View button;

        public ItemHolder(View itemView, View button) {
            super(itemView);
            this.button = button;
        }
    }
}
