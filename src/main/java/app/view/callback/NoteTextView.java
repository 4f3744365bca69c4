/*
 * Declares one BaseView callback that receives note text as a string.
 */
package app.view.callback;

public interface NoteTextView extends BaseView {
    void showNote(String note);
}
