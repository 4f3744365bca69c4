/*
 * Routes clicks from many unrelated screens, list rows, dialogs and bindings through one
 * View.OnClickListener. The constructor stores a target object and an int, and onClick switches on
 * that int, casting the target to the one type that branch needs. Most branches forward the click
 * to another view, dismiss a dialog, toast, or open an activity or fragment. A few do real work:
 * checking a testimonial, building share text, uploading a picked audio file, and a long
 * address-form check that fills a book-order model and starts a payment flow chosen by the host
 * screen's name. Any type value without its own case falls to the default branch, which treats the
 * target as a TestPdfFragment, and every throwable is rethrown unchecked.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseChatRoomsActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TestimonialActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestimonialViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.jee.one.R;

import java.io.InputStream;
import java.util.ArrayList;

import app.adapter.CaItemAdapter;
import app.adapter.CardItemAdapter;
import app.adapter.ComboAdapter;
import app.adapter.ArticleListAdapterAlt;
import app.adapter.CourseListAdapter;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.OptionsDialog;
import app.adapter.ProgressDialogHolder;
import app.adapter.QuizQuestionAdapter;
import app.adapter.ConfirmDialog;
import app.adapter.RecommendedVideoAdapter;
import app.adapter.ExamSpecialListener;
import app.adapter.UpcomingLiveAdapter;
import app.adapter.TestSectionAdapter2;
import app.binding.BookItemBinding;
import app.binding.HeaderItemBinding;
import app.binding.PaymentsBinding;
import app.binding.VariantItemBinding;
import app.binding.ElementTestPdfBinding;
import app.binding.NotificationItemBinding;
import app.common.Checks;
import app.home.BookAddressFragment;
import app.home.CaFragment;
import app.home.CompletePurchasedCourseFragment;
import app.home.ContentFragment;
import app.home.DoubtAudioFragment;
import app.home.FolderAllCoursesFragment;
import app.home.FullSolutionFragment;
import app.home.RecordedVideosFragment;
import app.home.TestPdfFragment;
import app.home.WebViewFactory;
import app.logging.Logger2;
import app.network.NetworkUtils;
import app.payment.InterestedPaymentHelper;
import app.payment.PaymentHelper;
import app.binding.CoursePricingPlanItemBinding;
import app.rating.ChatAdapter;
import app.ref.ValueRef;
import app.strings.Strings;
import app.text.TextSearch;
import app.util.AppUtils;
import app.view.callback.PlaybackView;

/**
 * Shared click listener; {@code type} selects which target's click handling runs.
 */
public final class ClickDispatcher5 implements View.OnClickListener 
{
	/**
	 * Stores the pair without checking it. A target whose class does not match what the chosen
	 * branch casts to only fails on the first click, as a ClassCastException.
	 */
	public ClickDispatcher5(Object obj, int type) {
		this.type = type;
		target = obj;
	}

	/**
	 * Each case works only on target and ends with return, break from the inner string switch, or
	 * a throw. No state is kept between clicks except what the branches write into the target's
	 * own fields.
	 */
	public final void onClick(View view)
	{
		// The whole switch is wrapped so that checked exceptions, such as the
		// FileNotFoundException that openInputStream in case 25 declares, can leave a method whose
		// signature cannot declare them.
		try {
			switch (type)
			{
				case 0:
				{
					// The testimonial branch reads the rating bar and review box, checks both, and
					// posts them through the activity's view model.
					TestimonialActivity activity = (TestimonialActivity) target;
					Checks.checkNotNullParameter(activity, "this$0");
					// The user id is read before any check, but it is only required to be non-null
					// on the path that actually posts.
					String userId = activity.loginManager.getUserId();
					BookItemBinding bookItemBinding = activity.binding;
					if (bookItemBinding == null) 
					{
						// Reports the unset binding property. The throw null after it ends the
						// branch for the compiler; if the report ever returned, throw null would
						// itself raise a NullPointerException.
						Checks.throwUninitializedProperty("binding");
						throw null;
					}
					// The cast truncates the float rating. 3.5 stars becomes 3, and a half star
					// (0.5) becomes 0, which then gets the "enter a rating" prompt below.
					int rating = (int) ((RatingBar) bookItemBinding.ratingBar).getRating();
					// The binding field is read and checked a second time rather than reusing the
					// first local. Both reads see the same field.
					BookItemBinding bookItemBinding2 = activity.binding;
					if (bookItemBinding2 == null)
					{
						Checks.throwUninitializedProperty("binding");
						throw null;
					}
					// The review text is not trimmed, so a review of only spaces has non-zero
					// length and passes the empty check.
					String review = ((EditText) bookItemBinding2.reviewInput).getText().toString();

					// The review is checked before the rating. With both missing, only the review
					// toast appears, and a second tap then reports the rating.
					if (review.length() == 0)
					{
						Toast.makeText(activity, "Please enter a review", Toast.LENGTH_SHORT).show();
					} else if (rating == 0)
					{
						Toast.makeText(activity, "Please enter a rating", Toast.LENGTH_SHORT).show();
					} else {
						// Logging happens only once both checks pass, just before the view model
						// is fetched.
						Logger2.log("Rating - %s | Review - %s", Integer.valueOf(rating), review);
						TestimonialViewModel testimonialViewModel = activity.testimonialViewModel;
						if (testimonialViewModel == null) 
						{
							Checks.throwUninitializedProperty("testimonialViewModel");
							throw null;
						} 
						// The user id must be non-null here. If the login manager has none,
						// posting stops at this check.
						Checks.checkNotNull(userId);

						testimonialViewModel.postTestimonial(userId,
																					rating, review,
																					activity);
					}
					return;
				}
				case 1:
				{
					VideoDoubtPlayerActivity activity = (VideoDoubtPlayerActivity) target;
					Checks.checkNotNullParameter(activity, "this$0");
					// One ValueRef goes to both the rating-bar listener and the submit listener.
					// That shared instance is the only link between the star change and the submit
					// tap, so a value stored by one is seen by the other.
					ValueRef ratingRef = new ValueRef();
					// A fresh binding and dialog are built on every click, so repeated taps create
					// separate dialogs.
					ChatAdapter ratingBinding = ChatAdapter.inflate(
						activity.getLayoutInflater());
					Dialog ratingDialog = new Dialog(activity);
					ratingDialog.setContentView(ratingBinding.getRoot());
					// Taps outside the dialog do not close it. The dialog ends through the submit
					// listener or the system back action.
					ratingDialog.setCanceledOnTouchOutside(false);
					((RatingBar) ratingBinding.ratingBar).setOnRatingBarChangeListener(
						new RatingChangeDispatcher(ratingRef, 1));
					((Button) ratingBinding.submitButton).setOnClickListener(new DialogClickDispatcher(
						activity,
						ratingRef,
						ratingDialog, 9));

					// The dialog is shown only after both listeners are attached, so no early
					// rating change is lost.
					ratingDialog.show();

					return;
				}

				case 2: 
				{
					// The share branch builds a text message around the video's watch address and
					// hands it to AppUtils.shareText.
					YoutubePlayer2Activity activity = (YoutubePlayer2Activity) target;
					Checks.checkNotNullParameter(activity, "this$0");
					// videoId is checked before title. A missing id is reported first, and no text
					// is built in either failing case.
					String videoId = activity.videoId;
					if (videoId == null)
					{
						Checks.throwUninitializedProperty("videoId");
						throw null;
					}
					// The watch address is the fixed prefix with the raw video id appended. The id
					// is not encoded first.
					String videoUrl = Strings.concat("https://www.youtube.com/watch?v=", videoId);
					// The first resource string takes one format argument. A space and an opening
					// quote follow, so the title appears in quotes.
					StringBuilder builder = new StringBuilder()
						.append(activity.getApplication().getResources().getString(R.string.share_video_l, "Study Hub"))
						.append(" \"");
					String title = activity.title;
					if (title == null)
					{
						Checks.throwUninitializedProperty("title");
						throw null;
					}
					// The finished text reads: left phrase, space, quoted title, space, right
					// phrase, newline, watch label, space, address, newline, download line. For a
					// title T, that is `<left> "T" <right>`, then `<watch> <address>`, then
					// `<download>`.
					AppUtils.shareText(activity,
						builder.append(title).append("\" ")
							.append(activity.getApplication().getResources().getString(R.string.share_video_r))
							.append('\n')
							.append(activity.getApplication().getResources().getString(R.string.share_video_watch))
							.append(' ').append(videoUrl).append('\n')
							.append(activity.getApplication().getResources().getString(R.string.download_the)).toString());
					return;
				}

				case 3:
				{
					// The quiz branch replaces the adapter's container with a full-solution
					// fragment for the tapped question.
					QuizQuestionAdapter.QuestionViewHolder holder = (QuizQuestionAdapter.QuestionViewHolder) target;
					QuizQuestionAdapter adapter = holder.outer;
					Context context = adapter.context;
					int containerId = adapter.containerId;
					// The question is taken at the holder's current binding position. The
					// transaction is added to the back stack under the same tag, so back returns
					// to the list. The adapter's context must be a FragmentActivity for the cast.
					FullSolutionFragment fullSolution = new FullSolutionFragment(
						(QuizQuestionsModel)
							holder.outer.questions.get(holder.getBindingAdapterPosition()));
					((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(containerId, fullSolution, "FullSolutionFragment").addToBackStack("FullSolutionFragment").commit();
					return;
				}

				case 4:
				{
					// Current-affairs row: the row is blocked briefly against repeat taps, then
					// its PDF link is opened in a web view fragment.
					CaItemAdapter.CaViewHolder holder = (CaItemAdapter.CaViewHolder) target;
					// The row layout is disabled at once, so a second quick tap is not handled by
					// its listener while the delayed step is pending.
					holder.studyItemLayout.setEnabled(false);
					// A Handler made without a Looper binds to the calling thread's looper, which
					// is the main thread for clicks. The step receives the holder after 2500 ms.
					new Handler()
						.postDelayed(new app.task.ScreenDelayedStep(
									holder, 24),
							2500L);
					// Nothing opens when no listener is set or when the holder is unbound
					// (NO_POSITION, -1). The layout was still disabled above in both of those
					// cases.
					if (holder.adapter.listener != null
						&& holder.getBindingAdapterPosition() != -1) {
						CaItemAdapter caItemAdapter = holder.adapter;

						CaItemAdapter.CaListener
							listener = caItemAdapter.listener;
						CaModel caModel = caItemAdapter.data.get(holder.getBindingAdapterPosition());
						// The listener must really be a CaFragment whose context is a
						// FragmentActivity. The web view fragment replaces fragment_container and
						// goes onto the back stack.
						Fragment homeFragment = (CaFragment) listener;
						Logger2.log("onViewClick");
						((FragmentActivity) homeFragment.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, WebViewFactory.newInstance(caModel.getPdfLink()), "WebViewFragment").addToBackStack("WebViewFragment").commit();
					}
					return;
				}
				case 5:
				{
					// Forwards the click to the card's own listener. callOnClick runs only the
					// listener, without the click sound or accessibility event that performClick
					// also produces.
					ComboAdapter.ComboHolder holder = (ComboAdapter.ComboHolder) target;
					holder.comboCard.callOnClick();
					return;
				}
				case 6:
				{
					// Same guard pattern as case 4: disable the row, post a 2500 ms step, then
					// pass the item at the bound position to the listener only when both a
					// listener and a valid position exist.
					ArticleListAdapterAlt.ArticleAltViewHolder holder = (ArticleListAdapterAlt.ArticleAltViewHolder) target;
					holder.articleLayout.setEnabled(false);
					new Handler().postDelayed(new app.task.ScreenDelayedStep(
						holder, 25), 2500L);

					if (holder.adapter.listener != null
						&& holder.getBindingAdapterPosition() != -1) {
						ArticleListAdapterAlt adapter = holder.adapter;
						adapter.listener.openCaModel(adapter.items.get(holder.getBindingAdapterPosition()));
					}
					return;
				}

				case 7:
				{
					// Forwards to the live button's listener through callOnClick, so no click
					// sound or accessibility event is sent.
					CourseListAdapter.CourseViewHolder holder = (CourseListAdapter.CourseViewHolder) target;
					holder.liveBinding.liveButton.callOnClick();
					return;
				}

				case 8:
				{
					// Uses performClick, unlike the callOnClick branches, so the click sound and
					// accessibility event are produced as for a real tap.
					FeaturedVideoAdapter.FeaturedVideoViewHolder holder = (FeaturedVideoAdapter.FeaturedVideoViewHolder) target;
					((Button) holder.binding.trailingView).performClick();
					return;
				}

				case 9:
				{
					// Cases 9 to 11 and 14 take a binding as target and forward the tap to one
					// view inside it through callOnClick.
					VariantItemBinding binding = (VariantItemBinding) target;
					Checks.checkNotNullParameter(binding, "$this_apply");
					((TextView) binding.extraView).callOnClick();
					return;
				}

				case 10:
				{
					ElementTestPdfBinding binding = (ElementTestPdfBinding) target;
					Checks.checkNotNullParameter(binding, "$this_apply");
					((LinearLayout) binding.pdfLayout).callOnClick();
					return;
				}

				case 11:
				{
					NotificationItemBinding binding = (NotificationItemBinding) target;
					Checks.checkNotNullParameter(binding, "$this_apply");
					((TextView) binding.titleText).callOnClick();
					return;
				}

				case 12:
				{
					// Opens the preference-category screen from the binding root's context. No
					// extras are added.
					CoursePricingPlanItemBinding binding = (CoursePricingPlanItemBinding) target;
					Checks.checkNotNullParameter(binding, "$this_apply");
					binding.getRoot().getContext().startActivity(
						new Intent(
							binding.getRoot().getContext(),
							PreferenceCategoryActivity.class));
					return;
				}
				case 13:
				{
					// The upcoming-live adapter only informs the user that the video is not live
					// yet; nothing else changes.
					Context context = ((UpcomingLiveAdapter) target).context;
					Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now),
						Toast.LENGTH_SHORT).show();
					return;
				}
				case 14:
				{
					HeaderItemBinding binding = (HeaderItemBinding) target;
					Checks.checkNotNullParameter(binding, "$this_apply");
					binding.getActionView().callOnClick();
					return;
				}
				// Cases 15, 17 and 20 only dismiss the dialog held by their target.
				case 15:
					((ProgressDialogHolder) target).dialog.dismiss();
					return;
				case 16:
				{
					// Same message as case 13, but the context is reached through the view
					// holder's enclosing adapter.
					Context context = ((ProgressDialogHolder.LiveViewHolder) target).outer.context;
					Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now),
						Toast.LENGTH_SHORT).show();
					return;
				}
				case 17:
				{
					ConfirmDialog confirmDialog = (ConfirmDialog) target;
					Checks.checkNotNullParameter(confirmDialog, "this$0");
					confirmDialog.dialog.dismiss();
					return;
				}
				case 18:
				{
					// The adapter comes from getBindingAdapter, which is the adapter that bound
					// this holder, and is cast to RecommendedVideoAdapter.
					RecommendedVideoAdapter.VideoHolder holder = (RecommendedVideoAdapter.VideoHolder) target;
					RecommendedVideoAdapter adapter = (RecommendedVideoAdapter) holder.getBindingAdapter();
					ExamSpecialListener examSpecialListener = adapter.callback;
					// A missing callback or an unbound holder (position -1) makes the tap a no-op.
					if (examSpecialListener != null
						&& holder.getBindingAdapterPosition() != -1) {
						examSpecialListener
							.onItemClick(adapter.items.get(
								holder.getBindingAdapterPosition()));
					}
					return;
				}
				// performClick on the card sends the tap through the card's listener with the
				// usual click feedback.
				case 19:
					((CardView) ((CardItemAdapter.CardViewHolder) target).binding.cardView).performClick();
					return;
				case 20:
					((OptionsDialog) target).dialog.dismiss();
					return;
				case 21:
				{
					// The expandable test section toggles between shown and hidden and swaps the
					// arrow icon to match.
					TestSectionAdapter2.TestSectionHolder holder = (TestSectionAdapter2.TestSectionHolder) target;
					// 8 is View.GONE and 0 is View.VISIBLE. A section that is INVISIBLE (4) takes
					// the else branch and becomes GONE, not shown.
					if (holder.sectionContent.getVisibility()
						== 8) {
						holder.sectionContent.setVisibility(
							0);
						TextView textView = holder.sectionTitle;
						// Only the end (right) drawable is set; passing 0 for the other three
						// clears them.
						textView.setCompoundDrawablesWithIntrinsicBounds(
							0, 0,
							R.drawable.ic_arrow_drop_up, 0);
					} else {
						holder.sectionContent.setVisibility(
							8);
						TextView textView2 = holder.sectionTitle;
						textView2.setCompoundDrawablesWithIntrinsicBounds(
							0, 0,
							R.drawable.ic_arrow_drop_down, 0);
					}

					return;
				}
				case 22: {
					// Address form submit. The checks run in a fixed order (pincode verified,
					// network, name, care-of, phone, alternate phone, address, post office, email,
					// city, landmark, state), and the first failure shows its own message and
					// stops.
					BookAddressFragment addressFragment = (BookAddressFragment) target;
					// The pincode flag is checked before anything is read, so an unverified
					// pincode only gets a toast and leaves the fragment's fields unchanged.
					if (addressFragment.pincodeVerified) {
						// All form fields are trimmed and copied into the fragment's fields before
						// the network check. They are updated even when a later check fails.
						addressFragment.phone = addressFragment.binding.phoneInput.getText().toString().trim();
						addressFragment.phone2 = addressFragment.binding.altPhoneInput.getText().toString().trim();
						addressFragment.careOf = addressFragment.binding.careOfInput.getText().toString().trim();
						addressFragment.post = addressFragment.binding.postInput.getText().toString().trim();
						addressFragment.pinCode = addressFragment.binding.pinCodeInput.getText().toString().trim();
						addressFragment.address = addressFragment.binding.addressInput.getText().toString().trim();
						addressFragment.city = addressFragment.binding.cityInput.getText().toString().trim();
						addressFragment.landmark = addressFragment.binding.landmarkInput.getText().toString().trim();
						addressFragment.name = addressFragment.binding.nameInput.getText().toString().trim();
						// The connection check comes before any field check, so an offline tap
						// reports no connection even if the form is also incomplete.
						if (NetworkUtils.isConnected(
								addressFragment.activityContext)) {
							// equalsIgnoreCase("") is true only for an empty string. Since the
							// values were trimmed, a name of only spaces counts as empty.
							if (!addressFragment.name.equalsIgnoreCase(
									"")) {
								if (!addressFragment.careOf.equalsIgnoreCase(
										"")) {
									// Length is counted after trimming and includes any inner
									// characters. "12345" (5) fails, while "98765 4321" (10,
									// counting the space) passes.
									if (addressFragment.phone.length() >= 10) {
										// Either condition stops here: an empty alternate number,
										// or one shorter than 10 characters. Only a valid
										// alternate number passes on to the address check.
										if (addressFragment.phone2.length() < 10
											|| AppUtils.isNullOrEmpty(addressFragment.phone2)) {
											// A Snackbar duration of 0 is Snackbar.LENGTH_LONG;
											// every message in this chain uses it.
											Snackbar.make(
												addressFragment.binding.root,
												addressFragment.getResources().getString(
													R.string.please_enter_your_alternate_phone_number_validation),
												0)
												.show();
										} else if (!addressFragment.address.equalsIgnoreCase(
												"")) {
											if (!addressFragment.post.equalsIgnoreCase(
													"")) {
												// The email comes from the login manager, not from
												// the form, so a bad stored email blocks the order
												// with the email message. getEmail must not return
												// null here, because trim is called on it.
												String email = addressFragment.loginManager.getEmail()
													.trim();
												Checks.checkNotNullParameter(email, "s");
												if (!AppUtils.isNullOrEmpty(email) &&
													AppUtils.isValidEmail(email)) {
													if (!addressFragment.city.equalsIgnoreCase(
															"")) {
														if (!addressFragment.landmark.equalsIgnoreCase(
																"")) {
															// The state is not read from the form in this
															// branch. The exact, case-sensitive value "State"
															// counts as no state chosen.
															if (addressFragment.state.equals(
																	"State")) {
																Snackbar.make(
																	addressFragment.binding.root,
																	addressFragment.getResources().getString(
																		R.string.please_select_state),
																	0)
																	.show();

															} else {
																// Only reached when every check passed. The form
																// values are copied into the shared book-user model.
																addressFragment.bookUserModel.setAddress(
																	addressFragment.address);
																addressFragment.bookUserModel.setLandmark(
																	addressFragment.landmark);
																addressFragment.bookUserModel.setPhone(
																	addressFragment.phone);
																addressFragment.bookUserModel.setPhone2(
																	addressFragment.phone2);
																addressFragment.bookUserModel.setCareOf(
																	addressFragment.careOf);
																addressFragment.bookUserModel.setPost(
																	addressFragment.post);
																addressFragment.bookUserModel.setCity(
																	addressFragment.city);
																// Colour and size are cleared and the quantity is
																// fixed at "1" for a book order.
																addressFragment.bookUserModel.setColor(
																	"");
																addressFragment.bookUserModel.setSize(
																	"");
																addressFragment.bookUserModel.setState(
																	addressFragment.state);
																addressFragment.bookUserModel.setQuantity(
																	"1");
																// The user id and email are read again from the
																// login manager. The email stored here is the
																// untrimmed value from a fresh call, not the trimmed
																// copy checked above.
																addressFragment.bookUserModel.setUserId(
																	addressFragment.loginManager.getUserId());
																addressFragment.bookUserModel.setPinCode(
																	addressFragment.pinCode);
																addressFragment.bookUserModel.setEmail(
																	addressFragment.loginManager.getEmail());
																Logger2.log(
																	"Model: %s",
																	addressFragment.bookUserModel.toString());
																// The filled model is handed to the course view
																// model before any payment path starts, so every
																// path below can read it there.
																addressFragment.courseViewModel.setSelectedBookUserModel(
																	addressFragment.bookUserModel);
																// The "activity" argument names the host screen and
																// picks the payment path. It must be present: both
																// contains() and the string switch below throw
																// NullPointerException on null.
																String activity = addressFragment.args.getString(
																	"activity");
																Logger2.log(
																	"Activity: %s",
																	activity);
																// The course is read from the arguments once. The
																// interested-payment path and several switch cases
																// require it to be non-null.
																CourseModel course = (CourseModel) addressFragment.args.getSerializable(
																	"courseModel");
																// When interested payment is on, the address is
																// submitted through InterestedPaymentHelper, and the
																// per-screen switch is skipped entirely.
																if (Checks.isInterestedPaymentEnabled()) {
																	InterestedPaymentHelper interestedPaymentHelper = new InterestedPaymentHelper(
																		addressFragment.getContext());
																	InterestedPaymentModel interestedPaymentModel = new InterestedPaymentModel();
																	interestedPaymentModel.setItemName(
																		course.getCourseName());
																	interestedPaymentModel.setItemId(
																		course.getId());
																	// The item type is the FolderCourse key when the
																	// screen name contains "Folder" (for example
																	// "FolderNewCourseDetailActivity"); for any other
																	// name it is the Course key.
																	interestedPaymentModel.setItemType(
																		String.valueOf(
																			(activity.contains(
																				"Folder")
																				? PurchaseType.FolderCourse
																				: PurchaseType.Course).getKey()));
																	interestedPaymentModel.setAmount(
																		AppUtils.getCoursePrice(
																			course));
																	interestedPaymentModel.setBookSelected(
																		"1");
																	interestedPaymentModel.setAddressPresent(
																		"1");
																	interestedPaymentModel.setAddress(
																		addressFragment.bookUserModel.getAddress());
																	interestedPaymentModel.setLandmark(
																		addressFragment.bookUserModel.getLandmark());
																	interestedPaymentModel.setPhoneNumber2(
																		addressFragment.bookUserModel.getPhone2());
																	interestedPaymentModel.setCareOf(
																		addressFragment.bookUserModel.getCareOf());
																	interestedPaymentModel.setCity(
																		addressFragment.bookUserModel.getCity());
																	interestedPaymentModel.setState(
																		addressFragment.bookUserModel.getState());
																	interestedPaymentModel.setQuantity(
																		"1");
																	interestedPaymentModel.setPincode(
																		addressFragment.bookUserModel.getPinCode());
																	interestedPaymentModel.setPostOffice(
																		addressFragment.bookUserModel.getPost());
																	// In this path the address fragment is not removed
																	// and no payment sheet is shown; submit is the last
																	// step.
																	interestedPaymentHelper.submit(
																		interestedPaymentModel);
																} else {
																	// A string switch matches exact, case-sensitive
																	// names. Any name not listed, including a
																	// differently cased one, runs the default
																	// slider-screen branch.
																	switch (activity) {
																		// The two folder-detail cases read the course from
																		// the arguments again and pass it to the host's
																		// openBookPurchase. The host activity must be of the
																		// named class.
																		case "FolderCourseDetailActivity":
																		{
																			((FolderCourseDetailActivity) addressFragment
																				.requireActivity())
																				.openBookPurchase((CourseModel) addressFragment.args.getSerializable(
																					"courseModel"));
																			break;
																		}

																		case "FolderNewCourseDetailActivity":
																		{
																			((FolderNewCourseDetailActivity) addressFragment
																				.requireActivity())
																				.openBookPurchase((CourseModel) addressFragment.args.getSerializable(
																					"courseModel"));
																			break;
																		}

																		case "BookOrderDetailActivity":
																		{
																			// The book-order host builds a custom order, then
																			// either opens the payment form or fills and shows
																			// its own payment bottom sheet.
																			BookOrderDetailActivity bookOrderActivity = (BookOrderDetailActivity) addressFragment
																				.requireActivity();
																			CourseModel course2 = (CourseModel) addressFragment.args.getSerializable(
																				"courseModel");
																			Checks.checkNotNullParameter(course2,
																				"courseModel");
																			String id = course2.getId();
																			Checks.checkNotNullExpressionValue(id, "getId(...)");
																			// The course id must be a decimal integer string;
																			// anything else throws NumberFormatException, which
																			// is rethrown by onClick.
																			int parseInt1 = Integer.parseInt(
																				id);
																			int key = PurchaseType.FolderCourse.getKey();
																			String price = course2.getPrice();
																			Checks.checkNotNullExpressionValue(price,
																				"getPrice(...)");
																			String courseName = course2.getCourseName();
																			Checks.checkNotNullExpressionValue(courseName,
																				"getCourseName(...)");
																			// The order is typed with the FolderCourse key
																			// regardless of the course, with the course's raw
																			// price string and name.
																			CustomOrderModel customOrderModel = new CustomOrderModel(
																				parseInt1,
																				"0", key, price,
																				"0", "1",
																				courseName);

																			// The order model is stored before the branch, so
																			// both the form path and the sheet path can read it.
																			bookOrderActivity.customPaymentViewModel.setCurrentOrderModel(
																				customOrderModel);
																			// With custom payment on, only the payment details
																			// are stored and the form activity opens. The break
																			// skips the bottom sheet below.
																			if (Checks.isCustomPaymentEnabled()) {
																				CustomPaymentViewModel customPaymentViewModel = bookOrderActivity.customPaymentViewModel;
																				String priceKicker = course2.getPriceKicker();
																				String priceWithoutGst = course2.getPriceWithoutGst();
																				String courseThumbnail = course2.getCourseThumbnail();
																				Checks.checkNotNullExpressionValue(courseThumbnail,
																					"getCourseThumbnail(...)");
																				PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(
																					priceKicker, priceWithoutGst,
																					courseThumbnail);
																				customPaymentViewModel.setPaymentDetailsModel(
																					paymentDetailsModel);
																				Intent intent = new Intent(
																					bookOrderActivity,
																					PaymentFormActivity.class);
																				bookOrderActivity.startActivity(
																					intent);
																				break;
																			}
																			// The discount is reset and a new payments binding
																			// is inflated on every tap, so old coupon state and
																			// old listeners are not carried over.
																			bookOrderActivity.paymentViewModel.resetDiscountModel();
																			bookOrderActivity.paymentsBinding = PaymentsBinding
																				.inflate(bookOrderActivity
																					.getLayoutInflater());

																			BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
																				bookOrderActivity);
																			PaymentsBinding paymentsBinding = bookOrderActivity.paymentsBinding;
																			// The field is re-read and re-checked before each
																			// use. All of these checks pass once the inflate
																			// above has stored a binding.
																			if (paymentsBinding == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			bottomSheetDialog.setContentView(
																				(NestedScrollView) paymentsBinding.root);
																			bottomSheetDialog.setCanceledOnTouchOutside(
																				true);
																			PaymentsBinding paymentsBinding2 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding2 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			View emiButton = paymentsBinding2.emiButton;
																			String price1 = course2.getPrice();
																			Checks.checkNotNullExpressionValue(price1, "getPrice(...)");
																			// The EMI button shows only when the price text
																			// contains "EMI - ". Any other price leaves it GONE.
																			emiButton.setVisibility(
																				TextSearch.find(price1, "EMI - ", false)
																					? 0
																					: 8);

																			// The pay button is made visible here, but the later
																			// isPayButtonHidden check sets its final visibility.
																			PaymentsBinding paymentsBinding3 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding3 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			((LinearLayout) paymentsBinding3.payButton).setVisibility(
																				0);
																			PaymentsBinding bookBinding = bookOrderActivity.paymentsBinding;
																			if (bookBinding == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			String priceKicker = course2.getPriceKicker();
																			String priceWithoutGst = course2.getPriceWithoutGst();
																			String courseThumbnail = course2.getCourseThumbnail();
																			Checks.checkNotNullExpressionValue(courseThumbnail,
																				"getCourseThumbnail(...)");
																			PaymentDetailsModel paymentDetailsModel2 = new PaymentDetailsModel(
																				priceKicker,
																				priceWithoutGst,
																				courseThumbnail);
																			String courseName1 = course2.getCourseName();
																			String price2 = course2.getPrice();
																			Checks.checkNotNullExpressionValue(price2, "getPrice(...)");

																			// price2 must parse as a double. For example, "499"
																			// gives 499.0 and "499.50" gives 499.5; non-numeric
																			// text throws and is rethrown.
																			AppUtils.bindPaymentDetails(
																				bookBinding,
																				paymentDetailsModel2,
																				courseName1,
																				Double.parseDouble(
																					price2));

																			// A discount already chosen on the discount screen
																			// is requested again for this order, using its
																			// coupon code and the order's item type and id as
																			// strings.
																			if (bookOrderActivity.discountViewModel.getSelectedDiscountModel() != null) {
																				FeaturedDiscountDataModel selectedDiscountModel = bookOrderActivity.discountViewModel.getSelectedDiscountModel();
																				DiscountModel
																					createModel = new DiscountModel(
																						selectedDiscountModel);

																				bookOrderActivity.paymentViewModel.discount
																					(bookOrderActivity,
																						new DiscountRequestModel
																							(createModel.getCouponCode(),
																							"",
																							String.valueOf
																								(customOrderModel.getItemType()),
																							String.valueOf
																								(customOrderModel.getItemId())));
																			}

																			// Listeners are wired on the fresh binding after it
																			// is bound, so they act on the same sheet that is
																			// shown below.
																			bottomSheetDialog.setOnDismissListener(
																				new DismissDispatcher(bookOrderActivity, 0));

																			PaymentsBinding paymentsBinding4 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding4 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			((LinearLayout) paymentsBinding4.payButton).setOnClickListener(
																				new ClickDispatcher2
																					(bottomSheetDialog,
																					bookOrderActivity,
																					customOrderModel, 0));

																			PaymentsBinding paymentsBinding5 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding5 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			// 0 is VISIBLE and 8 is GONE: the alternate pay
																			// button shows only when the alternate payment flag
																			// is on.
																			paymentsBinding5.altPayButton.setVisibility
																				(AppUtils.isAltPaymentEnabled() ? 0 : 8);

																			// This call overrides the VISIBLE set earlier, so a
																			// hidden flag hides the pay button even though it
																			// was just shown.
																			PaymentsBinding paymentsBinding6 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding6 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			((LinearLayout) paymentsBinding6.payButton).setVisibility
																				(AppUtils.isPayButtonHidden() ? 8 : 0);

																			PaymentsBinding paymentsBinding7 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding7 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			paymentsBinding7.altPayButton.setOnClickListener(
																				new com.amplifyframework.devmenu.ActionClickListener
																					(bookOrderActivity,
																					bottomSheetDialog,
																					1));

																			PaymentsBinding paymentsBinding8 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding8 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			paymentsBinding8.emiButton.setOnClickListener(
																				new BookItem(bottomSheetDialog,
																					bookOrderActivity,
																					course2,
																					customOrderModel,
																					0));

																			// When discounts are on, the coupon text, input and
																			// applied banner are cleared and the apply-coupon
																			// row is shown. Otherwise only the apply row is
																			// hidden.
																			if (bookOrderActivity.paymentViewModel.isDiscountEnabled()) {
																				PaymentsBinding discountBinding = bookOrderActivity.paymentsBinding;
																				if (discountBinding == null) {
																					Checks.throwUninitializedProperty("paymentsBinding");
																					throw null;
																				}
																				discountBinding.discountText.setText("");
																				PaymentsBinding discountBinding2 = bookOrderActivity.paymentsBinding;
																				if (discountBinding2 == null) {
																					Checks.throwUninitializedProperty("paymentsBinding");
																					throw null;
																				}
																				((EditText) discountBinding2.couponInput).setText("");
																				PaymentsBinding discountBinding3 = bookOrderActivity.paymentsBinding;
																				if (discountBinding3 == null) {
																					Checks.throwUninitializedProperty("paymentsBinding");
																					throw null;
																				}
																				discountBinding3.discountAppliedLayout.setVisibility(View.GONE);
																				PaymentsBinding discountBinding4 = bookOrderActivity.paymentsBinding;
																				if (discountBinding4 == null) {
																					Checks.throwUninitializedProperty("paymentsBinding");
																					throw null;
																				}
																				discountBinding4.applyCouponLayout.setVisibility(View.VISIBLE);
																			} else {
																				PaymentsBinding discountBinding = bookOrderActivity.paymentsBinding;
																				if (discountBinding == null) {
																					Checks.throwUninitializedProperty("paymentsBinding");
																					throw null;
																				}
																				discountBinding.applyCouponLayout.setVisibility(View.GONE);
																			}

																			PaymentsBinding paymentsBinding9 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding9 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			// The apply-coupon listener is attached even when
																			// that row is GONE, so it has no effect until the
																			// row is shown.
																			paymentsBinding9.applyCouponLayout.setOnClickListener(
																				new com.amplifyframework.devmenu.a_2(bookOrderActivity, 3));

																			PaymentsBinding paymentsBinding10 = bookOrderActivity.paymentsBinding;
																			if (paymentsBinding10 == null) {
																				Checks.throwUninitializedProperty("paymentsBinding");
																				throw null;
																			}
																			((LinearLayout) paymentsBinding10.orderButton).setOnClickListener(
																				new com.amplifyframework.devmenu.ActionClickListener
																					(bookOrderActivity, customOrderModel,
																					2));


																			// show is skipped if the sheet is already visible. A
																			// new sheet is built on each tap in any case.
																			if (!bottomSheetDialog.isShowing()) {
																				bottomSheetDialog.show();
																			}

																			break;
																		}

																		case "CourseDetailActivity":
																		{
																			// The course-detail host takes either the custom
																			// form or its own payment sheet. The address
																			// fragment is removed afterwards in both paths.
																			CourseDetailActivity courseDetailActivity = (CourseDetailActivity) addressFragment.requireActivity();
																			int parseInt = Integer.parseInt(course.getId());
																			String courseName = course.getCourseName();
																			// The course price must be a whole-number string.
																			// "499" parses, while "499.00" throws
																			// NumberFormatException.
																			Integer price = Integer.parseInt(
																				AppUtils.getCoursePrice(course));
																			PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(
																				course.getPriceKicker(),
																				course.getPriceWithoutGst(),
																				course.getCourseThumbnail());
																			// The custom order uses item type 1 and the integer
																			// price turned back into a string.
																			if (Checks.isCustomPaymentEnabled()) {
																				courseDetailActivity.customPaymentViewModel.setCurrentOrderModel(
																					new CustomOrderModel(parseInt,
																						"0", 1, String.valueOf
																						(price), String.valueOf(0),
																						String.valueOf(1), courseName));
																				courseDetailActivity.customPaymentViewModel.setPaymentDetailsModel(
																					paymentDetailsModel);
																				Intent intent = new Intent(
																					courseDetailActivity,
																					PaymentFormActivity.class);
																				courseDetailActivity.startActivity(
																					intent);
																			} else {
																				courseDetailActivity.paymentViewModel.resetDiscountModel();
																				// These activity fields (type 1, no book, this id,
																				// quantity 1) are set before the sheet is built, so
																				// the sheet's listeners see this order.
																				courseDetailActivity.itemType = 1;
																				courseDetailActivity.bookSelected = 0;
																				courseDetailActivity.itemId = parseInt;
																				courseDetailActivity.quantity = 1;
																				// A new dialog is built on each tap but uses the
																				// activity's existing payments binding root, so that
																				// binding must already be inflated.
																				courseDetailActivity.paymentDialog = new BottomSheetDialog(
																					courseDetailActivity);
																				courseDetailActivity.paymentDialog.setContentView
																					((NestedScrollView) courseDetailActivity.paymentsBinding.root);
																				courseDetailActivity.paymentDialog.setCanceledOnTouchOutside(
																					true);
																				// The integer price goes back through a string to a
																				// double, for example 499 → "499" → 499.0.
																				AppUtils.bindPaymentDetails(courseDetailActivity.paymentsBinding,
																					paymentDetailsModel, courseName,
																					Double.parseDouble(
																						String.valueOf(price)));

																				if (courseDetailActivity.paymentViewModel.isDiscountEnabled()) {
																					courseDetailActivity.paymentsBinding.discountText.setText("");
																					((EditText) courseDetailActivity.paymentsBinding.couponInput).setText("");
																					courseDetailActivity.paymentsBinding.discountAppliedLayout.setVisibility(View.GONE);
																					courseDetailActivity.paymentsBinding.applyCouponLayout.setVisibility(View.VISIBLE);
																				} else {
																					courseDetailActivity.paymentsBinding.applyCouponLayout.setVisibility(View.GONE);
																				}

																				courseDetailActivity.paymentsBinding.applyCouponLayout.setOnClickListener(
																					new com.amplifyframework.devmenu.a_2(courseDetailActivity, 7));

																				((LinearLayout) courseDetailActivity.paymentsBinding.orderButton).setOnClickListener(
																					new ClickDispatcher(courseDetailActivity, 5));

																				View bookButton = courseDetailActivity.paymentsBinding.emiButton;
																				String installmentAmount = courseDetailActivity.courseModel.getInstallmentAmount(

																				);


																				// The EMI button shows only for a non-empty
																				// installment amount that is neither "-1" nor "0".
																				// "1500" shows it; "-1", "0" or empty hide it.
																				bookButton.setVisibility((!AppUtils.isNullOrEmpty(installmentAmount)  &&
																					!Checks.areEqual(installmentAmount, "-1") &&
																							!Checks.areEqual(installmentAmount, "0")) ? 0 : 8);

																				((LinearLayout) courseDetailActivity.paymentsBinding.payButton).setVisibility(View.VISIBLE);
																				((LinearLayout) courseDetailActivity.paymentsBinding.payButton).setOnClickListener(
																					new UpSellCheckChangeListener(courseDetailActivity, 0, 1, 1));

																				courseDetailActivity.paymentsBinding.emiButton.setOnClickListener(
																					new CourseUpSellOwner(courseDetailActivity, 1, parseInt, 0));

																				if (!courseDetailActivity.paymentDialog.isShowing()) {
																					courseDetailActivity.paymentDialog.show();
																				}
																			}

																			// commitAllowingStateLoss lets the removal run even
																			// after the host has saved its state, instead of
																			// throwing IllegalStateException. The cost is that
																			// the removal can be lost if the state is later
																			// restored.
																			FragmentManager supportFragmentManager = addressFragment.requireActivity()
																				.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction =
																				supportFragmentManager.beginTransaction();
																			fragmentTransaction.remove(addressFragment);
																			fragmentTransaction.commitAllowingStateLoss();
																			break;
																		}

																		case "MainActivity":
																		{
																			// The next cases pass id, item type 1, name, price,
																			// host activity, 0 and 1, and payment details to the
																			// host's startPurchase, then remove the address
																			// fragment the same way.
																			MainActivity mainActivity = (MainActivity) addressFragment
																				.requireActivity();
																			int id2 = Integer.parseInt(course.getId());
																			String courseName2 = course.getCourseName();
																			String price2 = AppUtils.getCoursePrice(course);
																			FragmentActivity fragmentActivity2 = addressFragment
																				.requireActivity();
																			PaymentDetailsModel paymentDetailsModel3 = new PaymentDetailsModel(
																				course.getPriceKicker(),
																				course.getPriceWithoutGst(),
																				course.getCourseThumbnail());
																			mainActivity.startPurchase(id2, 1,
																				courseName2,
																				price2,
																				fragmentActivity2, 0,
																				1,
																				paymentDetailsModel3);
																			FragmentManager supportFragmentManager2 =
																				addressFragment.requireActivity()
																					.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction2 =
																					supportFragmentManager2.beginTransaction();
																			fragmentTransaction2.remove(
																				addressFragment);
																			fragmentTransaction2.commitAllowingStateLoss();
																			break;
																		}

																		case "ExampurStyleCourseActivity":
																		{
																			ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) addressFragment
																				.requireActivity();
																			int id4 = Integer.parseInt(course.getId());
																			String courseName4 = course.getCourseName();
																			// This branch takes the selected plan's price
																			// instead of the general course price.
																			String price4 = AppUtils.getSelectedPlanPrice(course);
																			FragmentActivity fragmentActivity4 = addressFragment
																				.requireActivity();
																			PaymentDetailsModel paymentDetailsModel4 = new PaymentDetailsModel(
																				course.getPriceKicker(),
																				course.getPriceWithoutGst(),
																				course.getCourseThumbnail());
																			exampurStyleCourseActivity.startPurchase(id4, 1,
																				courseName4, price4,
																				fragmentActivity4, 0,
																				1,
																				paymentDetailsModel4);
																			FragmentManager supportFragmentManager2 =
																				addressFragment.requireActivity()
																					.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction2 =
																					supportFragmentManager2.beginTransaction();
																			fragmentTransaction2.remove(addressFragment);
																			fragmentTransaction2.commitAllowingStateLoss();
																			break;
																		}

																		case "FitAppSliderCourseActivity":
																		{
																			FitAppSliderCourseActivity fitCourseActivity = (FitAppSliderCourseActivity) addressFragment
																				.requireActivity();
																			int id5 = Integer.parseInt(course.getId());
																			String courseName5 = course.getCourseName();
																			Integer price5 = Integer.parseInt(
																				AppUtils.getCoursePrice(course));
																			PaymentDetailsModel paymentDetailsModel5 = new PaymentDetailsModel(
																				course.getPriceKicker(),
																				course.getPriceWithoutGst(),
																				course.getCourseThumbnail());
																			// This host takes the price as a parsed Integer and
																			// no activity argument, so a non-integer price
																			// string throws here.
																			fitCourseActivity.startPurchase(id5, 1,
																				courseName5, price5, 0, 1,
																				paymentDetailsModel5);
																			FragmentManager supportFragmentManager3 =
																				addressFragment.requireActivity()
																					.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction3 =
																					supportFragmentManager3.beginTransaction();
																			fragmentTransaction3.remove(addressFragment);
																			fragmentTransaction3.commitAllowingStateLoss();
																			break;
																		}

																		case "CourseActivity":
																		{
																			CourseActivity courseActivity = (CourseActivity) addressFragment
																				.requireActivity();
																			int id6 = Integer.parseInt(course.getId());
																			String courseName6 = course.getCourseName();
																			String price6 = AppUtils.getCoursePrice(course);
																			FragmentActivity fragmentActivity6 = addressFragment
																				.requireActivity();
																			PaymentDetailsModel paymentDetailsModel6 = new PaymentDetailsModel(
																				course.getPriceKicker(),
																				course.getPriceWithoutGst(),
																				course.getCourseThumbnail());
																			courseActivity.startPurchase(id6, 1,
																				courseName6, price6,
																				fragmentActivity6, 0,
																				1,
																				paymentDetailsModel6);
																			FragmentManager supportFragmentManager2 =
																				addressFragment.requireActivity()
																					.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction2 =
																					supportFragmentManager2.beginTransaction();
																			fragmentTransaction2.remove(addressFragment);
																			fragmentTransaction2.commitAllowingStateLoss();
																			break;
																		}

																		case "CategorizedCourseActivity":
																		{
																			CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) addressFragment
																				.requireActivity();
																			int id7 = Integer.parseInt(course.getId());
																			String courseName7 = course.getCourseName();
																			String price7 = AppUtils.getCoursePrice(course);
																			FragmentActivity fragmentActivity7 = addressFragment
																				.requireActivity();
																			PaymentDetailsModel paymentDetailsModel7 = new PaymentDetailsModel(
																				course.getPriceKicker(),
																				course.getPriceWithoutGst(),
																				course.getCourseThumbnail());
																			categorizedCourseActivity.startPurchase(id7,
																				1, courseName7, price7,
																				fragmentActivity7, 0,
																				1,
																				paymentDetailsModel7);
																			FragmentManager supportFragmentManager3 =
																				addressFragment.requireActivity()
																					.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction3 =
																					supportFragmentManager3.beginTransaction();
																			fragmentTransaction3.remove(addressFragment);
																			fragmentTransaction3.commitAllowingStateLoss();
																			break;
																		}

																		// The fallback assumes a SliderCourseActivity host;
																		// any other host class throws ClassCastException
																		// here. It uses the int arguments "id" and
																		// "isBookSelected", and Bundle.getInt gives 0 for a
																		// missing key.
																		default:
																		{
																			((SliderCourseActivity) addressFragment
																				.requireActivity())
																				.showPaymentOptions(addressFragment.args.getInt("id"), 1, 0,
																					addressFragment.args.getInt("isBookSelected"), null);
																			((SliderCourseActivity) addressFragment
																				.requireActivity())
																				.paymentLayout
																				.setVisibility(View.VISIBLE);
																			FragmentActivity sliderActivity = (SliderCourseActivity) addressFragment
																				.requireActivity();
																			FragmentManager supportFragmentManager = sliderActivity
																				.getSupportFragmentManager();
																			androidx.fragment.app.FragmentTransaction fragmentTransaction =
																				supportFragmentManager.beginTransaction();
																			fragmentTransaction.remove(addressFragment);
																			fragmentTransaction.commitAllowingStateLoss();
																			break;
																		}
																	}
																}
															}
														} else {
															// Each else below shows the message for the check at
															// its matching if, from landmark back out to the
															// network check.
															Snackbar.make(addressFragment.binding.root,
																addressFragment.getResources().getString(
																	R.string.invalid_landmark), 0)
																.show();
														}
													} else {
														Snackbar.make(
															addressFragment.binding.root,
															addressFragment.getResources().getString(
																R.string.invalid_city),
															0)
															.show();
													}
												} else {
													Snackbar.make(
														addressFragment.binding.root,
														addressFragment.getResources().getString(
															R.string.please_enter_your_email_id),
														0)
														.show();
												}
											} else {
												Snackbar.make(addressFragment.binding.root,
													addressFragment.getResources().getString(
														R.string.please_enter_your_post),
													0)
													.show();
											}
										} else {
											Snackbar.make(addressFragment.binding.root,
												addressFragment.getResources().getString(
													R.string.please_enter_your_address),
												0)
												.show();
										}
									} else {
										Snackbar.make(addressFragment.binding.root,
											addressFragment.getResources().getString(
												R.string.please_enter_your_phone_number_validation),
											0)
											.show();
									}
								} else {
									Snackbar.make(addressFragment.binding.root,
										addressFragment.getResources().getString(
											R.string.please_enter_your_co),
										0)
										.show();
								}
							} else {
								Snackbar.make(addressFragment.binding.root,
									addressFragment.getResources().getString(
										R.string.enter_your_name),
									0)
									.show();
							}
						} else {
							Snackbar.make(addressFragment.binding.root,
								addressFragment.getResources().getString(
									R.string.no_internet_connection),
								0)
								.show();
						}
					} else {
						// An unverified pincode is reported with a Toast rather than the Snackbar
						// the other checks use.
						Toast.makeText(addressFragment.activityContext, "Verify Pincode Before Proceeding",
							Toast.LENGTH_SHORT).show();
					}
					return;
				}

				case 23:
				{
					// Opens the chat-rooms screen with isFolder set to false.
					CompletePurchasedCourseFragment purchasedFragment = (CompletePurchasedCourseFragment) target;
					Context context = purchasedFragment.requireContext();
					Intent intent = new Intent(context, FolderCourseChatRoomsActivity.class);
					intent.putExtra("isFolder", false);
					purchasedFragment.startActivity(intent);
					return;
				}
				case 24:
				{
					RecordedVideosFragment videosFragment = (RecordedVideosFragment) target;
					Intent intent;
					// A non-folder course opens the slider course screen with its id and a
					// fromCourse flag; a folder course opens the new folder detail screen with
					// only the id.
					if (!videosFragment.folderCourse) {
						Context context = videosFragment.hostContext;
						intent = new Intent(context, SliderCourseActivity.class);
						intent.putExtra("id", videosFragment.courseId);
						intent.putExtra("fromCourse", true);
					} else {
						Context context = videosFragment.hostContext;
						intent = new Intent(context, FolderNewCourseDetailActivity.class);
						intent.putExtra("id", videosFragment.courseId);
					}
					videosFragment.startActivity(intent);
					return;
				}
				case 25:
				{
					DoubtAudioFragment doubtFragment = (DoubtAudioFragment) target;
					Checks.checkNotNullParameter(doubtFragment, "this$0");
					// Without a picked audio URI an error is shown and nothing is uploaded. The
					// view model, fragment and course id are only checked once a URI exists.
					if (doubtFragment.audioUri == null)
					{
						doubtFragment.showError("");
					} else {
						CustomDoubtsViewModel doubtsViewModel = doubtFragment.viewModel;
						if (doubtsViewModel == null) 
						{
							Checks.throwUninitializedProperty("viewModel");
							throw null;
						} 

						DoubtAudioFragment fragment = doubtFragment.fragment;
						if (fragment == null)
						{
							Checks.throwUninitializedProperty("fragment");
							throw null;
						} 

						String courseId = doubtFragment.courseId;
						if (courseId == null) 
						{
							Checks.throwUninitializedProperty("courseId");
							throw null;
						} 

						ContentResolver contentResolver = doubtFragment.requireActivity()
							.getContentResolver();
						Uri audioUri = doubtFragment.audioUri;
						Checks.checkNotNull(audioUri);
						// openInputStream may throw FileNotFoundException, a checked exception
						// carried out by the catch below. The stream is handed on and is not
						// closed in this method.
						InputStream inputStream = contentResolver.openInputStream(audioUri);

						Checks.checkNotNull(inputStream);
						doubtsViewModel.uploadAudio(fragment, courseId, inputStream);
					}
					return;
				}

				case 26:
				{
					// Payment helper clean-up followed by closing the payment dialog.
					FolderAllCoursesFragment coursesFragment = (FolderAllCoursesFragment) target;
					Checks.checkNotNullParameter(coursesFragment, "this$0");
					PaymentHelper playBillingHelper = coursesFragment.paymentHelper;
					// Billing starts before the dialog is dismissed. If the dialog field is unset,
					// clear() has already run when the throw happens.
					if (playBillingHelper != null) {
						playBillingHelper.clear();
						Dialog paymentDialog = coursesFragment.paymentDialog;
						if (paymentDialog != null) {
							paymentDialog.dismiss();
							return;
						}

						Checks.throwUninitializedProperty("paymentDialog");
						throw null;
					}
					// Reached only when the helper is unset; in that case nothing is cleared or
					// dismissed.
					Checks.throwUninitializedProperty("paymentHelper");
					throw null;
				}
				case 27:
				{
					// Only asks the content fragment to reload.
					ContentFragment contentFragment = (ContentFragment) target;
					contentFragment.reload();
					return;
				}

				case 28:
				{
					MarketFragmentFinance marketFragment = (MarketFragmentFinance) target;
					Checks.checkNotNullParameter(marketFragment, "this$0");
					// An unset list is reported as an uninitialised property, and an empty list
					// makes the tap a no-op. The news screen opens only when at least one item
					// exists; the list itself is not put in the intent.
					ArrayList<TrendingNew> arrayList = marketFragment.trendingNewsList;
					if (arrayList != null) {
						if (arrayList.size() > 0) {
							FragmentActivity hostActivity = marketFragment.activity;
							if (hostActivity == null) {
								Checks.throwUninitializedProperty("activity");
								throw null;
							}
							Intent intent = new Intent(hostActivity, TrendingNewsListActivity.class);
							marketFragment.startActivity(intent);
						}
					} else {
						Checks.throwUninitializedProperty("trendingNewsList");
						throw null;
					}
					return;
				}

				default:
				{
					// Any type not matched above, including values over 28 and negatives, lands
					// here and needs a TestPdfFragment target.
					TestPdfFragment pdfFragment = (TestPdfFragment) target;
					Checks.checkNotNullParameter(pdfFragment, "this$0");
					// The sheet is dismissed before the listener and model are checked, so a
					// missing listener or model still leaves the sheet closed.
					Dialog dialog = pdfFragment.getBottomSheetDialog();
					Checks.checkNotNull(dialog);
					dialog.dismiss();
					PlaybackView testSeriesListener = pdfFragment.getPlaybackView();
					if (testSeriesListener == null) 
					{
						Checks.throwUninitializedProperty("testSeriesListener");
						throw null;
					}
					TestSeriesModel testSeriesModel = pdfFragment.seriesModel;
					if (testSeriesModel == null) 
					{
						Checks.throwUninitializedProperty("testSeriesModel");
						throw null;
					}

					String id = testSeriesModel.getId();
					Checks.checkNotNullExpressionValue(id, "getId(...)");
					// The test-series id must be a decimal integer string, or
					// NumberFormatException is rethrown.
					int parseInt = Integer.parseInt(id);
					int key = PurchaseType.TestSeries.getKey();
					TestSeriesModel testSeriesModel2 = pdfFragment.seriesModel;
					if (testSeriesModel2 == null) 
					{
						Checks.throwUninitializedProperty("testSeriesModel");
						throw null;
					}

					String title = testSeriesModel2.getTitle();

					PaymentViewModel paymentViewModel = pdfFragment.paymentViewModel;
					TestSeriesModel testSeriesModel3 = pdfFragment.seriesModel;
					if (testSeriesModel3 == null) 
					{
						Checks.throwUninitializedProperty("testSeriesModel");
						throw null;
					}
					// The listener gets the id, the TestSeries type key, the title and the
					// transaction price worked out by the payment view model from the offer price.
					testSeriesListener.onDownloadProgress(
						parseInt,
						key, title,
						paymentViewModel
							.getTransactionPrice(
								testSeriesModel3
									.getOfferPrice()));
					return;
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns normally. Writing throw before it lets the compiler see
			// the catch block end, while the original throwable, checked or not, reaches the
			// caller unchanged.
			throw sneakyThrow(thrown);
		}
	}	

	// Rethrows any throwable (including checked ones) without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original object is thrown as it is. At the
		// call site T is inferred as RuntimeException, so no throws clause is needed there.
		throw (T) thrown;
	}

	/**
	 * Picks the branch in onClick: 0 to 28 have their own cases, and any other value runs the
	 * default.
	 */
	public final int type;
	/**
	 * The object each branch casts and acts on. Its class must match the branch chosen by type.
	 */
	public final Object target;
}
