/*
 * Shows the subcategories of a store category, given by the "category" argument. onCreateView
 * checks that the needed child views exist, builds a RecyclerLayoutBinding and creates a
 * fragment-scoped StoreViewModel. onViewCreated asks the view model for the subcategories, with
 * this fragment as the BookCategoryView callback. onSubCategoriesLoaded shows either the list or
 * the empty layout, and onBookError opens a StoreFragment for the chosen subcategory. The context
 * is held from onAttach to onDetach for building the layout manager.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SubCategoryAdapter;
import app.view.callback.BookCategoryView;
import app.binding.RecyclerLayoutBinding;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.jee.one.R;

import java.util.List;

public class SubCategoryBooksFragment extends BaseFragment implements BookCategoryView {
    public StoreViewModel viewModel;
    public RecyclerLayoutBinding binding;
    public SubCategoryAdapter adapter;
    public String category;
    public Context context3;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Held only while attached and cleared in onDetach, so it is null if a result arrives
        // after the fragment has left its activity.
        this.context3 = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.context3 = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subcategory_book_fragment, container, false);
        // id names the view being checked, so the exception below reports the first missing one;
        // the image and text are only checked for presence, not kept.
        int id = R.id.no_corse_image;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_corse_image) != null) {
            id = R.id.no_item;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_item) != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    id = R.id.sub_categorized_book_recycler;
                    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sub_categorized_book_recycler);
                    if (recycler != null) {
                        binding = new RecyclerLayoutBinding((RelativeLayout) view, noItemLayout, recycler, 2);
                        // Created in onCreateView so it exists before onViewCreated calls it.
                        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);

                        return binding.getRelativeRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getString returns null when the key is absent, and that null is passed to the view model
        // as it is.
        category = getArguments().getString("category");
        viewModel.getSubCategoryBooks(this, category);
    }

    /**
     * Replaces fragment_container with the store (StoreFragment), passing the current category and the given
     * subcategory.
     */
    @Override
    public final void onBookError(String subcategory) {
        Fragment newStoreFragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("subCategory", subcategory);
        newStoreFragment.setArguments(args);

        FragmentManager uDoYouLoveMeFragmentManager = getFragmentManager();
        androidx.fragment.app.FragmentTransaction areRBabyFragmentTransaction = uDoYouLoveMeFragmentManager.beginTransaction();
        // The back-stack entry lets back return from the store to this subcategory list.
        areRBabyFragmentTransaction.addToBackStack("NewStoreFragment");
        areRBabyFragmentTransaction.replace(R.id.fragment_container, newStoreFragment, null);
        // commitAllowingStateLoss commits even after the activity has saved its state; the cost is
        // that this change may be lost if that state is restored.
        areRBabyFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final void onCategoryError(String st) {

    }

    @Override
    public final void onSubCategoriesLoaded(List<SubCategoryDataModel> categorizedSubCategories) {
        // Null or an empty list leads to the empty state.
        if(categorizedSubCategories!=null && !categorizedSubCategories.isEmpty()){
            binding.linearRoot.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The adapter receives this fragment, which is how a subcategory choice can reach
            // onBookError.
            adapter = new SubCategoryAdapter(categorizedSubCategories, this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context3));
            // Fixed size lets RecyclerView skip re-measuring itself when only the item contents
            // change.
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);
        } else {
            // linearRoot holds the no-item layout passed to the binding, so it serves as the empty
            // state here.
            binding.linearRoot.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBooksLoaded(List<CategorizedBookDataModel> categorizedBooksDataModel) {

    }
}
