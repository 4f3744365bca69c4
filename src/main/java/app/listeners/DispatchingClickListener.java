/*
 * Routes clicks from many screens through one listener. The action code chosen at construction
 * picks a switch case, and that case casts the stored target to the one type it expects, so a
 * target of any other type makes the click fail with a ClassCastException. Most cases close a
 * dialog, swap which of two layouts is visible, or pass the click on to another view so that
 * view's own listener does the work. A few do more: share a video, open a request form fragment,
 * check a pincode, toggle orientation or switch the app language. Any code without its own case,
 * such as 6 or 29, goes to the default coupon case.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.snackbar.Snackbar;
import com.jee.one.R;

import app.adapter.CheckAdapter;
import app.adapter.ConfirmDialog;
import app.adapter.ExamSpecialListener;
import app.adapter.FolderContentsAdapter;
import app.adapter.LiveVideoDialog;
import app.adapter.ModalHolder;
import app.adapter.RecommendedVideoAdapter;
import app.adapter.SpecialLiveAdapter;
import app.adapter.TestSeriesAdapter3;
import app.binding.CardItemHolder;
import app.binding.ContentViewHolder;
import app.binding.CourseCardBinding;
import app.binding.FormScreenHolder;
import app.binding.ItemHolderBinding;
import app.binding.ListItemHolder;
import app.binding.LiveDoubtsBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.ProviderFactory;
import app.binding.TestNavBinding;
import app.chat.ChatAdapter;
import app.checks.NullChecks;
import app.home.CompletePurchasedCourseFragment;
import app.home.DoubtsFragment;
import app.home.FolderAllCoursesFragment;
import app.home.FormFragment;
import app.home.HomeFragment4;
import app.home.PincodeFragment;
import app.home.RequestFormFragment;
import inflater.ViewInflater;
import app.ui.AdapterLinker;
import app.util.AppUtils;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; it and target are set once in the constructor and never
     * change.
     */
    public final int action;
    /**
     * Typed as Object because each action expects a different class; only the casts in onClick
     * check that action and target belong together.
     */
    public final Object target;

    public DispatchingClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        final Object target = this.target;
        switch (action) {
            case 7: {
                final CheckAdapter checkAdapter = (CheckAdapter)target;
                checkAdapter.dialog.dismiss();
                break;
            }
            case 5: {
                final FolderContentsAdapter folderContentsAdapter = (FolderContentsAdapter)target;
                folderContentsAdapter.dialog.dismiss();
                break;
            }
            case 4: {
                final SpecialLiveAdapter.SpecialLiveHolder specialLiveHolder = (SpecialLiveAdapter.SpecialLiveHolder)target;
                final SpecialLiveAdapter adapter = specialLiveHolder.adapter;
                final ExamSpecialListener listener = adapter.loadMoreListener;
                // With no listener set, the click is ignored.
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder
                // has no position, and items.get(-1) would throw, so such clicks are ignored.
                final int position = specialLiveHolder.getAdapterPosition();
                if (listener != null && position != -1) {
                    listener.onExamSpecialClick((ExamSpecialModel)adapter.items.get(position));
                }
                break;
            }
            case 3: {
                final YoutubePlayerActivity youtubePlayerActivity = (YoutubePlayerActivity)target;
                // For a YouTube video the shared link is built from the watch prefix and videoId
                // through ViewInflater.join; otherwise it is the stored videoUrl as is.
                final String formatForNotes = youtubePlayerActivity.isYoutubeVideo ? ViewInflater.join("https://www.youtube.com/watch?v=", youtubePlayerActivity.videoId) : youtubePlayerActivity.videoUrl;
                // The message is, in order: the left share string formatted with the academy name,
                // the title in double quotes, the right share string, a newline, the watch string
                // and the link, another newline, and the download string.
                AppUtils.shareText(youtubePlayerActivity, youtubePlayerActivity.getApplication().getResources().getString(R.string.share_video_l, new Object[] { "Sample Academy" }) + " \"" + youtubePlayerActivity.videoTitle + "\" " + youtubePlayerActivity.getApplication().getResources().getString(R.string.share_video_r) + "\n" + youtubePlayerActivity.getApplication().getResources().getString(R.string.share_video_watch) + " " + formatForNotes + "\n" + youtubePlayerActivity.getApplication().getResources().getString(R.string.download_the));
                break;
            }
            case 2: {
                final WebViewActivity webViewActivity = (WebViewActivity)target;
                webViewActivity.onBackPressed();
                break;
            }
            case 27: {
                final FormFragment formFragment = (FormFragment)target;
                final FormScreenHolder formScreenHolder = formFragment.binding;
                if (formScreenHolder == null) {
                    // An unset binding ends the click in an exception, from throwUninitialized or
                    // else from throw null.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The footer is hidden and the stored selection cleared in the same click, so
                // neither is left behind without the other.
                formScreenHolder.footerLayout.setVisibility(View.GONE);
                formFragment.selection = null;
                break;
            }
            case 26: {
                final DoubtsFragment doubtsFragment = (DoubtsFragment)target;
                // Hides the attempt view and shows the container view; binding is read and
                // null-checked again before each of the two changes.
                final LiveDoubtsBinding liveDoubtsBinding = doubtsFragment.binding;
                if (liveDoubtsBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((RelativeLayout)liveDoubtsBinding.attemptText).setVisibility(View.GONE);
                final LiveDoubtsBinding liveDoubtsBinding2 = doubtsFragment.binding;
                if (liveDoubtsBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout)liveDoubtsBinding2.containerView).setVisibility(View.VISIBLE);
                break;
            }
            case 25: {
                final CompletePurchasedCourseFragment completePurchasedCourseFragment = (CompletePurchasedCourseFragment)target;
                // The new RequestFormFragment gets the current courseId under the key courseid,
                // and the transaction replaces whatever sits in the content container.
                final Fragment fragment = new RequestFormFragment();
                final Bundle arguments = new Bundle();
                arguments.putString("courseid", completePurchasedCourseFragment.courseId);
                // Arguments are attached before the transaction commits; the replace, tagged
                // RequestFormFragment, goes on the back stack, so Back reverses it and shows the
                // earlier fragment again.
                fragment.setArguments(arguments);
                ((FragmentActivity) completePurchasedCourseFragment.hostActivity).getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "RequestFormFragment").addToBackStack("RequestFormFragment").commit();
                break;
            }
            case 24: {
                final PincodeFragment pincodeFragment = (PincodeFragment)target;
                // Only a trimmed input of exactly six characters goes to verifyPincode, with the
                // fragment as second argument. For example, " 110001 " trims to six characters and
                // is verified, while "11000" or "1100011" shows the snackbar instead.
                if (pincodeFragment.binding.pincodeInput.getText().toString().trim().length() == 6) {
                    pincodeFragment.pincodeViewModel.verifyPincode(pincodeFragment.binding.pincodeInput.getText().toString().trim(), pincodeFragment);
                    break;
                }
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(pincodeFragment.binding.rootLayout, "Enter Valid Pincode", 0).show();
                break;
            }
            case 23: {
                final LiveVideoDialog liveVideoDialog = (LiveVideoDialog)target;
                liveVideoDialog.dialog.dismiss();
                break;
            }
            case 22: {
                final TestSeriesAdapter3.TestSeriesViewHolder testSeriesViewHolder = (TestSeriesAdapter3.TestSeriesViewHolder)target;
                // callOnClick runs the root layout's own click listener directly, without the
                // click sound and accessibility event that performClick adds.
                testSeriesViewHolder.binding.rootLayout.callOnClick();
                break;
            }
            case 21: {
                final ChatAdapter chatAdapter = (ChatAdapter)target;
                chatAdapter.getRoot().callOnClick();
                break;
            }
            case 20: {
                final CourseCardBinding courseCardBinding = (CourseCardBinding)target;
                courseCardBinding.courseButton.callOnClick();
                break;
            }
            case 19: {
                final ModalHolder.ModalItemHolder modalItemHolder = (ModalHolder.ModalItemHolder)target;
                // performClick runs layer's click listener and also plays the click sound and
                // sends the accessibility event.
                modalItemHolder.layer.performClick();
                break;
            }
            case 18: {
                final ModalHolder modalHolder = (ModalHolder)target;
                modalHolder.dialog.dismiss();
                break;
            }
            case 17: {
                final RecommendedVideoAdapter.VideoHolder itemViewHolder = (RecommendedVideoAdapter.VideoHolder)target;
                // The adapter comes from getBindingAdapter and is cast; no item is passed when the
                // callback is null or the holder's position is -1.
                final RecommendedVideoAdapter adapter = (RecommendedVideoAdapter) itemViewHolder.getBindingAdapter();
                final ExamSpecialListener callback = adapter.callback;
                if (callback != null && itemViewHolder.getAdapterPosition() != -1) {
                    callback.onExamSpecialClick(adapter.items.get(itemViewHolder.getAdapterPosition()));
                }
                break;
            }
            case 16: {
                final ContentViewHolder contentViewHolder = (ContentViewHolder)target;
                final LinearLayout fourthView = (LinearLayout)contentViewHolder.fourthView;
                fourthView.callOnClick();
                break;
            }
            case 15: {
                final ConfirmDialog confirmDialog = (ConfirmDialog)target;
                confirmDialog.dialog.dismiss();
                break;
            }
            case 14: {
                final AdapterLinker adapterLinker = (AdapterLinker)target;
                // Forwards the click to the root view's own listener.
                final View root = adapterLinker.getRoot();
                root.performClick();
                break;
            }
            case 13: {
                final CardItemHolder cardItemHolder = (CardItemHolder)target;
                // Forwards the click to the card view's own listener.
                final View card = cardItemHolder.getCard();
                card.performClick();
                break;
            }
            case 12: {
                final CardItemHolder cardItemHolder2 = (CardItemHolder)target;
                // Forwards the click to the card view's own listener.
                final View card2 = cardItemHolder2.getCard();
                card2.performClick();
                break;
            }
            case 11: {
                final ProviderFactory providerFactory = (ProviderFactory)target;
                // Action 11 forwards to the card root, while action 8 on the same type forwards to
                // the linear root.
                final View cardRoot = providerFactory.getCardRoot();
                cardRoot.performClick();
                break;
            }
            case 10: {
                final TestNavBinding testNavBinding = (TestNavBinding)target;
                final View cardView = testNavBinding.getCardView();
                cardView.performClick();
                break;
            }
            case 9: {
                final ListItemHolder listItemHolder = (ListItemHolder)target;
                final View cardView2 = listItemHolder.getCardView();
                cardView2.performClick();
                break;
            }
            case 8: {
                final ProviderFactory providerFactory2 = (ProviderFactory)target;
                final View linearRoot = providerFactory2.getLinearRoot();
                linearRoot.performClick();
                break;
            }
            case 1: {
                final VideoDoubtPlayerActivity videoDoubtPlayerActivity = (VideoDoubtPlayerActivity)target;
                // -1: unspecified orientation, 6: sensor landscape
                videoDoubtPlayerActivity.setRequestedOrientation(videoDoubtPlayerActivity.isFullScreen ? -1 : 6);
                // The flag flips after the request. A click while not full screen asks for
                // landscape and leaves isFullScreen true. The next click asks for the unspecified
                // orientation and sets the flag back to false.
                videoDoubtPlayerActivity.isFullScreen ^= true;
                break;
            }
            case 0: {
                final UploadImageActivity uploadImageActivity = (UploadImageActivity)target;
                // Hides the right pane and shows the first pane, with binding read and
                // null-checked before each change.
                final ItemHolderBinding itemHolderBinding = uploadImageActivity.binding;
                if (itemHolderBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((RelativeLayout)itemHolderBinding.rightPane).setVisibility(View.GONE);
                final ItemHolderBinding itemHolderBinding2 = uploadImageActivity.binding;
                if (itemHolderBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout)itemHolderBinding2.firstPane).setVisibility(View.VISIBLE);
                break;
            }
            case 28: {
                final HomeFragment4 homeFragment4 = (HomeFragment4)target;
                // Only en and hi are swapped; any other stored language, or null, is left as it
                // is, yet the activity is still restarted below.
                if ("en".equals(homeFragment4.settingViewModel.getLanguage())) {
                    homeFragment4.settingViewModel.setLanguage("hi");
                }
                else if ("hi".equals(homeFragment4.settingViewModel.getLanguage())) {
                    homeFragment4.settingViewModel.setLanguage("en");
                }
                // The intent is read before finish so that the same intent can start the activity
                // again and rebuild the screen after the language change. It is read through
                // homeFragment4.activity, while finish and startActivity go through getActivity().
                final Intent intent = ((Activity)homeFragment4.activity).getIntent();
                homeFragment4.getActivity().finish();
                homeFragment4.getActivity().startActivity(intent);
                break;
            }
            default: {
                // Reached by 6 and by every code below 0 or above 28; the target must be a
                // FolderAllCoursesFragment, whose payments dialog then shows its coupon entry
                // area.
                final FolderAllCoursesFragment folderAllCoursesFragment = (FolderAllCoursesFragment)target;
                final PaymentsDialogBinding paymentsDialogBinding = folderAllCoursesFragment.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    NullChecks.throwUninitialized("paymentsBinding");
                    throw null;
                }
                paymentsDialogBinding.couponLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
