/*
 * Renders a user's video doubts as cards, colouring each card and showing or hiding its parts
 * according to the doubt's status text. Items come from an AsyncListDiffer whose item callback is
 * produced once by a lazy factory. onBindViewHolder resets every colour and visibility it touches
 * on each bind, so recycled cards carry nothing over. The lower-cased status decides four things:
 * the status colour, the status layout, the solution button and the teacher layout.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import app.util.AppUtils;
import app.binding.VideoDoubtItemBinding;
import kotlin.jvm.functions.Function0;
import inflater.ViewInflater;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import lazyinit.LazyFactory;
import res.ResourceColors;
import text.StringUtils2;
import app.common.CommonUtils;
import views.ViewFinder;

import java.util.Locale;

public final class VideoDoubtAdapter extends RecyclerView.Adapter {
    /**
     * This field is initialized before the constructor body runs, which lets the constructor read
     * its value for the differ.
     */
    public final Lazy diffCallbackLazy = (Lazy) LazyFactory.lazy(DiffCallbackFactory.INSTANCE);
    public final AsyncListDiffer<VideoDoubtUserDataModel> differ;

    public VideoDoubtAdapter() {
        VideoDoubtDiffCallback diffCallback = (VideoDoubtDiffCallback) diffCallbackLazy.getValue();
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = ViewInflater.inflate(viewGroup, R.layout.user_video_doubt_item_layout, viewGroup, false, "inflate(...)");
        return new ViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Object obj = this.differ.getCurrentList().get(i);
        VideoDoubtItemBinding videoDoubtItemBinding = viewHolder2.binding;
        VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) obj;
        // The status is lower-cased with Locale.ROOT so the comparisons below do not depend on the
        // device language. A null status text throws at this point.
        String statusText = videoDoubtUserDataModel.getStatusText();
        Locale locale = Locale.ROOT;
        String lowerCase = statusText.toLowerCase(locale);
        ((TextView) videoDoubtItemBinding.infoLayout).setVisibility(View.GONE);
        TextView textView = videoDoubtItemBinding.exam;
        CardView root = (CardView) videoDoubtItemBinding.root;
        applyTextColor(textView, R.color.black, root);
        TextView textView2 = (TextView) videoDoubtItemBinding.subject;
        CardView root2 = (CardView) videoDoubtItemBinding.root;
        applyTextColor(textView2, R.color.black, root2);
        TextView textView3 = (TextView) videoDoubtItemBinding.topic;
        CardView root3 = (CardView) videoDoubtItemBinding.root;
        applyTextColor(textView3, R.color.black, root3);
        TextView textView4 = (TextView) videoDoubtItemBinding.teacher;
        CardView root4 = (CardView) videoDoubtItemBinding.root;
        applyTextColor(textView4, R.color.black, root4);
        TextView textView5 = (TextView) videoDoubtItemBinding.reason;
        CardView root5 = (CardView) videoDoubtItemBinding.root;
        applyTextColor(textView5, R.color.blue, root5);
        // The photo load is scoped to the card view.
        Glide.with((CardView) videoDoubtItemBinding.root).load(videoDoubtUserDataModel.getPhoto()).into(videoDoubtItemBinding.image);
        videoDoubtItemBinding.exam.setText(videoDoubtUserDataModel.getExam());
        ((TextView) videoDoubtItemBinding.subject).setText(videoDoubtUserDataModel.getSubject());
        ((TextView) videoDoubtItemBinding.topic).setText(videoDoubtUserDataModel.getTopic());
        ((TextView) videoDoubtItemBinding.status).setText(videoDoubtUserDataModel.getStatusText());
        // The same status is lower-cased again for the switch, so it always equals lowerCase,
        // which the checks further down use.
        TextView textView6 = (TextView) videoDoubtItemBinding.status;
        String statusText2 = videoDoubtUserDataModel.getStatusText();
        CardView root6 = (CardView) videoDoubtItemBinding.root;
        String lowerCase2 = statusText2.toLowerCase(locale);
        // Matching is exact after lower-casing: "Rejected By Admin" hits the last case. Any other
        // status, including "pending", shows the status in black.
        switch (lowerCase2) {
            case "accepted":
                applyTextColor(textView6, R.color.green, root6);
                break;
            case "rejected":
                applyTextColor(textView6, R.color.red, root6);
                break;
            case "solved":
                applyTextColor(textView6, R.color.blue, root6);
                break;
            case "rejected by admin":
                applyTextColor(textView6, R.color.red, root6);
                break;
            default:
                applyTextColor(textView6, R.color.black, root6);
                break;
        }
        // A reason that is null or empty hides the whole reason layout; otherwise the layout shows
        // with the reason text.
        if (!CommonUtils.isNullOrEmpty(videoDoubtUserDataModel.getReason())) {
            videoDoubtItemBinding.reasonLayout.setVisibility(View.VISIBLE);
            ((TextView) videoDoubtItemBinding.reason).setText(videoDoubtUserDataModel.getReason());
        } else {
            videoDoubtItemBinding.reasonLayout.setVisibility(View.GONE);
        }
        // The status layout shows only for exactly "pending" or for any status containing
        // "rejected". For example, "rejected by admin" shows it, while "accepted" and "solved"
        // hide it.
        if (!AppUtils.areEqual(lowerCase, "pending") && !StringUtils2.contains(lowerCase, "rejected", false)) {
            ((LinearLayout) videoDoubtItemBinding.statusLayout).setVisibility(View.GONE);
        } else {
            ((LinearLayout) videoDoubtItemBinding.statusLayout).setVisibility(View.VISIBLE);
        }
        // The solution button needs both a "solved" status and a video URL that is not empty, so
        // "solved" with no URL hides it.
        if (AppUtils.areEqual(lowerCase, "solved") && !CommonUtils.isNullOrEmpty(videoDoubtUserDataModel.getVideoUrl())) {
            ((Button) videoDoubtItemBinding.viewSolution).setVisibility(View.VISIBLE);
        } else {
            ((Button) videoDoubtItemBinding.viewSolution).setVisibility(View.GONE);
        }
        // Only an "accepted" doubt shows the teacher layout.
        if (AppUtils.areEqual(lowerCase, "accepted")) {
            videoDoubtItemBinding.teacherLayout.setVisibility(View.VISIBLE);
        } else {
            videoDoubtItemBinding.teacherLayout.setVisibility(View.GONE);
        }
        // Both listeners are rebuilt on each bind from the binding and the current doubt, with
        // selector 10 for the image and 25 for the solution button, so a recycled card acts on its
        // new item.
        videoDoubtItemBinding.image.setOnClickListener(new ClickHandler(videoDoubtItemBinding, videoDoubtUserDataModel, 10));
        ((Button) videoDoubtItemBinding.viewSolution).setOnClickListener(new SubjectClickListener(videoDoubtItemBinding, videoDoubtUserDataModel, 25));
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * A zero-argument factory passed to LazyFactory.lazy; invoke returns a new
     * VideoDoubtDiffCallback, and the Lazy supplies the one the differ uses.
     */
    public static final class DiffCallbackFactory extends Lambda implements Function0 {
        public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

        public DiffCallbackFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new VideoDoubtDiffCallback();
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoDoubtItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            // Twelve required views are looked up in order, with i holding the ID being sought so
            // that the first missing one is named in the exception. The root must be a CardView.
            int i = R.id.exam;
            TextView textView = (TextView) ViewFinder.findView(view, R.id.exam);
            if (textView != null) {
                i = R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.image);
                if (imageView != null) {
                    i = R.id.info;
                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.info);
                    if (textView2 != null) {
                        i = R.id.reason;
                        TextView textView3 = (TextView) ViewFinder.findView(view, R.id.reason);
                        if (textView3 != null) {
                            i = R.id.reason_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.reason_layout);
                            if (linearLayout != null) {
                                i = R.id.status;
                                TextView textView4 = (TextView) ViewFinder.findView(view, R.id.status);
                                if (textView4 != null) {
                                    i = R.id.status_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(view, R.id.status_layout);
                                    if (linearLayout2 != null) {
                                        i = R.id.subject;
                                        TextView textView5 = (TextView) ViewFinder.findView(view, R.id.subject);
                                        if (textView5 != null) {
                                            i = R.id.teacher;
                                            TextView textView6 = (TextView) ViewFinder.findView(view, R.id.teacher);
                                            if (textView6 != null) {
                                                i = R.id.teacher_layout;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(view, R.id.teacher_layout);
                                                if (linearLayout3 != null) {
                                                    i = R.id.topic;
                                                    TextView textView7 = (TextView) ViewFinder.findView(view, R.id.topic);
                                                    if (textView7 != null) {
                                                        i = R.id.view_solution;
                                                        Button button = (Button) ViewFinder.findView(view, R.id.view_solution);
                                                        if (button != null) {
                                                            binding = new VideoDoubtItemBinding((CardView) view, textView, imageView, textView2, textView3, linearLayout, textView4, linearLayout2, textView5, textView6, linearLayout3, textView7, button);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Resolves the colour resource through ResourceColors.getColor using the card's Resources and
     * a fresh Theme from newTheme() rather than the card's context theme, then sets it on the
     * given TextView. It is called six times on each bind: five resets and one for the status.
     */
    public final void applyTextColor(TextView textView, int i, CardView cardView) {
        textView.setTextColor(ResourceColors.getColor(cardView.getResources(), i, cardView.getResources().newTheme()));
    }
}
