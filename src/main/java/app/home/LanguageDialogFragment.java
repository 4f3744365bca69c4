/*
 * Builds an AlertDialog holding a single button labelled with the other language; the tap is
 * handled by ClickDispatcher.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.SettingViewModel;

/**
 * Switches the app between English and Hindi (ClickDispatcher 5); the screen then restarts in the
 * new language.
 */
public class LanguageDialogFragment extends DialogFragment {
    public SettingViewModel settingViewModel;
    /** The activity that restarts in the new language. */
    public Activity activityRef;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken at attach time so it is already set when the dialog's button is tapped.
        activityRef = requireActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so this is the same SettingViewModel instance that other owners
        // get when they use this activity as their store.
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        Button switchButton = new Button(requireContext());
        // Any language value other than "hi", null included, is treated as English, so the button
        // offers the Hindi label.
        switchButton.setText("hi".equals(settingViewModel.getLanguage()) ? "English" : "हिन्दी");
        switchButton.setOnClickListener(new ClickDispatcher(this, 5));
        return new AlertDialog.Builder(requireContext()).setTitle("Language").setView(switchButton).create();
    }
}
