package app.home;

/** The live doubts tab (tab order from the settings): the user's live doubts and a button to ask one. */
public class LiveDoubtsFragment extends VideoDoubtsFragment {
}
