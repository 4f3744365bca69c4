package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Stand-in for ChatKit's MessageInput (com.github.stfalcon:chatkit): no registry here serves it.
 * A text field and a send button in a row. Send hands the typed text to the InputListener and
 * clears the field when the listener accepts it; empty text is not sent.
 */
public class MessageInput extends LinearLayout {
    private final EditText input;
    private InputListener inputListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageButton send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            CharSequence text = input.getText();
            if (inputListener != null && text.toString().trim().length() > 0
                    && inputListener.onSubmit(text)) {
                input.setText("");
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public EditText getInputEditText() {
        return input;
    }

    /** Receives the text when send is pressed; true clears the field. */
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }
}
