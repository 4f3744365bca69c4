/*
 * Builds a screen that checks a pincode through a fragment-scoped CourseViewModel. The verify
 * button's click goes to a DispatchingClickListener holding this fragment. The verdict comes back
 * through onResult, which writes it into the result text.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.listeners.DispatchingClickListener;
import app.view.callback.ResultView;

/** Checks whether orders can be delivered to a pincode (six digits). */
public class PincodeFragment extends BaseFragment implements ResultView {

    /** The check's views. */
    public static final class Binding {
        /**
         * The inflated root, kept so callers can reach the whole layout.
         */
        public final View rootLayout;
        public final EditText pincodeInput;
        public final TextView resultText;

        /**
         * Looks up the input and result views once when the layout is inflated, so later code uses
         * the fields instead of searching again.
         */
        public Binding(View root) {
            rootLayout = root;
            pincodeInput = root.findViewById(R.id.pincode_input);
            resultText = root.findViewById(R.id.result_text);
        }
    }

    public Binding binding;
    /**
     * Scoped to this fragment by ViewModelProvider(this), not shared with the activity.
     */
    public CourseViewModel pincodeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pincode, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pincodeViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        view.findViewById(R.id.verify_pincode).setOnClickListener(new DispatchingClickListener(this, 24));
    }

    @Override
    public void onResult(boolean success, String message) {
        // Success shows a fixed confirmation, and failure shows the message passed in.
        binding.resultText.setText(success ? "Delivery is available at this pincode" : message);
    }
}
