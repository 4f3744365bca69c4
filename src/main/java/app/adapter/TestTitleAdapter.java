/*
 * Lists the tests of one test series. Each bind sets the action button's label from the test's
 * attempted and completed flags. It shows the paper and solution buttons only when their URL is
 * non-empty. Click handling goes to ClickDispatcher3, ItemAdapter and ClickHandler, which each get
 * this adapter, so they can read its purchase flag, view model and listener. The date format and
 * the current time are set up once per adapter, not on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The tests of a test series. The action button starts, resumes or shows a test inside its time
 * window (ClickDispatcher3 17); it is not activated for a finished test whose result is hidden.
 * A test with a paper opens it (ItemAdapter 27) and one with a solutions video plays it
 * (ClickHandler 6). isPurchased ("1" bought) unlocks tests that are not free.
 */
public final class TestTitleAdapter extends RecyclerView.Adapter<TestTitleAdapter.ViewHolder> {
    public final Context context;
    public final List<TestTitleModel> tests;
    public final String isPurchased;
    public final String purchaseFlag;
    public final TestSeriesViewModel testSeriesViewModel;
    public final Listener listener;
    /**
     * Pattern is year-month-day with 24-hour time and seconds, in the device's default locale.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Taken once when the adapter is built, so a list left on screen keeps that moment until a new
     * adapter is made.
     */
    public final Long currentTime = System.currentTimeMillis();

    public TestTitleAdapter(Context context, List<TestTitleModel> tests, String isPurchased,
            TestSeriesViewModel testSeriesViewModel, Listener listener) {
        this.context = context;
        this.tests = tests;
        this.isPurchased = isPurchased;
        // Holds the same string as isPurchased.
        this.purchaseFlag = isPurchased;
        this.testSeriesViewModel = testSeriesViewModel;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_test_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TestTitleModel test = tests.get(position);
        Binding binding = holder.binding;
        binding.title.setText(test.getTitle());
        // A null or empty date time shows as blank text.
        binding.date.setText(AppUtils.isNullOrEmpty(test.getDateTime()) ? "" : test.getDateTime());
        // Finished needs both flags. Attempted but not completed gives resume_test; not attempted
        // gives attempt, whatever the completed flag says.
        boolean finished = test.isAttempted() && test.isCompleted();
        binding.actionButton.setText(finished ? R.string.view_result : test.isAttempted() ? R.string.resume_test : R.string.attempt);
        // Deactivated only for a finished test whose showResult is exactly "0". Any other value,
        // null included, leaves the button activated.
        binding.actionButton.setActivated(!(finished && "0".equals(test.getShowResult())));
        binding.actionButton.setOnClickListener(new ClickDispatcher3(this, test, holder, 17));
        // Visibility is set both ways on every bind, because holders are reused for other tests.
        binding.pdfButton.setVisibility(AppUtils.isNullOrEmpty(test.getPdfUrl()) ? View.GONE : View.VISIBLE);
        binding.pdfButton.setOnClickListener(new ItemAdapter(this, test, 27));
        binding.solutionButton.setVisibility(AppUtils.isNullOrEmpty(test.getTestSolutionsVideo()) ? View.GONE : View.VISIBLE);
        // Like the paper button, this listener carries the test bound now.
        binding.solutionButton.setOnClickListener(new ClickHandler(this, test, 6));
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    /**
     * Told of every tap on a test's action button, before any check.
     */
    public interface Listener {
        void onTestClicked();
    }

    public static final class Binding {
        public final TextView title;
        public final TextView date;
        public final Button actionButton;
        public final Button pdfButton;
        public final Button solutionButton;

        public Binding(View root) {
            title = root.findViewById(R.id.title);
            date = root.findViewById(R.id.date);
            actionButton = root.findViewById(R.id.action_button);
            pdfButton = root.findViewById(R.id.pdf_button);
            solutionButton = root.findViewById(R.id.solution);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }
}
