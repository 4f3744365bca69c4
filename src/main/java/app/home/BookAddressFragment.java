/*
 * Collects a delivery address for a book: name, care-of, two phones, pincode, street, post office,
 * landmark, city and state. The state comes from a spinner over STATES. The pincode is checked
 * with the server through courseViewModel.verifyPincode, and onResult sets pincodeVerified only
 * when that check succeeded for the pincode still typed. Any edit to the pincode field clears the
 * flag, so the order is type, verify, then submit through ClickDispatcher5 with action 22.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jee.one.R;
import com.tornevo.core.model.BookUserModel;

import app.listeners.ClickDispatcher5;
import app.util.UserSession;
import app.view.callback.ResultView;

/**
 * The delivery address of a course's book (or study material): the form is sent (ClickDispatcher5
 * 22) only once its pincode has been verified; the purchase then goes on on the host screen
 * named by the "activity" argument, with the "courseModel", "id" and "isBookSelected" arguments.
 */
public class BookAddressFragment extends BaseFragment implements ResultView {
    /** "State" (the first entry) stands for no choice. */
    public static final String[] STATES = {"State", "Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh",
            "Assam", "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli and Daman and Diu", "Delhi", "Goa",
            "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Ladakh",
            "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha",
            "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh",
            "Uttarakhand", "West Bengal"};

    /** The form's inputs. */
    public static final class Binding {
        public final View root;
        public final EditText nameInput;
        public final EditText careOfInput;
        public final EditText phoneInput;
        public final EditText altPhoneInput;
        public final EditText pinCodeInput;
        public final EditText addressInput;
        public final EditText postInput;
        public final EditText landmarkInput;
        public final EditText cityInput;
        public final Spinner stateSpinner;

        /**
         * Each view is looked up by id in the inflated fragment_book_address layout, so a field is
         * null if that layout lacks the id.
         */
        public Binding(View root) {
            this.root = root;
            nameInput = root.findViewById(R.id.name_input);
            careOfInput = root.findViewById(R.id.care_of_input);
            phoneInput = root.findViewById(R.id.phone_input);
            altPhoneInput = root.findViewById(R.id.alt_phone_input);
            pinCodeInput = root.findViewById(R.id.pin_code_input);
            addressInput = root.findViewById(R.id.address_input);
            postInput = root.findViewById(R.id.post_input);
            landmarkInput = root.findViewById(R.id.landmark_input);
            cityInput = root.findViewById(R.id.city_input);
            stateSpinner = root.findViewById(R.id.state_spinner);
        }
    }

    public Binding binding;
    public Context activityContext;
    /**
     * Hides BaseFragment's loginManager: code in this class sees the session built in
     * onViewCreated from the activity, while the base class keeps the one it built in onAttach.
     */
    public UserSession loginManager;
    public Bundle args;
    public BookUserModel bookUserModel = new BookUserModel();
    /**
     * False until onResult confirms the pincode that is currently in the field; cleared again by
     * every pincode edit.
     */
    public boolean pincodeVerified;
    /**
     * The pincode last sent for checking, compared with the field when the answer comes back.
     */
    private String verifyingPin;
    /**
     * The form values start empty; state starts at the "State" placeholder, which means no choice.
     */
    public String name = "";
    public String careOf = "";
    public String phone = "";
    public String phone2 = "";
    public String pinCode = "";
    public String address = "";
    public String post = "";
    public String landmark = "";
    public String city = "";
    public String state = STATES[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_address, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityContext = requireActivity();
        loginManager = new UserSession(activityContext);
        // With no arguments an empty Bundle is used, so later reads get defaults instead of
        // meeting a null Bundle.
        args = getArguments() == null ? new Bundle() : getArguments();
        ArrayAdapter<String> states = new ArrayAdapter<>(activityContext, android.R.layout.simple_spinner_dropdown_item, STATES);
        binding.stateSpinner.setAdapter(states);
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View row, int position, long id) {
                // The adapter was built from STATES, so the position indexes it directly: position
                // 9 gives "Delhi" and position 0 the placeholder.
                state = STATES[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                state = STATES[0];
            }
        });
        // A changed pincode has to be verified again.
        binding.pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, even one that types back the digits that were already
                // verified.
                pincodeVerified = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.verify_pincode).setOnClickListener(v -> verifyPincode());
        view.findViewById(R.id.submit_address).setOnClickListener(new ClickDispatcher5(this, 22));
    }

    public void verifyPincode() {
        String pin = binding.pinCodeInput.getText().toString().trim();
        // Only the length is checked, after trimming: "56001" (5 characters) shows the snackbar
        // and sends nothing, while any 6 characters are sent.
        if (pin.length() != 6) {
            Snackbar.make(binding.root, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
            return;
        }
        // Kept so that onResult can tell whether the answer belongs to the pincode still in the
        // field.
        verifyingPin = pin;
        courseViewModel.verifyPincode(pin, this);
    }

    /** The pincode check's answer. */
    @Override
    public void onResult(boolean success, String message) {
        // A late success does not count if the field changed meanwhile: if "560001" was sent and
        // the field now holds "560002", the flag stays false.
        pincodeVerified = success && binding.pinCodeInput.getText().toString().trim().equals(verifyingPin);
        // On failure the server's message is shown as it is given.
        Toast.makeText(activityContext, success ? "Pincode verified" : message, Toast.LENGTH_SHORT).show();
    }
}
