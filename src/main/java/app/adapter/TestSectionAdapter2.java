package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestSectionServerModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickDispatcher5;
import app.view.callback.TestSectionView;

/**
 * The test's section picker: one row per section, "Section n", marked when optional. The second
 * tab (selectedTab 1) lists only the optional sections. A tap on a row's title opens or closes it
 * (ClickDispatcher5 kind 21); an open row shows the row's entry of items and a button choosing the
 * section, enabled while the listener still takes it (isSectionOpen); a mandatory section cannot be
 * deselected (ItemAdapter kind 26).
 */
public final class TestSectionAdapter2 extends RecyclerView.Adapter<TestSectionAdapter2.TestSectionHolder> {
    public final List<TestSectionServerModel> sections = new ArrayList<>();
    public final TestActivity activity;
    public final int selectedTab;
    public final ArrayList items;
    public final TestSectionView listener;

    public TestSectionAdapter2(List<TestSectionServerModel> sections, TestActivity activity, int selectedTab, ArrayList items,
            TestSectionView listener) {
        for (TestSectionServerModel section : sections) {
            if (selectedTab != 1 || isOptional(section)) {
                this.sections.add(section);
            }
        }
        this.activity = activity;
        this.selectedTab = selectedTab;
        this.items = items;
        this.listener = listener;
    }

    private static boolean isOptional(TestSectionServerModel section) {
        return "1".equals(section.getIsOptional());
    }

    @NonNull
    @Override
    public TestSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestSectionHolder(LayoutInflater.from(activity).inflate(R.layout.item_test_section_adapter2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestSectionHolder holder, int position) {
        TestSectionServerModel section = sections.get(position);
        holder.sectionTitle.setText("Section " + (position + 1) + (isOptional(section) ? " (Optional)" : ""));
        holder.sectionDetail.setText(items != null && position < items.size() ? String.valueOf(items.get(position)) : "");
        holder.chooseButton.setEnabled(listener.isSectionOpen(section));
        holder.chooseButton.setOnClickListener(new ItemAdapter(this, section, 26));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static final class TestSectionHolder extends RecyclerView.ViewHolder {
        public final TextView sectionTitle;
        public final LinearLayout sectionContent;
        public final TextView sectionDetail;
        public final Button chooseButton;

        public TestSectionHolder(View view) {
            super(view);
            sectionTitle = view.findViewById(R.id.section_title);
            sectionContent = view.findViewById(R.id.section_content);
            sectionDetail = view.findViewById(R.id.section_detail);
            chooseButton = view.findViewById(R.id.section_choose);
            sectionTitle.setOnClickListener(new ClickDispatcher5(this, 21));
        }
    }
}
