package app.controls;

/**
 * A control acted on while a finger holds it (holding). When the finger lifts, ViewTouchListener
 * clears holding, then calls onRelease and refresh; what they do is the control's own.
 */
public abstract class TouchController {
    public boolean holding;

    public boolean isHolding() {
        return holding;
    }

    /** The finger has left the control. */
    public abstract void onRelease();

    /** Redraws the control in its released state. */
    public abstract void refresh();
}
