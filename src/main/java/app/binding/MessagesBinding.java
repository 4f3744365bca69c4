/*
 * Holds the root, chat input, message list and a nested TestBinding for a messaging layout, with
 * viewVariant taken from the caller rather than fixed by the constructor, so any int can be
 * stored.
 */
package app.binding;

import android.widget.RelativeLayout;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public final class MessagesBinding {
    // which layout this holder was created for
    public final int viewVariant;
    public final RelativeLayout rootView;
    public final MessageInput input;
    public final MessagesList list;
    public final TestBinding header;

    public MessagesBinding(RelativeLayout rootView, MessageInput input, MessagesList list, TestBinding header,
            int variant) {
        this.viewVariant = variant;
        this.rootView = rootView;
        this.input = input;
        this.list = list;
        this.header = header;
    }
}
