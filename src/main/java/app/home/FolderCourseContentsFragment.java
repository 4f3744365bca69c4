/*
 * Shows one course's folder tree as a list of recorded contents or, for free combo courses, as a
 * list of sub-courses, and routes taps on videos, quizzes, tests and folders to view-model calls
 * or new activities. onViewCreated picks the branch and starts the first fetch, and results come
 * back through the callback methods here, which switch the contents list, the sub-course list and
 * the empty-state view between visible and gone. currentFolderId, currentParentId and contentsList
 * carry folder navigation between those callbacks. scrollPosition and the played-video map in
 * shared preferences let onResume refresh the last tapped row. Most members need onCreateView and
 * onViewCreated to have run, since binding, the adapters and the view models are set only there.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter2;
import app.adapter.FolderContentsAdapter;
import app.binding.MaxTestAttemptBinding;
import app.binding.ProviderFactory;
import collections.CollectionsUtils;
import adapter.ChatAdapter;
import app.listeners.TestInfoDialogClickListener;
import app.text.StringUtils;
import app.util.AppUtils;
import app.util.UserSession;
import views.ViewFinder;
import app.view.callback.FolderContentsView;
import app.view.callback.HlsQualityView;
import app.view.callback.PositionView;
import app.view.callback.RecordShareView;
import app.view.callback.RecordView;
import app.view.callback.TestTitleListView;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestUiTypes;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.gson.Gson;
import com.jee.one.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FolderCourseContentsFragment extends BaseFragment implements FolderContentsView, FolderContentsAdapter.ContentsListener, RecordShareView, TestTitleListView, CourseAdapter2.CourseListener, PositionView {
    /**
     * Used as View.VISIBLE, Toast.LENGTH_SHORT and Context.MODE_PRIVATE, all of which equal 0.
     */
    public static final int ZERO = 0;
    /**
     * Set in onCreateView. Judging by use in this class, settingsProvider is the no-data view,
     * analyticsProvider the contents list, storageProvider the sub-course list and sessionProvider
     * the title.
     */
    public ProviderFactory binding;
    public CourseModel currentCourse;
    /**
     * Null means no non-empty record list has been handled yet, so the next non-empty
     * onRecordsLoaded opens the first entry instead of drawing the list. onFolderContentsUpdated
     * sets it back to null on an empty list.
     */
    public String currentParentId;
    public FolderCourseViewModel folderCourseViewModel;
    public FolderContentsAdapter contentsAdapter;
    public VideoRecordViewModel videoRecordViewModel;
    public CourseAdapter2 subCourseAdapter;
    public VideoQuizViewModel videoQuizViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * The first contents request in onViewCreated is made for this "-1" folder; it changes
     * whenever a first entry is opened.
     */
    public String currentFolderId = "-1";
    /**
     * The last list handed to the contents adapter, re-marked for played videos on every resume.
     */
    public List<? extends AllRecordModel> contentsList = new ArrayList();
    /**
     * Last position reported through onPositionSelected; before any report, onResume refreshes row
     * 0.
     */
    public Integer scrollPosition = 0;
    public String vodCourseId = "";

    @Override
    public void onCourseClick(CourseModel courseModel) {
        FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
        // Each view-model or adapter field is checked this way: the helper throws
        // UninitializedPropertyAccessException naming the field, so the throw null after it never
        // runs.
        if (folderCourseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
            throw null;
        }
        // The tapped sub-course is stored in this fragment's view model, then a new contents
        // screen is opened with the current folder id and the sub-course's id as its course id.
        folderCourseViewModel.setSelectedCourse(courseModel);
        Intent intent = new Intent(requireActivity(), (Class<?>) FolderCoursesContentsActivity.class);
        intent.putExtra("currentFolderId", this.currentFolderId);
        intent.putExtra("vod_course_id", courseModel.getId());
        startActivity(intent);
    }

    @Override
    public void onTestTitleLoaded(TestTitleModel modelItem) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            throw null;
        }
        testSeriesViewModel.setSelectedTestTitle(modelItem);
        showLoading();
        TestUiTypes testUiType = TestUiTypes.DEFAULT;
        // A null title throws here, after it has already been stored and the loader shown.
        Intrinsics.checkNotNull(modelItem);
        String uiType = modelItem.getUiType();
        Intrinsics.checkNotNullExpressionValue(uiType, "getUiType(...)");
        Intent intent = null;
        // A UI type that is set but not one of the known TestUiTypes is opened in the web test player
        boolean z = false;
        // Example: an empty uiType skips the loop and leaves z false. A uiType matching any
        // TestUiTypes value breaks out with z still false. Only running past the last value sets
        // z.
        if (!AppUtils.isEmpty(uiType)) {
            TestUiTypes[] values = TestUiTypes.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    z = true;
                    break;
                } else if (StringUtils.isSameValue(values[i].getValue(), uiType)) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (z) {
            Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
            // The query carries the test series id, test id and ui type, plus the session's user
            // id and token.
            intent2.putExtra("url", new StringBuilder("https://tests.example/test-attempt?testSeriesId=").append(modelItem.getTestSeriesId()).append("&testId=").append(modelItem.getId()).append("&uiType=").append(modelItem.getUiType()).append("&userId=").append(UserSession.getInstance().getUserId()).append("&token=").append(UserSession.getInstance().getToken()).append("&baseUrl=https://api.example/").toString());
            intent2.putExtra("is_notification", false);
            intent2.putExtra("rotate", false);
            intent2.putExtra("hideToolbar", true);
            intent2.putExtra("goBack", true);
            intent = intent2;
        } else {
            Intent intent3 = null;
            // The section picker is chosen only when the title's flag is exactly "1" and the test
            // mode is 1; otherwise intent3 stays null and the result-or-attempt choice below
            // applies.
            if (Intrinsics.areEqual("1", modelItem.getShowSectionSelector())) {
                TestSeriesViewModel testSeriesViewModel2 = this.testSeriesViewModel;
                if (testSeriesViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                if (testSeriesViewModel2.getTestMode() == 1) {
                    intent3 = new Intent(getActivity(), TestSectionActivity.class);
                }
            }
            if (intent3 != null) {
                intent = intent3;
            } else {
                TestSeriesViewModel testSeriesViewModel3 = this.testSeriesViewModel;
                if (testSeriesViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                // Test mode 3 opens the result screen; any other mode opens the attempt screen.
                intent = testSeriesViewModel3.getTestMode() == 3 ? new Intent(this.context, (Class<?>) TestResultActivity.class) : new Intent(this.context, (Class<?>) TestActivity.class);
                // The flag is read as a string from its own preferences file, so only the exact
                // text "true" adds the extra. The section and web paths never receive it.
                if ("true".equals(requireActivity().getSharedPreferences("IS_DEEP_LINK", ZERO).getString("isdeeplink", "false"))) {
                    intent.putExtra("isdeeplink", true);
                }
            }
        }
        startActivity(intent);
    }

    @Override
    public void onTestTitleUpdated(TestTitleModel testTitleModel, boolean z) {
        VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        if (videoQuizViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
            throw null;
        }
        CourseModel courseModel = this.currentCourse;
        if (courseModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentCourse");
            throw null;
        }
        String isPaid = courseModel.getIsPaid();
        Intrinsics.checkNotNullExpressionValue(isPaid, "getIsPaid(...)");
        // An isPaid that parses to 1 is sent as "1" and any other number as "0". For example "2"
        // gives "0", while a non-numeric value throws NumberFormatException.
        videoQuizViewModel.setTestTitleClick(this, testTitleModel, Integer.parseInt(isPaid) == 1 ? "1" : "0", z);
    }

    @Override
    public void onQuizTitleLoaded(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(requireActivity(), (Class<?>) VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void onTestTitleSaved(TestTitleModel modelItem, boolean isPractice) {
        final Dialog dialog = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MaxTestAttemptBinding maxBinding = MaxTestAttemptBinding.inflate(getLayoutInflater());
        dialog.setContentView(maxBinding.root);
        // Only the message view reacts to taps. Its listener gets the title, this fragment, the
        // practice flag, the dialog and mode 1.
        maxBinding.messageView.setOnClickListener(new TestInfoDialogClickListener(modelItem, this, isPractice, dialog, 1));
        dialog.show();
    }

    /**
     * Rewrites is_played on each record in place from the id-keyed map stored under
     * FOLDER_PLAYED_VIDEO: "1" when the record id is a key, otherwise "0", so a stale "1" is
     * cleared too. With nothing stored, Gson returns null for the empty string and every record
     * becomes "0".
     */
    public void markPlayedVideos(List<? extends AllRecordModel> list) {
        HashMap<String, String> allPlayedVideos = (HashMap) new Gson().fromJson(AppUtils.getPrefs(getActivity()).getString("FOLDER_PLAYED_VIDEO", ""), new HashMapTypeToken().getType());
        for (AllRecordModel allRecordModel : list) {
            if (allPlayedVideos != null && allPlayedVideos.containsKey(allRecordModel.getId())) {
                allRecordModel.setIs_played("1");
            } else {
                allRecordModel.setIs_played("0");
            }
        }
    }

    @Override
    public boolean warnIfScreenshotDisabled() {
        // Returns true, after a short toast, only when the ACTIVATE_SCREENSHOT preference is false
        // and the window's secure flag is clear. If either the preference or the flag is set, it
        // returns false silently.
        int flags = requireActivity().getWindow().getAttributes().flags;
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (this.preferenceStore.getBoolean("ACTIVATE_SCREENSHOT", false) || (flags & 8192) != 0) {
            return false;
        }
        Toast.makeText(getActivity(), AppUtils.getString(R.string.please_disable_screenshot), ZERO).show();
        return true;
    }

    @Override
    public void openFolder(AllRecordModel allRecordModel) {
        // The tapped folder becomes both the current folder and the go-back target of the new
        // screen, with "-1" as its parent and the same course id.
        Intent intent = new Intent(requireActivity(), (Class<?>) FolderCoursesContentsActivity.class);
        intent.putExtra("currentFolderId", allRecordModel.getId());
        intent.putExtra("goBackId", allRecordModel.getId());
        intent.putExtra("parentFolderId", "-1");
        intent.putExtra("vod_course_id", this.vodCourseId);
        startActivity(intent);
    }

    @Override
    public void onCoursesLoaded(List<? extends CourseModel> courses) {
        // A non-empty list shows the sub-course list, hides the empty view and passes the list to
        // the adapter's differ. An empty list keeps the sub-course list visible and also shows the
        // empty view reading "No Sub Courses".
        if (!AppUtils.isEmptyList(courses)) {
            ((RecyclerView) this.binding.storageProvider).setVisibility(ZERO);
            ((ChatAdapter) this.binding.settingsProvider).getRoot().setVisibility(View.GONE);
            CourseAdapter2 courseAdapter2 = this.subCourseAdapter;
            if (courseAdapter2 != null) {
                courseAdapter2.differ.submitList((List<CourseModel>) courses);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("subCourseAdapter");
                throw null;
            }
        }
        ((RecyclerView) this.binding.storageProvider).setVisibility(ZERO);
        ((ChatAdapter) this.binding.settingsProvider).getRoot().setVisibility(ZERO);
        ((TextView) ((ChatAdapter) this.binding.settingsProvider).emptyText).setText("No Sub Courses");
    }

    @Override
    public void onRecordsLoaded(List<? extends AllRecordModel> contents, String parentFolderId) {
        // Rejects a null parentFolderId before any view is touched.
        Intrinsics.checkNotNullParameter(parentFolderId, "parentId");
        if (!AppUtils.isEmptyList(contents)) {
            // First non-empty reply: nothing is drawn. Example: if the reply to the "-1" request
            // starts with id "12", currentFolderId becomes "12" and that folder is fetched with
            // mode -1. The reply to that fetch is drawn, provided the first entry's parent id
            // stored below was not null.
            if (this.currentParentId == null) {
                String id = contents.get(ZERO).getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                this.currentFolderId = id;
                FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
                if (folderCourseViewModel != null) {
                    folderCourseViewModel.getFolderCoursesContentsV2(this, -1, this.vodCourseId, id);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
            } else {
                ((RecyclerView) this.binding.analyticsProvider).setVisibility(ZERO);
                ((ChatAdapter) this.binding.settingsProvider).getRoot().setVisibility(View.GONE);
                // The list is kept for onResume, and played flags are set before the adapter
                // redraws.
                this.contentsList = contents;
                markPlayedVideos(contents);
                FolderContentsAdapter folderContentsAdapter = this.contentsAdapter;
                if (folderContentsAdapter != null) {
                    // Replaces the adapter's items and redraws the whole list rather than single
                    // rows.
                    folderContentsAdapter.items = (ArrayList) CollectionsUtils.toArrayList(contents);
                    folderContentsAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentsAdapter");
                    throw null;
                }
            }
            // Both branches leave currentParentId at the first entry's parent id, which decides
            // how the next reply is handled.
            this.currentParentId = contents.get(ZERO).getParentId();
            return;
        }
        // An empty reply keeps the requested parent id, so a later non-empty reply is drawn rather
        // than opened, and the empty view replaces the contents list.
        this.currentParentId = parentFolderId;
        ((ChatAdapter) this.binding.settingsProvider).getRoot().setVisibility(ZERO);
        ((TextView) ((ChatAdapter) this.binding.settingsProvider).emptyText).setText("No Contents");
        ((RecyclerView) this.binding.analyticsProvider).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so no layout parameters from the container are applied at
        // this point.
        View inflate = inflater.inflate(R.layout.fragment_folder_course_contents_layout, (ViewGroup) null, false);
        // i always holds the id currently being looked up, so the exception names the first view
        // that is missing.
        int i = R.id.no_data;
        View findViewById = ViewFinder.find(inflate, R.id.no_data);
        if (findViewById != null) {
            ChatAdapter bind = ChatAdapter.bind(findViewById);
            i = R.id.recorded_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.recorded_recycler);
            if (recyclerView != null) {
                i = R.id.sub_courses_recycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.find(inflate, R.id.sub_courses_recycler);
                if (recyclerView2 != null) {
                    i = R.id.title;
                    TextView textView = (TextView) ViewFinder.find(inflate, R.id.title);
                    if (textView != null) {
                        // The argument order here fixes which binding field refers to which view.
                        this.binding = new ProviderFactory((LinearLayout) inflate, bind, recyclerView, recyclerView2, textView);
                        LinearLayout linearRoot = this.binding.getLinearRoot();
                        Intrinsics.checkNotNullExpressionValue(linearRoot, "getRoot(...)");
                        return linearRoot;
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent; the message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws if onViewCreated never built the contents adapter, which it does only when a
        // current course exists.
        FolderContentsAdapter folderContentsAdapter = this.contentsAdapter;
        if (folderContentsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentsAdapter");
            throw null;
        }
        List<? extends AllRecordModel> list = this.contentsList;
        if (list != null) {
            // Played flags are re-read from preferences so ids stored there while this screen was
            // paused show up. Only the row at scrollPosition is redrawn, not the whole list.
            markPlayedVideos(list);
            Number number = this.scrollPosition;
            if (number != null) {
                int intValue = number.intValue();
                RecyclerView.Adapter<?> adapter = this.contentsAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(intValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentsAdapter");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // All four view models are scoped to this fragment, so the course read below is whatever
        // this fragment's FolderCourseViewModel holds.
        this.folderCourseViewModel = (FolderCourseViewModel) new ViewModelProvider(this).get(FolderCourseViewModel.class);
        this.videoRecordViewModel = (VideoRecordViewModel) new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.videoQuizViewModel = (VideoQuizViewModel) new ViewModelProvider(this).get(VideoQuizViewModel.class);
        this.testSeriesViewModel = (TestSeriesViewModel) new ViewModelProvider(this).get(TestSeriesViewModel.class);
        FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
        if (folderCourseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
            throw null;
        }
        this.currentCourse = folderCourseViewModel.getSelectedCourse();
        Bundle arguments = getArguments();
        // The vod_course_id argument is used, falling back to the current course's id when
        // AppUtils.isEmpty reports the value empty.
        String valueOf = String.valueOf(arguments != null ? arguments.getString("vod_course_id", "") : null);
        this.vodCourseId = valueOf;
        if (AppUtils.isEmpty(valueOf)) {
            CourseModel courseModel = this.currentCourse;
            if (courseModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentCourse");
                throw null;
            }
            String id = courseModel.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            this.vodCourseId = id;
        }
        TextView textView = (TextView) this.binding.sessionProvider;
        CourseModel courseModel2 = this.currentCourse;
        if (courseModel2 != null) {
            textView.setText(courseModel2.getCourseName());
            // The adapter counts the course as paid only when isPaid parses to 1; a non-numeric
            // value throws NumberFormatException here.
            FolderContentsAdapter folderContentsAdapter = new FolderContentsAdapter(this, new Dialog(this.context), this.context, Integer.parseInt(this.currentCourse.getIsPaid()) == 1, this, this, requireActivity());
            this.contentsAdapter = folderContentsAdapter;
            ((RecyclerView) this.binding.analyticsProvider).setLayoutManager(new LinearLayoutManager(this.context));
            ((RecyclerView) this.binding.analyticsProvider).setAdapter(this.contentsAdapter);
            this.subCourseAdapter = new CourseAdapter2(this);
            ((RecyclerView) this.binding.storageProvider).setLayoutManager(new LinearLayoutManager(this.context));
            ((RecyclerView) this.binding.storageProvider).setAdapter(this.subCourseAdapter);
            CourseModel courseModel3 = this.currentCourse;
            if (courseModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentCourse");
                throw null;
            } else if (courseModel3.getIsPaid().equals("0")) {
                CourseModel courseModel4 = this.currentCourse;
                if (courseModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentCourse");
                    throw null;
                } else if (courseModel4.getIsCombo() == 1) {
                    ((RecyclerView) this.binding.analyticsProvider).setVisibility(View.GONE);
                    ((RecyclerView) this.binding.storageProvider).setVisibility(ZERO);
                    FolderCourseViewModel folderCourseViewModel2 = this.folderCourseViewModel;
                    if (folderCourseViewModel2 != null) {
                        folderCourseViewModel2.getSubFolderCourses(this.vodCourseId, this);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                } else {
                    ((RecyclerView) this.binding.analyticsProvider).setVisibility(ZERO);
                    ((RecyclerView) this.binding.storageProvider).setVisibility(View.GONE);
                    FolderCourseViewModel folderCourseViewModel3 = this.folderCourseViewModel;
                    if (folderCourseViewModel3 != null) {
                        folderCourseViewModel3.getFolderCoursesContentsV2(this, 0, this.vodCourseId, this.currentFolderId);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                }
            } else {
                ((RecyclerView) this.binding.analyticsProvider).setVisibility(ZERO);
                ((RecyclerView) this.binding.storageProvider).setVisibility(View.GONE);
                FolderCourseViewModel folderCourseViewModel4 = this.folderCourseViewModel;
                if (folderCourseViewModel4 != null) {
                    folderCourseViewModel4.getFolderCoursesContentsV2(this, 0, this.vodCourseId, this.currentFolderId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
            }
            CourseModel courseModel5 = this.currentCourse;
            if (courseModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentCourse");
                throw null;
            } else if (!Intrinsics.areEqual(courseModel5.getIsPaid(), "0")) {
                return;
            } else {
                this.courseRepository.postDemoLeads(this.vodCourseId, "10", "2");
            }
        } else {
            // A missing selected course stops setup here, after the title view is looked up but
            // before either adapter exists.
            Intrinsics.throwUninitializedPropertyAccessException("currentCourse");
            throw null;
        }
    }

    @Override
    public void onFolderContentsUpdated(List<FolderCourseContentsModel> parentContents) {
        Intrinsics.checkNotNullParameter(parentContents, "parentContents");
        // A non-empty list opens its first entry: currentFolderId becomes that entry's id and its
        // contents are fetched with mode -1.
        if (!AppUtils.isEmptyList(parentContents)) {
            String id = parentContents.get(ZERO).getId();
            this.currentFolderId = id;
            FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
            if (folderCourseViewModel != null) {
                folderCourseViewModel.getFolderCoursesContentsV2(this, -1, this.vodCourseId, id);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                throw null;
            }
        }
        // An empty list clears currentParentId, so the next non-empty onRecordsLoaded opens its
        // first entry again instead of drawing it.
        String str = this.currentParentId;
        if (str != null) {
            this.currentParentId = null;
        }
    }

    @Override
    public void onFolderContentsLoaded(List<FolderCourseContentsModel> contents, String parentFolderId) {
        // Beyond rejecting null arguments, it changes no state and updates no view.
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(parentFolderId, "parentId");
    }

    @Override
    public void onRecordShared(RecordView listener, String courseId, String ytFlag, String videoId) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(ytFlag, "ytFlag");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            // Details are always requested with the final flag true, and the caller's listener is
            // passed through.
            videoRecordViewModel.getVideoDetailsById(listener, courseId, ytFlag, videoId, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public boolean hasTestPaper(String quizTitleId) {
        VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        if (videoQuizViewModel != null) {
            // Delegates to the quiz view model; throws if onViewCreated has not run.
            return videoQuizViewModel.isTestPaperPresent(quizTitleId);
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
        throw null;
    }

    @Override
    public void fetchQuiz(String quizTitleId) {
        VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        if (videoQuizViewModel != null) {
            videoQuizViewModel.fetchQuizByTitleId(this, quizTitleId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
            throw null;
        }
    }

    @Override
    public void onTestFilterChanged(boolean z) {
        // true reports a network error, and false shows the loader.
        if (z) {
            onNetworkError();
        } else {
            showLoading();
        }
    }

    @Override
    public void fetchTest(String testTitleId, boolean isMax) {
        VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        if (videoQuizViewModel != null) {
            // isMax is forwarded unchanged along with this fragment.
            videoQuizViewModel.fetchTestByTitleId(this, testTitleId, isMax);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
            throw null;
        }
    }

    @Override
    public void selectRecordVideo(AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(allRecordModel, "allRecordModel");
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            // The chosen record is held by the record view model, not by this fragment.
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // Kept for onResume, which redraws only this row.
        this.scrollPosition = Integer.valueOf(position);
    }

    @Override
    public void fetchHlsLinks(String youtubeUrl, HlsQualityView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            // This fragment goes to the view model as a third argument, besides the quality
            // listener.
            videoRecordViewModel.getHlsLinks(youtubeUrl, listener, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public void onShareProgress(String videoId, int progress) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            // The progress value is forwarded unchanged with this fragment as the callback target.
            videoRecordViewModel.updateVideoViews(this, videoId, progress);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public TestPaperModel getTestPaper(String quizTitleId) {
        VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        if (videoQuizViewModel != null) {
            // Returns whatever the quiz view model holds for that title id.
            return videoQuizViewModel.getTestPaperPresent(quizTitleId);
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
        throw null;
    }
}
