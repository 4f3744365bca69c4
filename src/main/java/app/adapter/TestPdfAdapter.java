/*
 * Lists the tests of a test series as cards, and any null entry in the list is shown as a loading
 * row. Callers reset the list with setup and append pages with addItems, and each call redraws the
 * whole list. When binding a card, the adapter asks the listener whether the test was attempted
 * and, if so, for its OMR result. It then checks the test's start and end times against a time
 * stamped at construction or setup to decide whether the card is open, not yet started or ended.
 * If an upcoming time is set, it then overrides the action button. A lock style is applied to paid
 * tests when locking is enabled.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElementTestPdfBinding;
import app.helper.AppHelper;
import app.compat.ContextCompatHelper;
import app.logging.Logger2;
import inflater.ViewInflater;
import app.util.AppUtils;
import views.ViewFinder;
import app.view.callback.BaseView;

import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.jee.one.R;

import app.listeners.ClickDispatcher5;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TestPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Parses the start, end and upcoming time strings, which must carry a zone after the seconds.
     * displayFormat renders the upcoming time for the "live on" label.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy , hh:mm a z");
    public List<TestPdfModel> items;
    public final TestSeriesModel series;
    /**
     * Purchase flag checked by the lock styling, where null counts the same as "0".
     */
    public final String userFlag;
    /**
     * The reference instant for deciding whether a test is open. It is set at construction and in
     * setup, not on each bind, so rows keep being judged against that moment until setup runs
     * again.
     */
    public Long currentTime;
    public final TestPdfActionListener listener;

    public interface TestPdfActionListener extends BaseView {
        void onPdfToggled(TestPdfModel model, boolean checked);

        boolean isTestAttempted(TestPdfModel model);

        TestOmrModel getOmrResult(TestPdfModel model);

        void startTest(TestPdfModel model, boolean restart, boolean isPdf);

        void onTestClicked(TestPdfModel model);

        void onViewPdf(TestPdfModel model);

        void onOmrStatus(TestOmrTestStatus model);
    }

    public TestPdfAdapter(
            final Context context,
            final TestSeriesModel series,
            final String userFlag,
            final TestPdfActionListener listener
    ) {
        this.currentTime = System.currentTimeMillis();
        this.items = new ArrayList<>();
        this.context = context;
        this.series = series;
        this.userFlag = userFlag;
        this.listener = listener;
    }

    /**
     * Starts the list afresh before it is first filled: no rows, and rows judged against the
     * current time.
     */
    public final void setup() {
        items = new ArrayList<>();
        currentTime = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    /**
     * Appends the page after the existing rows without removing any. A null inside models becomes
     * a loading row through getItemViewType.
     */
    public final void addItems(List<TestPdfModel> models) {
        items.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a test card and any other value is a loading row, matching the 0 and 1
        // that getItemViewType returns.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.element_test_pdf, parent, false);
            return new TestPdfViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestPdfModel model;
        final TestPdfViewHolder viewHolder;
        // Loading rows are left unbound, and only test cards receive data.
        if (holder instanceof TestPdfAdapter.TestPdfViewHolder) {
            viewHolder = (TestPdfAdapter.TestPdfViewHolder) holder;
            model = items.get(position);

            // The series logo is used as the image on every card. With no series, nothing is
            // loaded into the image view during this bind.
            if (series != null) {
                AppUtils.loadImage(context, (ImageView) viewHolder.binding.image, series.getLogo());
            }

            ((TextView) viewHolder.binding.name).setText(model.getTitle());
            // The subtitle is filled with the title but always hidden.
            viewHolder.binding.subtitle.setText(model.getTitle());
            viewHolder.binding.subtitle.setVisibility(View.GONE);
            ((TextView) viewHolder.binding.questions).setText(String.format("%s Questions", model.getQuestions()));
            viewHolder.binding.marks.setText(String.format("%s Marks", model.getMarks()));
            viewHolder.binding.minutes.setText(String.format("%s Minutes", model.getTime()));

            if (AppUtils.isNullOrEmpty(model.getType()) || !model.getType().equalsIgnoreCase("omr")) {
                ((TextView) viewHolder.binding.viewPdfText).setText("View PDF");
            }else{
                ((TextView) viewHolder.binding.viewPdfText).setText("Attempt");
            }
            if (listener.isTestAttempted(model)) {
                ((LinearLayout) viewHolder.binding.reattempt).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) viewHolder.binding.reattempt).setVisibility(View.GONE);
            }
            // getOmrResult is called only after isTestAttempted returns true, because &&
            // short-circuits. A completed attempt shows the view-results label and activates the
            // button only when showResult is "1". An unfinished attempt shows resume, and an
            // unattempted test shows attempt. This label replaces the one chosen just above.
            if (listener.isTestAttempted(model) && listener.getOmrResult(model).getCompleted()) {
                ViewInflater.setText(context, R.string.view_results, (TextView) viewHolder.binding.viewPdfText);
                ((LinearLayout) viewHolder.binding.viewPdf).setActivated("1".equals(model.getShowResult()));
            } else if (listener.isTestAttempted(model)) {
                ViewInflater.setText(context, R.string.resume_test, (TextView) viewHolder.binding.viewPdfText);
            } else {
                ViewInflater.setText(context, R.string.attempt, (TextView) viewHolder.binding.viewPdfText);
            }

            // Both bounds are parsed with dateTimeFormat into epoch milliseconds so they can be
            // compared with currentTime.
            long startTime = AppUtils.parseMillis(model.getDateTime(), dateTimeFormat);
            long endTime = AppUtils.parseMillis(model.getEndDateTime(), dateTimeFormat);

            Logger2.log("Current Time - %s", currentTime);
            // A card is open when currentTime is within start and end inclusive, when start equals
            // end, or when start is after end and currentTime has reached start. With start 10:00,
            // end 12:00 and now 11:00, the first rule applies. With start 10:00, end 09:00 and now
            // 11:00, the third rule applies. With start 10:00, end 12:00 and now 13:00, control
            // moves on to the later checks.
            if (
                    (currentTime >= startTime && currentTime <= endTime)
                            || (startTime == endTime)
                            || (currentTime >= startTime && startTime > endTime)
            ) {
                viewHolder.binding.testStatus.setVisibility(View.GONE);
                viewHolder.binding.getRoot().setEnabled(true);
                ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(View.VISIBLE);
            } else if (AppUtils.isFuture(model.getDateTime())) {
                // A test that has not started disables the card root and hides both the action
                // area and the reattempt area, leaving only the status text.
                viewHolder.binding.testStatus.setVisibility(View.VISIBLE);
                ViewInflater.setText(context, R.string.test_hasnt_started_yet, viewHolder.binding.testStatus);
                viewHolder.binding.getRoot().setEnabled(false);
                ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(View.GONE);
                ((LinearLayout) viewHolder.binding.reattempt).setVisibility(View.GONE);
            } else if (AppUtils.isPast(model.getEndDateTime()) && startTime <= endTime) {
                // An ended test keeps the card enabled, switches the action to view results with
                // its own background colour, and hides reattempt. The start-not-after-end
                // condition keeps reversed ranges out of this branch.
                viewHolder.binding.testStatus.setVisibility(View.VISIBLE);
                ViewInflater.setText(context, R.string.view_results, (TextView) viewHolder.binding.viewPdfText);
                ((LinearLayout) viewHolder.binding.viewPdf).setBackgroundColor(ContextCompatHelper.getColor(viewHolder.binding.getRoot().getContext(), R.color.test_title_view_result_color));
                ViewInflater.setText(context, R.string.test_has_ended, viewHolder.binding.testStatus);
                viewHolder.binding.getRoot().setEnabled(true);
                ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(View.VISIBLE);
                ((LinearLayout) viewHolder.binding.reattempt).setVisibility(View.GONE);
            }

            // The upcoming time is applied after the window checks, so it sets the action button's
            // visibility last. Once that time has passed the button shows; before then the button
            // hides and a "live on" label formatted with displayFormat is shown instead.
            if (!AppUtils.isNullOrEmpty(model.getUpcomingDateTime())) {
                if (AppUtils.hasPassed(model.getUpcomingDateTime(), dateTimeFormat)) {
                    ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(View.VISIBLE);
                    ((LinearLayout) viewHolder.binding.upcomingLayout).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(View.GONE);
                    ((LinearLayout) viewHolder.binding.upcomingLayout).setVisibility(View.VISIBLE);
                    // A parse failure only prints the stack trace, and the upcoming label text is
                    // left unchanged.
                    try {
                        Date date = dateTimeFormat.parse(model.getUpcomingDateTime());
                        ((TextView) viewHolder.binding.upcomingText).setText(String.format("%s %s", context.getResources().getString(R.string.live_on), displayFormat.format(date)));
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            ((LinearLayout) viewHolder.binding.viewPdf).setOnClickListener(new ClickHandler(this, model, 4));
            ((CardView) viewHolder.binding.mainCard).setOnClickListener(new ClickDispatcher5(viewHolder.binding, 10));
            ((LinearLayout) viewHolder.binding.reattempt).setOnClickListener(new ButtonClickListener(this, model, 17));

            // Lock styling runs only while locking is enabled, and otherwise the lock icon, alpha,
            // image and button colour are not touched here. A test counts as paid when its free
            // flag is "0", so free flag "0" with userFlag "1" renders unlocked, and with userFlag
            // null it renders locked.
            if (AppHelper.isLockEnabled()) {
                // Paid tests stay locked while no purchase flag is set
                if ("0".equals(model.getFreeFlag()) && (userFlag == null || "0".equals(userFlag))) {
                    ((ImageView) viewHolder.binding.lock).setVisibility(View.VISIBLE);
                    ((CardView) viewHolder.binding.mainCard).setAlpha(0.8f);
                    ((ImageView) viewHolder.binding.image).setVisibility(View.GONE);
                    ((LinearLayout) viewHolder.binding.viewPdf).setBackgroundColor(context.getResources().getColor(R.color.gray));
                } else {
                    ((ImageView) viewHolder.binding.lock).setVisibility(View.GONE);
                    ((CardView) viewHolder.binding.mainCard).setAlpha(1f);
                    ((ImageView) viewHolder.binding.image).setVisibility(View.VISIBLE);
                    ((LinearLayout) viewHolder.binding.viewPdf).setBackgroundColor(context.getResources().getColor(R.color.button_yellow));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // A null entry is shown as a loading row
    @Override
    public final int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    /**
     * A loading row needs no view references, so the inflated item_loading layout is shown as it
     * is.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }

    }

    public static final class TestPdfViewHolder extends RecyclerView.ViewHolder {

        public final ElementTestPdfBinding binding;

        public TestPdfViewHolder(View view) {
            super(view);

            // Looks up fourteen child views in a fixed order, from image through view_pdf_text,
            // setting id before each lookup. The first missing view ends the chain and is named in
            // the NullPointerException.
            int id = R.id.image;
            final ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
            if (image != null) {
                id = R.id.lock;
                final ImageView lock = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    id = R.id.main_card;
                    final CardView mainCard = (CardView) ViewFinder.findChildViewById(view, R.id.main_card);
                    if (mainCard != null) {
                        id = R.id.marks;
                        final TextView marks = (TextView) ViewFinder.findChildViewById(view, R.id.marks);
                        if (marks != null) {
                            id = R.id.minutes;
                            final TextView minutes = (TextView) ViewFinder.findChildViewById(view, R.id.minutes);
                            if (minutes != null) {
                                id = R.id.name;
                                final TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                                if (name != null) {
                                    id = R.id.questions;
                                    final TextView questions = (TextView) ViewFinder.findChildViewById(view, R.id.questions);
                                    if (questions != null) {
                                        id = R.id.reattempt;
                                        final LinearLayout reattempt = (LinearLayout) ViewFinder.findChildViewById(view, R.id.reattempt);
                                        if (reattempt != null) {
                                            id = R.id.subtitle;
                                            final TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
                                            if (subtitle != null) {
                                                id = R.id.test_status;
                                                final TextView testStatus = (TextView) ViewFinder.findChildViewById(view, R.id.test_status);
                                                if (testStatus != null) {
                                                    id = R.id.upcoming_layout;
                                                    final LinearLayout upcomingLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.upcoming_layout);
                                                    if (upcomingLayout != null) {
                                                        id = R.id.upcoming_text;
                                                        final TextView upcomingText = (TextView) ViewFinder.findChildViewById(view, R.id.upcoming_text);
                                                        if (upcomingText != null) {
                                                            id = R.id.view_pdf;
                                                            final LinearLayout viewPdf = (LinearLayout) ViewFinder.findChildViewById(view, R.id.view_pdf);
                                                            if (viewPdf != null) {
                                                                id = R.id.view_pdf_text;
                                                                final TextView viewPdfText = (TextView) ViewFinder.findChildViewById(view, R.id.view_pdf_text);
                                                                if (viewPdfText != null) {
                                                                    // The inflated root must be a RelativeLayout for
                                                                    // this cast to succeed. It is passed along with all
                                                                    // fourteen found views.
                                                                    this.binding = new ElementTestPdfBinding(
                                                                            (RelativeLayout) view,
                                                                            image,
                                                                            lock,
                                                                            mainCard,
                                                                            marks,
                                                                            minutes,
                                                                            name,
                                                                            questions,
                                                                            reattempt,
                                                                            subtitle,
                                                                            testStatus,
                                                                            upcomingLayout,
                                                                            upcomingText,
                                                                            viewPdf,
                                                                            viewPdfText
                                                                    );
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
                }
            }
            // Reached only when a lookup returned null. id holds the id of the view that was not
            // found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

}
