package app.home;

/**
 * A bought course's recorded tab: its subjects, a subject's topics and a topic's concepts, where
 * the recorded classes are.
 */
public class RecordedCourseFragment extends TopicFragment {
}
