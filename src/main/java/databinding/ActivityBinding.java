package databinding;

import android.view.View;

import com.jee.one.R;

/**
 * Binding shared by the small form screens' layouts; callers cast the fields to the views of
 * their screen. Aadhaar upload: primaryView the intro (RelativeLayout), contentView the upload
 * form (LinearLayout). Comments: inputView the comment field (EditText). Change password:
 * primaryView the new password, confirmView its confirmation (EditText). Course lists:
 * loadingLayout the overlay shown while a purchase starts. A field whose id the layout lacks
 * stays null.
 */
public final class ActivityBinding {
    public final View root;
    public final View primaryView;
    public final View contentView;
    public final View inputView;
    public final View confirmView;
    public final View loadingLayout;

    public ActivityBinding(View root, View primaryView, View contentView, View inputView, View confirmView,
            View loadingLayout) {
        this.root = root;
        this.primaryView = primaryView;
        this.contentView = contentView;
        this.inputView = inputView;
        this.confirmView = confirmView;
        this.loadingLayout = loadingLayout;
    }

    public View getRoot() {
        return root;
    }

    public static ActivityBinding bind(View root) {
        return new ActivityBinding(root, root.findViewById(R.id.primary_view), root.findViewById(R.id.content_view),
                root.findViewById(R.id.input_view), root.findViewById(R.id.confirm_view),
                root.findViewById(R.id.loading_layout));
    }
}
