package layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of grid_view_subject_element, a subject cell of the grid: its logo, its name and the
 * tappable cell (container).
 */
public final class AdapterLinker {
    public final LinearLayout root;
    public final LinearLayout container;
    public final CircleImageView logo;
    public final TextView title;

    public AdapterLinker(LinearLayout root, LinearLayout container, CircleImageView logo, TextView title) {
        this.root = root;
        this.container = container;
        this.logo = logo;
        this.title = title;
    }

    public static AdapterLinker bind(View view) {
        return new AdapterLinker((LinearLayout) view, view.findViewById(R.id.mainlayout), view.findViewById(R.id.imageView3),
                view.findViewById(R.id.textView2));
    }
}
