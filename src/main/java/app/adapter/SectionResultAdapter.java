/*
 * Shows one result card per test section. Each card holds the section name, the score, an optional
 * cutoff, the counts of correct, wrong and unattempted questions, and the time spent on each kind.
 * onCreateViewHolder inflates the card, and SectionResultViewHolder checks that every expected
 * child view exists and builds a binding. onBindViewHolder then fills that binding from the
 * section at the same position. Times are treated as seconds and turned into readable text by
 * formatDuration.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CompactToolbarBinding;
import app.util.AppUtils;
import inflater.ViewInflater;

import com.tornevo.core.model.SectionOverviewEntity;
import com.jee.one.R;

import java.util.ArrayList;

public final class SectionResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<SectionOverviewEntity> sections;

    public static final class EmptySectionResultViewHolder extends RecyclerView.ViewHolder {
        public static final int placeholderIndex;

        static {
            placeholderIndex = 0;
        }

        protected EmptySectionResultViewHolder() {
            super((View)null);
        }
    }

    public static final class SectionResultViewHolder extends RecyclerView.ViewHolder {
        public final CompactToolbarBinding binding;

        /**
         * Looks up eleven child views in a fixed order and stops at the first one that is missing.
         */
        public SectionResultViewHolder(final View view) {
            super(view);
            final View viewById;
            final View viewById2;
            final View viewById3;
            final View viewById4;
            final View viewById5;
            final View viewById6;
            final View viewById7;
            final View viewById8;
            final View viewById9;
            final View viewById10;
            final View viewById11;
            // id of the view being looked up, reported if it is missing
            int n = R.id.correct_question;
            bindViews: {
                // Each step first stores in n the id it is about to check, so when a lookup
                // returns null the exception after the chain names that view. For example, a
                // missing correct_time leaves n as R.id.correct_time.
                if ((viewById = ViewBindings.findChildViewById(view, R.id.correct_question)) != null) {
                    n = R.id.correct_time;
                    if ((viewById2 = ViewBindings.findChildViewById(view, R.id.correct_time)) != null) {
                        n = R.id.incorrect_time;
                        if ((viewById3 = ViewBindings.findChildViewById(view, R.id.incorrect_time)) != null) {
                            n = R.id.section_cutoff;
                            if ((viewById4 = ViewBindings.findChildViewById(view, R.id.section_cutoff)) != null) {
                                n = R.id.section_cutoff_layout;
                                if ((viewById5 = ViewBindings.findChildViewById(view, R.id.section_cutoff_layout)) != null) {
                                    n = R.id.section_score;
                                    if ((viewById6 = ViewBindings.findChildViewById(view, R.id.section_score)) != null) {
                                        n = R.id.section_total_time;
                                        if ((viewById7 = ViewBindings.findChildViewById(view, R.id.section_total_time)) != null) {
                                            n = R.id.title;
                                            if ((viewById8 = ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                                n = R.id.unattempt_question;
                                                if ((viewById9 = ViewBindings.findChildViewById(view, R.id.unattempt_question)) != null) {
                                                    n = R.id.unattempt_time;
                                                    if ((viewById10 = ViewBindings.findChildViewById(view, R.id.unattempt_time)) != null) {
                                                        n = R.id.wrong_question;
                                                        if ((viewById11 = ViewBindings.findChildViewById(view, R.id.wrong_question)) != null) {
                                                            // The root and section_cutoff_layout must be
                                                            // LinearLayouts and the other ten views TextViews,
                                                            // or these casts throw ClassCastException.
                                                            this.binding = new CompactToolbarBinding((LinearLayout)view, (TextView)viewById, (TextView)viewById2, (TextView)viewById3, (TextView)viewById4, (LinearLayout)viewById5, (TextView)viewById6, (TextView)viewById7, (TextView)viewById8, (TextView)viewById9, (TextView)viewById10, (TextView)viewById11);
                                                            // Leaving the labeled block here skips the throw, so
                                                            // the throw below runs only when some lookup failed.
                                                            break bindViews;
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
                // getResourceName gives the full package:type/entry name, so the message
                // identifies the missing id exactly.
                final String resourceName = view.getResources().getResourceName(n);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public SectionResultAdapter(final ArrayList<SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    /**
     * Splits a number of seconds into hours, minutes and seconds and drops only leading zero
     * units. For example, 3725 gives 1 hr 2 min 5 sec, 125 gives 2 min 5 sec, and 3605 keeps the
     * middle unit as 1 hr 0 min 5 sec.
     */
    public final String formatDuration(final long n) {
        final long n2 = n / 3600L;
        final long n3 = n % 3600L;
        final long n4 = n3 / 60L;
        final long n5 = n3 % 60L;
        if (n2 > 0L) {
            return n2 + " hr " + n4 + " min " + n5 + " sec";
        }
        if (n4 > 0L) {
            return n4 + " min " + n5 + " sec";
        }
        // Under one minute, only the seconds part is joined with the " sec" suffix. This includes
        // zero and negative input, since neither earlier test passes for them.
        return ViewInflater.concat(n5, " sec");
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder c0, final int n) {
        final SectionOverviewEntity sectionOverviewEntity = this.sections.get(n);
        // onCreateViewHolder only ever returns SectionResultViewHolder, so every row it creates
        // takes this branch.
        if (c0 instanceof SectionResultViewHolder) {
            final SectionResultViewHolder sectionResultViewHolder = (SectionResultViewHolder)c0;
            ((TextView)sectionResultViewHolder.binding.title).setText((CharSequence)sectionOverviewEntity.getSectionName());
            ((TextView)sectionResultViewHolder.binding.sectionTotalTime).setText((CharSequence)this.formatDuration(sectionOverviewEntity.getTotalTimeConsumed()));
            sectionResultViewHolder.binding.correctTime.setText((CharSequence)this.formatDuration(sectionOverviewEntity.getCorrectAnswerTimeConsumed()));
            ((TextView)sectionResultViewHolder.binding.incorrectTime).setText((CharSequence)this.formatDuration(sectionOverviewEntity.getWrongAnswerTimeConsumed()));
            ((TextView)sectionResultViewHolder.binding.unattemptTime).setText((CharSequence)this.formatDuration(sectionOverviewEntity.getUnAttemptedAnswerTimeConsumed()));
            // The count is turned into a string before setText, so the call receives text and not
            // a number.
            final TextView correctQuestion = sectionResultViewHolder.binding.correctQuestion;
            final StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(sectionOverviewEntity.getCorrect());
            correctQuestion.setText((CharSequence)sb.toString());
            ((TextView)sectionResultViewHolder.binding.wrongQuestion).setText((CharSequence)("" + sectionOverviewEntity.getIncorrect()));
            ((TextView)sectionResultViewHolder.binding.unattemptQuestion).setText((CharSequence)("" + sectionOverviewEntity.getUnattempted()));
            ((TextView)sectionResultViewHolder.binding.sectionScore).setText((CharSequence)sectionOverviewEntity.getScore());
            // The cutoff row is hidden for a null or empty cutoff and for the exact text "-1.00".
            // Any other value, even "-1", is shown.
            if (!AppUtils.isNullOrEmpty(sectionOverviewEntity.getCutOffScore())) {
                if (sectionOverviewEntity.getCutOffScore().equals("-1.00")) {
                    sectionResultViewHolder.binding.sectionCutoffLayout.setVisibility(View.GONE);
                }
                else {
                    // Every branch sets visibility explicitly, so a recycled card never keeps the
                    // previous section's cutoff state.
                    sectionResultViewHolder.binding.sectionCutoffLayout.setVisibility(View.VISIBLE);
                    ((TextView)sectionResultViewHolder.binding.sectionCutoff).setText((CharSequence)sectionOverviewEntity.getCutOffScore());
                }
            }
            else {
                sectionResultViewHolder.binding.sectionCutoffLayout.setVisibility(View.GONE);
            }
        }
        else {
            final EmptySectionResultViewHolder emptySectionResultViewHolder = (EmptySectionResultViewHolder)c0;
            final float correct = sectionOverviewEntity.correct;
            final int placeholder = EmptySectionResultViewHolder.placeholderIndex;
            throw null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The holder constructor checks this layout's child views right away, so a layout missing
        // any of them fails here rather than while binding.
        final View itemView = ViewInflater.inflate(viewGroup, R.layout.element_section_result, viewGroup, false);
        return new SectionResultViewHolder(itemView);
    }
}
