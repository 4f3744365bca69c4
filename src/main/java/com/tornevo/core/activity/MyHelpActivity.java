/*
 * Lists the user's help tickets, one line of text each, fetched straight from getUserHelp, and
 * switches between that list and the help form by toggling view visibility. The tickets list is
 * shared: the network callback refills it and the inline adapter reads it by position. The adapter
 * must be set before loadTickets runs, since the callback calls notifyDataSetChanged on it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.UserHelpResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's help tickets. The add button hides the list and opens the help form in
 * fragmentContainer. No view model in the tree loads the tickets, so the screen asks the API
 * itself; each ticket shows its title (or its message).
 */
public class MyHelpActivity extends AppCompatActivity {
    public Binding binding;
    /**
     * Only onResponse changes it; the adapter reads it directly, so it must be refilled and then
     * notified.
     */
    private final List<String> tickets = new ArrayList<>();

    /** The views of activity_my_help. */
    public static final class Binding {
        public final FloatingActionButton addButton;
        public final TextView titleText;
        public final RecyclerView ticketsRecyclerView;
        public final FrameLayout fragmentContainer;

        /**
         * Built after setContentView; the lookups search that layout.
         */
        Binding(AppCompatActivity activity) {
            addButton = activity.findViewById(R.id.add_button);
            titleText = activity.findViewById(R.id.title_text);
            ticketsRecyclerView = activity.findViewById(R.id.tickets_recycler_view);
            fragmentContainer = activity.findViewById(R.id.fragmentContainer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_help);
        binding = new Binding(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Help");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.ticketsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.ticketsRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The root view of simple_list_item_1 is a TextView, which is what
                // onBindViewHolder casts itemView to.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                // ViewHolder is abstract, hence the empty subclass.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(tickets.get(position));
            }

            @Override
            public int getItemCount() {
                return tickets.size();
            }
        });
        loadTickets();
        binding.addButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 18));
    }

    private void loadTickets() {
        int userId;
        try {
            // The stored id is a string; a null or non-numeric value throws NumberFormatException,
            // and the screen shows the no-data text without calling the API.
            userId = Integer.parseInt(new UserSession(this).getUserId());
        } catch (NumberFormatException e) {
            binding.titleText.setText(R.string.no_data_available);
            return;
        }
        ApiClient.getInstance(this).getApi().getUserHelp(0, userId).enqueue(new Callback<UserHelpResponseModel>() {
            @Override
            public void onResponse(Call<UserHelpResponseModel> call, Response<UserHelpResponseModel> response) {
                // Cleared before refilling so that a repeat load does not double the rows.
                tickets.clear();
                // A missing body, as with an error status, counts as no data.
                JsonElement data = response.body() == null ? null : response.body().getData();
                if (data != null && data.isJsonArray()) {
                    for (JsonElement element : data.getAsJsonArray()) {
                        // Array elements that are not objects are dropped; for example,
                        // [{"title":"A"}, 5] gives one row.
                        if (element.isJsonObject()) {
                            tickets.add(text(element.getAsJsonObject()));
                        }
                    }
                }
                binding.ticketsRecyclerView.getAdapter().notifyDataSetChanged();
                // The title changes only when nothing came back; otherwise it keeps what the
                // layout shows.
                if (tickets.isEmpty()) {
                    binding.titleText.setText(R.string.no_data_available);
                }
            }

            @Override
            public void onFailure(Call<UserHelpResponseModel> call, Throwable t) {
                // On failure the list keeps its previous rows; only the title text changes.
                binding.titleText.setText(R.string.no_internet_connection);
            }
        });
    }

    /**
     * Tries the keys in order and returns the first one that is present and not JSON null; for
     * example, {"subject":"Login","message":"hi"} gives "Login". With none of them, the whole
     * object's JSON text is shown.
     */
    private static String text(JsonObject ticket) {
        for (String key : new String[]{"title", "subject", "message", "query"}) {
            if (ticket.has(key) && !ticket.get(key).isJsonNull()) {
                return ticket.get(key).getAsString();
            }
        }
        return ticket.toString();
    }

    @Override
    public void onBackPressed() {
        // Back from the help form returns to the ticket list.
        if (binding.fragmentContainer.getVisibility() == View.VISIBLE) {
            // Restores the list views that the add button hid.
            binding.fragmentContainer.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.ticketsRecyclerView.setVisibility(View.VISIBLE);
            // The form is found by its tag; if none is attached, only the views are switched back.
            androidx.fragment.app.Fragment form = getSupportFragmentManager().findFragmentByTag("HelpFragment");
            if (form != null) {
                getSupportFragmentManager().beginTransaction().remove(form).commit();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same path as Back, so it closes the form first when it is open.
        onBackPressed();
        return true;
    }
}
