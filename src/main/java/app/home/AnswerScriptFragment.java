package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Picks the PDF of a subjective test's answer script (ClickDispatcher 16, request code 100) and
 * shows which file was picked; answerScript holds it for sending.
 */
public class AnswerScriptFragment extends Fragment {
    public Uri answerScript;
    private TextView pickedText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button pick = new Button(inflater.getContext());
        pick.setText("Select Answer Script");
        pick.setOnClickListener(new ClickDispatcher(this, 16));
        root.addView(pick);
        pickedText = new TextView(inflater.getContext());
        root.addView(pickedText);
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null && data.getData() != null) {
            answerScript = data.getData();
            pickedText.setText(answerScript.getLastPathSegment());
        }
    }
}
