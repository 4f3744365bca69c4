package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jee.one.R;

/**
 * The profile page: edit the profile (shown in containerId, the container this page sits in) or
 * open developer access (ProfileClickListener 0 and 1).
 */
public final class StudyMaterialAdapter extends Fragment {
    public int containerId;

    public StudyMaterialAdapter() {
    }

    public StudyMaterialAdapter(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (containerId == 0 && container != null) {
            containerId = container.getId();
        }
        View view = inflater.inflate(R.layout.fragment_study_material_adapter, container, false);
        view.findViewById(R.id.edit_profile).setOnClickListener(new ProfileClickListener(this, 0));
        view.findViewById(R.id.developer_access).setOnClickListener(new ProfileClickListener(this, 1));
        return view;
    }
}
