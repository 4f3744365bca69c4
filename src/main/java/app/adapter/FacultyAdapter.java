/*
 * Binds a course's faculty into cards with name, subject and a round photo. setFaculties, or its
 * alias setData, copies the given list and redraws every row. Each card's tap goes to
 * ActionClickListener with the card binding, the faculty and code 22.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import h2.ChatAdapter;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Faculty of a course. A tap opens the teacher's page (ActionClickListener 22).
 */
public final class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.FacultyHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setFaculties is called.
     */
    public List<FacultyDataModel> faculties = new ArrayList<>();

    public final void setFaculties(List<FacultyDataModel> faculties) {
        // Because of the copy, later changes to the caller's list do not show until it is passed
        // in again. A null list throws here.
        this.faculties = new ArrayList<>(faculties);
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    public final void setData(List<FacultyDataModel> faculties) {
        setFaculties(faculties);
    }

    @Override
    public FacultyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the ChatAdapter returned for the inflated layout, and its cardView
        // becomes the item view.
        return new FacultyHolder(ChatAdapter.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faculty, parent, false)));
    }

    @Override
    public void onBindViewHolder(FacultyHolder holder, int position) {
        FacultyDataModel faculty = faculties.get(position);
        ChatAdapter binding = holder.binding;
        binding.name.setText(faculty.getName());
        binding.subject.setText(faculty.getSubject());
        AppUtils.loadCircleImage(binding.cardView.getContext(), binding.image, faculty.getImage());
        binding.cardView.setOnClickListener(new ActionClickListener(binding, faculty, 22));
    }

    @Override
    public int getItemCount() {
        return faculties.size();
    }

    public static final class FacultyHolder extends RecyclerView.ViewHolder {
        public final ChatAdapter binding;

        public FacultyHolder(ChatAdapter binding) {
            super(binding.cardView);
            this.binding = binding;
        }
    }
}
