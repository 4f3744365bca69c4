/*
 * Holds references to an input bar's title, text field, submit button, icon, close icon and an
 * options object of type common.ClickHandler, all set once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InputBarBinding {

    public final TextView titleView;
    public final EditText inputView;
    public final Button submitButton;
    public final ImageView iconView;
    public final common.ClickHandler optionsView;
    public final ImageView closeView;

    /**
     * Each argument goes straight to one final field without null checks; the two ImageView
     * parameters, iv and iv2, differ only by position.
     */
    public InputBarBinding(LinearLayout root,
                           TextView tv1,
                           EditText et,
                           Button btn,
                           ImageView iv,
                           common.ClickHandler ll,
                           ImageView iv2) {
        titleView = tv1;
        inputView = et;
        submitButton = btn;
        iconView = iv;
        optionsView = ll;
        closeView = iv2;
    }
}
