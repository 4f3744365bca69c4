/*
 * Routes a click from any of many screens, adapters and dialogs through one View.OnClickListener:
 * the constructor stores a target object and an integer kind, and onClick switches on kind, casts
 * target to the type that branch expects and acts on it. Branches start downloads, share text,
 * open other activities, ask for storage permission, launch an image picker, toggle or dismiss
 * views, or forward the click to another view. No state is shared between branches; each reads
 * only fields of its own target. Any kind outside 0 to 28 falls to the default branch, which
 * treats target as a CheckoutFragment.
 */
package app.listeners;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SliderCourseHolder;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.NewDownloadModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jee.one.R;

import app.adapter.ArticleListAdapterAlt;
import app.adapter.CaItemAdapter;
import app.adapter.CardAdapter;
import app.adapter.CheckAdapter;
import app.adapter.CollapsibleAdapter;
import app.adapter.CourseListAdapter;
import app.adapter.ConfirmDialog;
import app.adapter.ExamSpecialListener;
import app.adapter.SimpleListAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoDialog;
import app.adapter.ProgressDialogHolder;
import app.adapter.SpecialLiveAdapter;
import app.binding.PdfViewerBinding;
import app.binding.ProviderFactory;
import app.binding.VariantItemBinding;
import app.compat.ContextCompatHelper;
import app.home.CheckoutFragment;
import app.home.DoubtsFragment;
import app.logging.Logger2;
import app.permissions.PermissionHelper;
import app.runtime.RuntimeChecks;
import app.util.AppUtils;

import java.util.Objects;

/**
 * One instance serves one view; the pair (target, kind) fixed at construction decides everything
 * onClick does.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Must be an instance of the type cast to in the branch chosen by kind, otherwise onClick
     * fails with a ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch branch; for example kind 24 toggles a collapsible details layout, and any
     * value not matched, such as 99, reaches the default checkout branch.
     */
    public final int kind;

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                // The download button path: it hides the FAB, builds a NewDownloadModel and hands
                // off to DownloadsActivity.
                var that = (PdfWebViewActivity) target;

                // The flag is cleared and the FAB hidden before any permission check, so on the
                // request-permission path the button stays hidden too.
                that.isDownloadVisible = false;
                final String url = that.pdfUrl;
                final var fileName = that.fileName;

                ((FloatingActionButton) that.binding.downloadFab).setVisibility(View.GONE);
                // From API 33 on, no READ_EXTERNAL_STORAGE check is made, since that permission no
                // longer covers this access on those releases.
                if (Build.VERSION.SDK_INT >= 33) {
                    NewDownloadModel model;
                    try {
                        // Any exception here, such as a null selected course, drops to the catch,
                        // which builds the same model with plain "pdf" type, an empty course id
                        // and a label from getCourseLabel(null).
                        var courseModel = that.courseViewModel.getSelectedCourseModel();
                        // The type is "pdf-1" only when getFolderWiseCourse() is exactly "1"; any
                        // other value, including null, gives "pdf".
                        model = new NewDownloadModel( "0", fileName, "", url, AppUtils.getUserIdentifier(that.loginManager.getUserId(), that), Objects.equals(courseModel.getFolderWiseCourse(), "1") ? "pdf-1" : "pdf", "0", that.downloadId, AppUtils.getCourseLabel(courseModel), courseModel.getId(), "-1");
                    } catch (Exception e) {
                        model = new NewDownloadModel( "0", fileName, "", url, AppUtils.getUserIdentifier(that.loginManager.getUserId(), that), "pdf", "0", that.downloadId, AppUtils.getCourseLabel(null), "", "-1");
                    }
                    // Encryption is flagged and the key attached only for a non-empty key, so
                    // unencrypted files keep the model's default encryption fields.
                    if (!AppUtils.isEmpty(that.encryptionKey)) {
                        model.setEncryption("1");
                        model.setKey(that.encryptionKey);
                    }
                    // The model is passed through the shared download view model rather than the
                    // intent, so DownloadsActivity reads it from there.
                    that.downloadViewModel.setLatestPdfDownloadModel(model);

                    var intent1 = new Intent(that, DownloadsActivity.class);
                    // Tab index 1 is requested so the downloads screen opens on that tab.
                    intent1.putExtra("tab", 1);
                    // The viewer is finished before the downloads screen starts, so back
                    // navigation does not return to this PDF.
                    that.finish();
                    that.startActivity(intent1);
                } else if (ContextCompatHelper.checkSelfPermission(that, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    NewDownloadModel model;
                    try {
                        var courseModel = that.courseViewModel.getSelectedCourseModel();
                        model = new NewDownloadModel("0", fileName, "", url, AppUtils.getUserIdentifier(that.loginManager.getUserId(), that), Objects.equals(courseModel.getFolderWiseCourse(), "1") ? "pdf-1" : "pdf", "0", that.downloadId, AppUtils.getCourseLabel(courseModel), courseModel.getId(), "-1");
                    } catch (Exception e) {
                        model = new NewDownloadModel("0", fileName, "", url, AppUtils.getUserIdentifier(that.loginManager.getUserId(), that), "pdf", "0", that.downloadId, AppUtils.getCourseLabel(null), "", "-1");
                    }
                    if (!AppUtils.isEmpty(that.encryptionKey)) {
                        model.setEncryption("1");
                        model.setKey(that.encryptionKey);
                    }

                    that.downloadViewModel.setLatestPdfDownloadModel(model);
                    var intent1 = new Intent(that, DownloadsActivity.class);
                    intent1.putExtra("tab", 1);
                    that.finish();
                    that.startActivity(intent1);
                } else {
                    // When a rationale is due, a toast is shown and the permission is then asked
                    // for again.
                    if (PermissionHelper.shouldShowRationale(that, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(that, that.getResources().getString(R.string.storage_permission), Toast.LENGTH_LONG).show();
                        // Request code 10011 identifies this request when the permission result
                        // comes back; both branches issue the same request.
                        PermissionHelper.requestPermissions(that, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10011);
                    } else {
                        PermissionHelper.requestPermissions(that, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10011);
                    }
                }
                break;
            }
            case 1: {
                var that = (ReferralActivity) target;

                // Fails fast when the activity reference is null, before any field is read.
                RuntimeChecks.checkParameterNotNull(that, "this$0");

                String shareMessage = that.shareMessage;
                // An unset share message is reported through throwUninitialized; the throw null
                // after it ends the branch even if that call returns.
                if (shareMessage == null) {
                    RuntimeChecks.throwUninitialized("shareMessage");
                    throw null;
                }
                try {
                    var pm = that.getPackageManager();
                    var whatsappIntent = new Intent(Intent.ACTION_VIEW);
                    // The message is URL-encoded into the text query parameter, so spaces and line
                    // breaks survive the link.
                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?text=" + Uri.encode(shareMessage)));
                    whatsappIntent.setPackage("com.whatsapp");
                    // The standard WhatsApp package is tried first; if no activity in it resolves
                    // the link, the business package is tried, and only when neither resolves is
                    // the "no WhatsApp" toast shown.
                    if (whatsappIntent.resolveActivity(pm) != null) {
                        that.startActivity(whatsappIntent);
                    } else {
                        whatsappIntent.setPackage("com.whatsapp.w4b");
                        if (whatsappIntent.resolveActivity(pm) != null) {
                            that.startActivity(whatsappIntent);
                        } else {
                            Toast.makeText(that, that.getResources().getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Logger2.log(e.toString());
                    Toast.makeText(that, that.getResources().getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                var that = (SearchActivity) target;
                that.performSearch(true);
                break;
            }
            case 3: {
                var that = (SliderCourseHolder) target;
                // The course id is parsed as an int for tracking; an id such as "42" becomes 42,
                // and a non-numeric id throws here, before the course is selected or navigation
                // starts.
                that.activity.trackCourseAction("View Demo", 1, Integer.parseInt(that.activity.courseModel.getId()), false);

                // The selected course is set in the view model before MyCourseActivity starts, so
                // that screen can read it, alongside the id, test series id and paid flag passed
                // as extras.
                that.activity.courseViewModel.setSelectedCourse(that.activity.courseModel);
                var intent = new Intent(that.activity, MyCourseActivity.class);
                intent.putExtra("courseid", that.activity.courseModel.getId());
                intent.putExtra("testid", that.activity.courseModel.getTest_series_id());
                intent.putExtra("isPurchased", that.activity.courseModel.getIsPaid());
                that.activity.startActivity(intent);
                break;
            }
            case 4: {
                var that = (StoreActivity) target;

                // Reveals the search container; nothing in this branch hides it again.
                that.searchContainer.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                var that = (StoreSearchActivity) target;

                RuntimeChecks.checkParameterNotNull(that, "this$0");
                // Treats the click as a back press, so the store search screen closes the way the
                // system back key would.
                that.onBackPressed();
                break;
            }
            case 6: {
                var that = (StudyMaterialActivity) target;
                Objects.requireNonNull(that);
                that.startActivity(new Intent(that, StoreSearchActivity.class));
                break;
            }
            case 7: {
                var that = (TestActivity) target;
                that.sectionDialog.dismiss();

                // The section dialog is closed and a progress dialog shown before the section
                // fetch, with the activity passed as the context for the view model call.
                that.progressDialog.show();
                that.testViewModel.fetchTestSection(that);
                break;
            }
            case 8: {
                var that = (TestSectionActivity) target;

                // Until the test is ready the click does nothing; once ready, TestActivity starts,
                // carrying the quiz flag only when set.
                if (that.isTestReady) {
                    var intent = new Intent(that.context, TestActivity.class);
                    if (that.isQuizTestSeries) {
                        intent.putExtra("isQuizTestSeries", true);
                    }
                    that.startActivity(intent);
                    // This screen finishes after starting the test, so back from the test skips
                    // the section screen.
                    that.finish();
                }
                break;
            }
            case 9: {
                var that = (UploadImageActivity) target;
                RuntimeChecks.checkParameterNotNull(that, "this$0");

                // With storage access the gallery picker is opened through a chooser; without it,
                // the permission launcher is used instead, and either launcher must already be set
                // or throwUninitialized is called.
                if (AppUtils.hasStoragePermission(that)) {
                    var intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);

                    var launcher = that.galleryLauncher;
                    if (launcher == null) {
                        RuntimeChecks.throwUninitialized("galleryLauncher");
                        throw null;
                    }
                    launcher.launch(Intent.createChooser(intent, AppUtils.getResourceString(R.string.select_image)));
                } else {
                    var launcher = that.readStoragePermission;
                    if (launcher == null) {
                        RuntimeChecks.throwUninitialized("readStoragePermission");
                        throw null;
                    }

                    AppUtils.requestStoragePermission(launcher);
                }
                break;
            }
            case 10: {
                var that = (CaItemAdapter.CaViewHolder) target;
                if (ContextCompatHelper.checkSelfPermission(that.adapter.ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Builds share text as label, space, quoted title, newline, PDF link, newline,
                    // download line; mode "daily" in any letter case picks the daily label, any
                    // other mode the monthly one.
                    final String text = (that.adapter.mode.equalsIgnoreCase("Daily") ? that.adapter.ctx.getResources().getString(R.string.daily_article_l, "Example Academy") : that.adapter.ctx.getResources().getString(R.string.monthly_article_l)) + " " + "\"" + that.adapter.data.get(that.getBindingAdapterPosition()).getTitle() + "\" " + "\n" + that.adapter.data.get(that.getBindingAdapterPosition()).getPdfLink() + "\n" + that.adapter.ctx.getResources().getString(R.string.download_the);
                    Logger2.log("Link - %s", that.adapter.data.get(that.getBindingAdapterPosition()).getPdfLink());
                    Logger2.log("text - %s", text);
                    AppUtils.shareText(that.adapter.ctx, text);
                } else {
                    // Request code 9 tags this write-permission request; the text is only shared
                    // on a later click once it is granted.
                    PermissionHelper.requestPermissions(that.adapter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                }
                break;
            }
            case 11: {
                var that = (LiveVideoAdapter.LiveVideoViewHolder) target;
                ((LinearLayout) that.binding.noPurchaseView).performClick();
                break;
            }
            case 12: {
                var that = (ArticleListAdapterAlt.ArticleAltViewHolder) target;
                if (ContextCompatHelper.checkSelfPermission(that.adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Same share text as the earlier article branch, but read from this adapter's
                    // items list and context.
                    final String text = (that.adapter.mode.equalsIgnoreCase("Daily") ? that.adapter.context.getResources().getString(R.string.daily_article_l, "Example Academy") : that.adapter.context.getResources().getString(R.string.monthly_article_l)) + " " + "\"" + that.adapter.items.get(that.getBindingAdapterPosition()).getTitle() + "\" " + "\n" + that.adapter.items.get(that.getBindingAdapterPosition()).getPdfLink() + "\n" + that.adapter.context.getResources().getString(R.string.download_the);
                    Logger2.log("Link - %s", that.adapter.items.get(that.getBindingAdapterPosition()).getPdfLink());
                    Logger2.log("text - %s", text);
                    AppUtils.shareText(that.adapter.context, text);
                } else {
                    PermissionHelper.requestPermissions(that.adapter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                }
                break;
            }
            case 13: {
                var that = (SpecialLiveAdapter.SpecialLiveHolder) target;
                ExamSpecialListener listener = that.adapter.loadMoreListener;
                // Skips the callback when no listener is set or the holder has no adapter position
                // (-1), for example while the item is being removed.
                if (listener != null && that.getBindingAdapterPosition() != -1) {
                    // The item at the holder's position is cast to ExamSpecialModel before it is
                    // handed to the listener.
                    listener.onExamSpecialSelected((ExamSpecialModel) that.adapter.items.get(that.getBindingAdapterPosition()));
                }
                break;
            }
            case 14: {
                var that = (CourseListAdapter.CourseViewHolder) target;
                // callOnClick runs the action button's own listener directly, with no sound or
                // accessibility event.
                that.courseBinding.actionButton.callOnClick();
                break;
            }
            case 15: {
                var that = (VariantItemBinding) target;

                RuntimeChecks.checkParameterNotNull(that, "$this_apply");
                ((TextView)that.extraView).callOnClick();
                break;
            }
            case 16: {
                var that = (CardAdapter.CardViewHolder) target;
                ((LinearLayout) that.binding.cardLayout).performClick();
                break;
            }
            case 17: {
                var that = (CheckAdapter.CheckViewHolder) target;
                that.actionView.performClick();
                break;
            }
            case 18: {
                var that = (ProviderFactory) target;

                RuntimeChecks.checkParameterNotNull(that, "$this_apply");

                ((Button)that.analyticsProvider).callOnClick();
                break;
            }
            case 19: {
                var that = (PdfViewerBinding) target;

                RuntimeChecks.checkParameterNotNull(that, "$this_apply");

                ((CardView)that.extraView).performClick();
                break;
            }
            case 20: {
                var that = (SimpleListAdapter.ListViewHolder) target;
                that.actionView.performClick();
                break;
            }
            case 21: {
                var that = (ProgressDialogHolder) target;
                // Closes the holder's dialog; no other state changes.
                that.dialog.dismiss();
                break;
            }
            case 22: {
                var that = (ProgressDialogHolder.ProgressDialogItemHolder) target;
                ((LinearLayout) that.binding.itemLayout).callOnClick();
                break;
            }
            case 23: {
                var that = (ConfirmDialog) target;
                RuntimeChecks.checkParameterNotNull(that, "this$0");
                that.dialog.dismiss();
                break;
            }
            case 24: {
                var that = (CollapsibleAdapter.CollapsibleViewHolder) target;
                // Only GONE counts as hidden; a layout that is VISIBLE or INVISIBLE is set to
                // GONE, so two clicks return it to its starting state when that was GONE or
                // VISIBLE.
                if (that.detailsLayout.getVisibility() == View.GONE) {
                    that.detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    that.detailsLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 25: {
                var that = (LiveVideoDialog) target;

                // Dismisses the live video dialog with no further action.
                that.dialog.dismiss();
                break;
            }
            case 26: {
                var that = (LiveVideoDialog.LiveVideoViewHolder) target;

                ((LinearLayout) that.binding.itemLayout).performClick();
                break;
            }
            case 27: {
                var that = (LiveVideoDialog.LiveVideoAdapterHolder) target;

                Context context = that.adapter.context;
                // Tells the user the video is not live yet; no navigation takes place.
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            }
            case 28: {
                var that = (DoubtsFragment) target;

                RuntimeChecks.checkParameterNotNull(that, "this$0");

                // A locked course blocks posting with a toast before any permission or picker step
                // runs.
                if (that.isCourseLocked()) {
                    Toast.makeText(that.activityContext, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasStoragePermission(that.getActivity())) {
                    var intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);

                    var launcher = that.galleryLauncher;
                    if (launcher == null) {
                        RuntimeChecks.throwUninitialized("galleryLauncher");
                        throw null;
                    }

                    launcher.launch(Intent.createChooser(intent, AppUtils.getResourceString(R.string.select_image)));
                } else {
                    var launcher = that.readStoragePermission;
                    if (launcher == null) {
                        RuntimeChecks.throwUninitialized("readStoragePermission");
                        throw null;
                    }

                    AppUtils.requestStoragePermission(launcher);
                }
                break;
            }
            default: {
                var that = (CheckoutFragment) target;
                Objects.requireNonNull(that);
                // With no stored value getString returns null and Gson then yields a null model,
                // so the flag update below is skipped.
                DiscountRequestModel discountRequestModel = new Gson().fromJson(that.sharedPreferences.getString("DISCOUNT_REQUEST_MODEL", null), DiscountRequestModel.class);
                if (discountRequestModel != null) {
                    // The flag passed is true only when the stored item type is exactly "10"; for
                    // "3" the update runs with false.
                    that.onFlagUpdated(discountRequestModel.getItemId(), discountRequestModel.getItemType().equals("10"));
                }
                break;
            }
        }
    }

    /**
     * Instances are usually built per view with a fixed kind, for example new
     * ClickHandler2(activity, 2) to run a search on click.
     */
    public ClickHandler2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
