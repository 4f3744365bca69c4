/*
 * Shows a list of book records as cards, each with a cover image, a title, an optional demo button
 * and a main button. The main button's label and click handler depend on the book's free,
 * purchased and price fields. onCreateViewHolder inflates the card and wraps its four child views
 * in a binding held by the view holder. onBindViewHolder fills that binding from the book at the
 * given position and attaches the click listeners. The adapter reads the caller's list directly,
 * so the caller must notify the adapter after changing that list.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookItemBinding;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickHandler;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.model.StudyModel;
import com.jee.one.R;

import java.util.List;

public final class BookAdapter
        extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    /**
     * The activity supplies the inflater, the string resources and the image-loading context;
     * books is the list that every count and bind reads.
     */
    public Activity activity;
    public List<StudyModel> books;

    @Override
    @NonNull
    public BookViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // The card is inflated unattached (false) because RecyclerView attaches item views itself.
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View itemView = inflater.inflate(R.layout.element_book_web, parent, false);
        // id always holds the ID looked up most recently, so when a lookup fails the nested checks
        // fall through with id naming the missing view; a card without a demo button, for example,
        // leaves id at R.id.demo and the exception below reports that resource name.
        int id = R.id.button;
        Button buyButton = (Button) ViewFinder.findChildViewById(itemView, id);
        if (buyButton != null) {
            id = R.id.demo;
            Button demoButton = (Button) ViewFinder.findChildViewById(itemView, id);
            if (demoButton != null) {
                id = R.id.image;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, id);
                if (imageView != null) {
                    // The inflated root must itself be a ConstraintLayout; it fills both the
                    // binding's root slot and its container slot.
                    ConstraintLayout container = (ConstraintLayout) itemView;
                    id = R.id.title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, id);
                    if (titleView != null) {
                        BookItemBinding binding = new BookItemBinding(
                                container,
                                buyButton,
                                demoButton,
                                imageView,
                                container,
                                titleView,
                                8);
                        return new BookViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(
            @NonNull BookViewHolder holder,
            int position) {
        // The buy label is set to the buy-now string here and then set again in both branches
        // below, so a recycled card never keeps the label of an earlier book.
        StudyModel studyModel = this.books.get(position);
        ((Button) holder.binding.buyButton).setText(
                this.activity.getResources().getString(R.string.external_buy_now));
        ((TextView) holder.binding.titleView).setText(studyModel.getTitle());

        // Visibility is set in both branches because holders are reused; a book with a null or
        // empty image hides the image view instead of showing the cover of the last book bound to
        // this holder.
        if (AppUtils.isNullOrEmpty(studyModel.getImage())) {
            holder.binding.imageView.setVisibility(View.GONE);
        } else {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(
                    this.activity,
                    (ImageView) holder.binding.imageView,
                    studyModel.getImage());
        }

        if (AppUtils.isNullOrEmpty(studyModel.getDemoPdf())) {
            holder.binding.demoButton.setVisibility(View.GONE);
        } else {
            holder.binding.demoButton.setVisibility(View.VISIBLE);
        }

        // The demo listener is attached even when the button is hidden; a GONE view receives no
        // taps, so it only fires for books with a demo PDF.
        holder.binding.demoButton
                .setOnClickListener(new ClickHandler(
                        this,
                        studyModel,
                        11));

        // Both status strings must parse as integers, and a null or non-numeric value throws
        // NumberFormatException. For free or purchased books the label comes from the PDF link: a
        // link ending in .pdf gets the view-PDF label and anything else keeps the buy-now label.
        // The link must be non-null on this path.
        if (Integer.parseInt(studyModel.getFreeStatus()) == 1
                || Integer.parseInt(studyModel.getPurchasedStatus()) == 1) {
            if (studyModel.getPdfLink().endsWith(".pdf")) {
                ((Button) holder.binding.buyButton).setText(
                        this.activity.getResources().getString(R.string.view_pdf));
            } else {
                ((Button) holder.binding.buyButton).setText(
                        this.activity.getResources().getString(R.string.external_buy_now));
            }
            ((View) holder.binding.buyButton)
                    .setOnClickListener(new ClickDispatcher2(
                            this,
                            studyModel,
                            holder,
                            14));
        } else {
            // Other books show the rs string, a space and the raw price, for example the rs string
            // followed by 250, and get a different click listener.
            String price = studyModel.getPrice();
            ((Button) holder.binding.buyButton).setText(
                    this.activity.getResources().getString(R.string.rs) + " " + price);
            ((View) holder.binding.buyButton)
                    .setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(
                            this,
                            studyModel,
                            14));
        }
    }

    @Override
    public int getItemCount() {
        return this.books.size();
    }

    /**
     * The list is kept by reference, not copied, so getItemCount and binding always see the
     * caller's current contents.
     */
    public BookAdapter(Activity activity, List<StudyModel> books) {
        this.activity = activity;
        this.books = books;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public BookItemBinding binding;

        public BookViewHolder(BookItemBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
