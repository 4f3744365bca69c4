package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.TestSubjectiveModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks the PDF of a subjective test's answer script (ClickDispatcher 16, request code 100) and
 * shows which file was picked; answerScript holds it for sending, which the test's list screen does.
 * The list screen is this fragment's target and the test is in its arguments, so a recreated
 * fragment still has both.
 */
public class AnswerScriptFragment extends Fragment {
    public Uri answerScript;
    private TextView pickedText;

    public AnswerScriptFragment() {
    }

    public AnswerScriptFragment(TestSubjectiveFragment subjectiveFragment, TestSubjectiveModel test) {
        setTargetFragment(subjectiveFragment, 0);
        Bundle args = new Bundle();
        args.putString("test", new Gson().toJson(test));
        setArguments(args);
    }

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
        Button submit = new Button(inflater.getContext());
        submit.setId(R.id.submit);
        submit.setText("Submit");
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        return root;
    }

    /** The picked PDF, Base64, to the server; without one the user is asked to pick it. */
    private void submit() {
        if (answerScript == null) {
            Toast.makeText(requireContext(), R.string.select_answer_script, Toast.LENGTH_SHORT).show();
            return;
        }
        try (InputStream in = requireContext().getContentResolver().openInputStream(answerScript)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            TestSubjectiveModel test = new Gson().fromJson(requireArguments().getString("test"), TestSubjectiveModel.class);
            ((TestSubjectiveFragment) getTargetFragment()).submitAnswerScript(test, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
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
