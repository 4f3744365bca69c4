/*
 * Collects a delivery address for a course bought with its book and sends it with the course
 * order. Pincode verification goes through the course view model, which answers on onResult;
 * pincodeVerified is true only while the input still holds the exact pin that was verified. The
 * plain string fields hold the form's values that submitAddress puts on the order; that method
 * does not read the inputs, so the fields must be filled before it runs. The state defaults to the
 * first entry of BookAddressFragment.STATES.
 */
package app.home;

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
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.PurchaseType;

import app.payment.InterestedPaymentHelper;
import app.view.callback.ResultView;

/**
 * The delivery address of a course bought with its book through a purchase request (the
 * "courseModel" argument): the pincode is verified first, then the form is checked and sent
 * (ClickDispatcher 10) with the order.
 */
public class CourseFragment extends BaseFragment implements ResultView {

    /** The form's inputs; bharatxLayout is the form itself, where messages are shown. */
    public static final class Binding {
        public final View bharatxLayout;
        public final EditText nameInput;
        public final EditText companyInput;
        public final EditText phoneInput;
        public final EditText alternatePhoneInput;
        public final EditText pincodeInput;
        public final EditText addressInput;
        public final EditText postInput;
        public final EditText landmarkInput;
        public final EditText cityInput;
        public final Spinner stateSpinner;

        Binding(View root) {
            bharatxLayout = root;
            nameInput = root.findViewById(R.id.name_input);
            companyInput = root.findViewById(R.id.care_of_input);
            phoneInput = root.findViewById(R.id.phone_input);
            alternatePhoneInput = root.findViewById(R.id.alt_phone_input);
            pincodeInput = root.findViewById(R.id.pin_code_input);
            addressInput = root.findViewById(R.id.address_input);
            postInput = root.findViewById(R.id.post_input);
            landmarkInput = root.findViewById(R.id.landmark_input);
            cityInput = root.findViewById(R.id.city_input);
            stateSpinner = root.findViewById(R.id.state_spinner);
        }
    }

    public Binding binding;
    /**
     * Set only by onResult, and cleared by any edit of the pincode.
     */
    public boolean pincodeVerified;
    /**
     * The pin last sent for verification, compared with the input when the answer arrives.
     */
    private String verifyingPin;
    public String name = "";
    public String company = "";
    public String phone = "";
    public String alternatePhone = "";
    public String pincode = "";
    public String address = "";
    public String post = "";
    public String landmark = "";
    public String city = "";
    public String state = BookAddressFragment.STATES[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_address, container, false);
        // Built here, so every input is looked up once and binding is ready before onViewCreated
        // uses it.
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.stateSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                BookAddressFragment.STATES));
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View row, int position, long id) {
                // position indexes STATES because the spinner's adapter was built from that same
                // array.
                state = BookAddressFragment.STATES[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                state = BookAddressFragment.STATES[0];
            }
        });
        // A changed pincode has to be verified again.
        binding.pincodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even one that ends on the same digits, clears the flag until a new
                // check succeeds.
                pincodeVerified = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view.findViewById(R.id.verify_pincode).setOnClickListener(v -> {
            String pin = binding.pincodeInput.getText().toString().trim();
            // Only the length is checked here: "560001" is sent for verification, while "56001"
            // shows the snackbar and sends nothing.
            if (pin.length() != 6) {
                Snackbar.make(binding.bharatxLayout, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
            } else {
                verifyingPin = pin;
                courseViewModel.verifyPincode(pin, this);
            }
        });
        view.findViewById(R.id.submit_address).setOnClickListener(new ClickDispatcher(this, 10));
    }

    /** The pincode check's answer. */
    @Override
    public void onResult(boolean success, String message) {
        // Guards against an edit while the check was running: "560001" sent, input changed to
        // "560002" before the answer, and a success still leaves the flag false.
        pincodeVerified = success && binding.pincodeInput.getText().toString().trim().equals(verifyingPin);
        Toast.makeText(requireContext(), success ? "Pincode verified" : message, Toast.LENGTH_SHORT).show();
    }

    /** Sends the purchase request for the course with its book, to the address in the form. */
    public void submitAddress() {
        CourseModel course = getArguments() == null ? null : (CourseModel) getArguments().getSerializable("courseModel");
        // Without the course argument an error toast shows and no order is sent.
        if (course == null) {
            Toast.makeText(requireContext(), R.string.error_payment_init, Toast.LENGTH_SHORT).show();
            return;
        }
        InterestedPaymentModel order = new InterestedPaymentModel(course.getCourseName(), course.getId(),
                String.valueOf(PurchaseType.Course.getKey()), course.getPrice(), "0", "1", "", "",
                preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
        // Marks the order as carrying an address; the quantity is fixed at one.
        order.setAddressPresent("1");
        order.setAddress(address);
        order.setLandmark(landmark);
        order.setPhoneNumber2(alternatePhone);
        order.setCareOf(company);
        order.setCity(city);
        order.setState(state);
        order.setQuantity("1");
        order.setPincode(pincode);
        order.setPostOffice(post);
        new InterestedPaymentHelper(requireContext()).submit(order);
    }
}
