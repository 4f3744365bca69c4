package app.home;

/** A bought course's live doubts tab: the user's live doubts and a button to ask one. */
public class CourseLiveDoubtsFragment extends VideoDoubtsFragment {
}
