/*
 * Click listener for two buttons of StudyMaterialAdapter, which is a Fragment here. Mode 0
 * replaces the content of the owner's containerId with an UpdateProfileFragment and adds the step
 * to the back stack as "UpdateProfile", so back returns to the owner. Any other mode starts
 * DeveloperAccessActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.DeveloperAccessActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final StudyMaterialAdapter owner;

    public ProfileClickListener(StudyMaterialAdapter studyMaterialAdapter, int i) {
        this.mode = i;
        this.owner = studyMaterialAdapter;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                StudyMaterialAdapter owner = this.owner;
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.addToBackStack("UpdateProfile");
                // The same containerId goes to the new fragment as well, so it can place later
                // screens in the same container.
                transaction.replace(owner.containerId, new UpdateProfileFragment(owner.containerId), null);
                transaction.commit();
                return;
            }
            default: {
                Fragment fragment = this.owner;
                fragment.startActivity(new Intent(fragment.getActivity(), DeveloperAccessActivity.class));
                return;
            }
        }
    }
}
