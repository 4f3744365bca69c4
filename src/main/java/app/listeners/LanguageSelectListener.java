/*
 * Sets TestActivity.isNonEnglish from the spinner selection: false for exactly "English" and true
 * for any other label. The list must follow the adapter's order, since position indexes it
 * directly. Clearing the selection leaves the flag unchanged.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.TestActivity;

import java.util.List;

public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {

    public final TestActivity activity;
    public final List languages;

    public LanguageSelectListener(TestActivity activity1, List stringList) {
        activity = activity1;
        languages = stringList;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!languages.get(position).equals("English")) {
            activity.isNonEnglish = true;
        } else {
            activity.isNonEnglish = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
