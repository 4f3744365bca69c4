/*
 * Touch listener whose kind decides how the stored target is treated. Kinds 0 and 1 cast it to a
 * button holder and click that button when the finger lifts. Any other kind treats it as a
 * TouchController and ends a press on lift. Every path returns false, so the touch is never
 * consumed and the view still gets its own handling.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.controls.TouchController;

import java.util.Objects;

public final class ViewTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public ViewTouchListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                ButtonItemAdapter.ItemHolder itemHolder = (ButtonItemAdapter.ItemHolder)this.target;
                Objects.requireNonNull(itemHolder);
                // Action 2 is ACTION_MOVE and 1 is ACTION_UP, so moves and every other action
                // except the lift are ignored.
                if (motionEvent.getAction() == 2) return false;
                int action = motionEvent.getAction();
                if (action != 1) return false;
                itemHolder.button.performClick();
                return false;
            }
            case 1: {
                SubmitClickListener.ButtonHolder buttonHolder = (SubmitClickListener.ButtonHolder)this.target;
                if (motionEvent.getAction() == 2) return false;
                int action = motionEvent.getAction();
                if (action != 1) return false;
                buttonHolder.button.performClick();
                return false;
            }
        }
        TouchController touchController = (TouchController)this.target;
        Objects.requireNonNull(touchController);
        if (motionEvent.getAction() != 1) return false;
        // The holding flag is cleared first, so it is already false when onRelease and refresh are
        // called.
        if (touchController.isHolding()) {
            touchController.holding = false;
        }
        touchController.onRelease();
        touchController.refresh();
        return false;
    }
}
