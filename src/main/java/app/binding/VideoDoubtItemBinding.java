/*
 * Holds the views of one video-doubt row as the constructor receives them, so a list adapter can
 * fill the texts and photo and show or hide the teacher and reason blocks without further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of user_video_doubt_item_layout: one of the user's video doubts with its photo, exam,
 * subject, topic, teacher, status and rejection reason. imageCard is the card itself, whose
 * context opens the full photo.
 */
public final class VideoDoubtItemBinding {
    /**
     * Only exam, image, reasonLayout and teacherLayout keep a view type; the other fields are
     * typed Object and need a cast before use.
     */
    public final Object root;
    public final Object imageCard;
    public final TextView exam;
    public final ImageView image;
    public final Object infoLayout;
    public final Object reason;
    public final View reasonLayout;
    public final Object status;
    public final Object statusLayout;
    public final Object subject;
    public final Object teacher;
    public final View teacherLayout;
    public final Object topic;
    public final Object viewSolution;

    public VideoDoubtItemBinding(CardView root, TextView exam, ImageView image, TextView info, TextView reason,
            LinearLayout reasonLayout, TextView status, LinearLayout statusLayout, TextView subject, TextView teacher,
            LinearLayout teacherLayout, TextView topic, Button viewSolution) {
        this.root = root;
        // The constructor takes no separate image card, so imageCard is the same CardView object
        // as root.
        this.imageCard = root;
        this.exam = exam;
        this.image = image;
        // The info TextView is stored under the name infoLayout.
        this.infoLayout = info;
        this.reason = reason;
        this.reasonLayout = reasonLayout;
        this.status = status;
        this.statusLayout = statusLayout;
        this.subject = subject;
        this.teacher = teacher;
        this.teacherLayout = teacherLayout;
        this.topic = topic;
        this.viewSolution = viewSolution;
    }
}
