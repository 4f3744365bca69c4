/*
 * Serves two lists chosen by constructor: purchased courses, or purchase records with invoices.
 * The course constructor nulls purchases and sets compact false, and the purchase constructor
 * nulls courses and listener. getItemViewType returns 0 for courses, 1 for compact purchases and 2
 * for full ones. onCreateViewHolder maps those to CourseHolder, ViewHolder and MyPurchaseHolder,
 * and onBindViewHolder branches on the holder's class. Course rows pass this adapter to
 * ItemAdapter 9 and ClickDispatcher4 28. Purchase rows pass the holder to ItemAdapter 8 or
 * ClickDispatcher4 29.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;

import java.util.List;

/**
 * The user's purchases. Built with courses (from the purchased courses screen, listener), each
 * course opens or extends its validity (ItemAdapter 9) and pays its next installment
 * (ClickDispatcher4 28). Built with purchases, each row downloads its invoice: the compact row
 * through ItemAdapter 8, the full row through ClickDispatcher4's default.
 */
public final class PurchasedCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Set only by the course constructor and null in purchase mode.
     */
    public final Fragment listener;
    public final List<PurchasedCourseModel> courses;
    public final List<MyPurchaseModel> purchases;
    /**
     * Matters only in purchase mode, where it decides the holder class and so which listener the
     * invoice button gets.
     */
    public final boolean compact;

    public PurchasedCourseAdapter(Context context, Fragment listener, List<PurchasedCourseModel> courses) {
        this.context = context;
        this.listener = listener;
        this.courses = courses;
        this.purchases = null;
        this.compact = false;
    }

    public PurchasedCourseAdapter(Context context, List<MyPurchaseModel> purchases, boolean compact) {
        this.context = context;
        this.listener = null;
        this.courses = null;
        this.purchases = purchases;
        this.compact = compact;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on fields fixed at construction, so every row has the same type;
        // for example, purchases with compact true give 1 at every position.
        return courses != null ? 0 : compact ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new CourseHolder(inflater.inflate(R.layout.item_purchased_course, parent, false));
        }
        View view = inflater.inflate(R.layout.item_purchase, parent, false);
        // Both purchase types inflate item_purchase, and only the holder class differs, which
        // binding later reads to pick the listener.
        return viewType == 1 ? new ViewHolder(view) : new MyPurchaseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseHolder) {
            CourseHolder courseHolder = (CourseHolder) holder;
            PurchasedCourseModel course = courses.get(position);
            courseHolder.title.setText(course.getCourseName());
            AppUtils.loadImage(context, courseHolder.image, course.getCourseThumbnail());
            courseHolder.openButton.setOnClickListener(new ItemAdapter(this, course, 9));
            // Here ClickDispatcher4 receives the adapter, while purchase rows hand it the holder.
            courseHolder.installmentButton.setOnClickListener(new ClickDispatcher4(this, course, 28));
            return;
        }
        // Reached only in purchase mode, where purchases is set and courses is null.
        MyPurchaseModel purchase = purchases.get(position);
        Binding binding = holder instanceof ViewHolder ? ((ViewHolder) holder).binding : ((MyPurchaseHolder) holder).binding;
        binding.title.setText(purchase.getTitle());
        // A missing or empty amount shows nothing rather than a bare rupee sign.
        binding.amount.setText(AppUtils.isNullOrEmpty(purchase.getAmount()) ? "" : "\u20B9 " + purchase.getAmount());
        // The button is hidden when there is no download link, though a listener is still attached
        // to it below.
        binding.downloadButton.setVisibility(AppUtils.isNullOrEmpty(purchase.getDownloadLink()) ? View.GONE : View.VISIBLE);
        // Compact rows attach ItemAdapter kind 8 through downloadButton, and full rows attach
        // ClickDispatcher4 kind 29 through downloadView, which is the same button object.
        if (holder instanceof ViewHolder) {
            binding.downloadButton.setOnClickListener(new ItemAdapter(holder, purchase, 8));
        } else {
            binding.downloadView.setOnClickListener(new ClickDispatcher4(holder, purchase, 29));
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same mode test as getItemViewType.
        return courses != null ? courses.size() : purchases.size();
    }

    /**
     * Binding of item_purchase; downloadButton and downloadView are the same invoice button.
     */
    public static final class Binding {
        public final TextView title;
        public final TextView amount;
        public final Button downloadButton;
        public final Button downloadView;

        public Binding(View root) {
            title = root.findViewById(R.id.title);
            amount = root.findViewById(R.id.amount);
            downloadButton = root.findViewById(R.id.download);
            // An alias, so each holder path reaches the one button under its own name; a listener
            // set through either name replaces the other.
            downloadView = downloadButton;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }

    public static final class MyPurchaseHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public MyPurchaseHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final Button openButton;
        public final Button installmentButton;

        public CourseHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            openButton = itemView.findViewById(R.id.open);
            installmentButton = itemView.findViewById(R.id.installment);
        }
    }
}
