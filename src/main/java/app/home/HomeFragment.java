/*
 * Builds and drives the home screen. onCreateView inflates the layout and gathers its required
 * child views into a ContentBinding. onViewCreated then fetches fragment-scoped view models and
 * fills, in order, the social icons, featured courses, feature tiles, banner slider and
 * testimonials sections. Data arrives later through the view-callback methods this class
 * implements: courses, recent records, testimonials, feeds, counselling, coupons and custom
 * orders. Each callback shows or hides its own part of the shared binding. Taps return through
 * adapter listeners, and onTileClicked maps a tile's integer type to the screen it opens,
 * sometimes first writing a course filter into preferenceStore.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.ExamCategoryAdapter;
import app.adapter.ConfirmDialog;
import app.adapter.HomeTilesAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialAdapter2;
import app.binding.CardSliderBinding;
import app.binding.ContentBinding;
import app.binding.SocialsBinding;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.GridSpacingDecoration;
import app.util.ScreenUtils;
import app.view.callback.AllRecordView;
import app.view.callback.CounsellingView;
import app.view.callback.CourseCategoryView;
import app.view.callback.CourseFilterView;
import app.view.callback.CustomOrderView;
import app.view.callback.DiscountCouponView;
import app.view.callback.EmptyStateView;
import app.view.callback.FeedView;
import app.view.callback.HlsQualityView;
import app.view.callback.RecordShareView;
import app.view.callback.RecordView;
import app.view.callback.TestimonialView;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.VideoDoubtActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.gson.Gson;
import com.jee.one.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;

/**
 * Implements many view and listener interfaces so that repositories, view models and adapters can
 * all call back into this one fragment. The methods below with empty bodies accept an event and
 * change nothing on this screen.
 */
public final class HomeFragment extends BaseFragment
        implements CourseCategoryView, EmptyStateView, CounsellingView, FeedView,
        CourseAdapter.CourseActionListener, CourseAdapter3.CourseListener, CourseFilterView, DiscountCouponView, CustomOrderView, AllRecordView, ConfirmDialog.ConfirmListener, RecordShareView, HomeTilesAdapter.TileListener, TestimonialView, ExamCategoryAdapter.CategoryListener {

    /**
     * Holds every view the screen uses and is built in onCreateView before any callback can run.
     * Its field names differ from the layout ids, so each field must be read with the cast that
     * matches the view stored in it. For example, spinner is read as the SliderView and footerView
     * as the course RecyclerView.
     */
    public ContentBinding binding;
    /** The exam-category pages (their pager and categories), read by a tap on an exam category. */
    public HomeState homeState;
    /**
     * Host activity, assigned at the start of onViewCreated. The adapters, toasts and MainActivity
     * casts below read it, so they rely on that assignment having happened first.
     */
    public FragmentActivity activity;
    /**
     * Fragment-scoped view model that supplies the featured courses and keeps the course a user
     * picks before a course screen opens.
     */
    public FolderCourseViewModel folderCourseViewModel;
    /** The text last searched from the home search box (EditorActionListener's default case). */
    public String searchQuery;
    /**
     * Course list adapter, created only when AppConfig.isNewFolderCourseUi() is true; otherwise it
     * stays null and courseAdapter is used instead.
     */
    public CourseAdapter newUICourseAdapter;
    /**
     * Adapter of the recent-videos grid, replaced with a new instance each time showRecords
     * receives a non-empty list.
     */
    public ConfirmDialog recentVideosAdapter;
    /**
     * Full tile catalogue built in setUpTiles. The last int of each GridModel matches the codes
     * onTileClicked switches on; for example, 4 opens TestSeriesActivity.
     */
    public ArrayList<GridModel> totalTiles;
    /**
     * Tiles actually shown: a copy of totalTiles whose first five slots are replaced and whose
     * remaining entries are removed.
     */
    public ArrayList<GridModel> items;
    /**
     * Asked for recent classes in setUpCourses, with this fragment passed as the callback target.
     */
    public RecordedViewModel recordedViewModel;
    /**
     * Course list adapter for the older UI, created only when AppConfig.isNewFolderCourseUi() is
     * false.
     */
    public CourseAdapter3 courseAdapter;
    /**
     * Handles recorded-video work for the recent-videos grid: video details, HLS links, view-count
     * updates and the selected record.
     */
    public VideoRecordViewModel videoRecordViewModel;
    /**
     * Slider entries last read from courseRepository in onEmpty; whichever slider adapter is built
     * takes this list.
     */
    public List<? extends SliderModel> sliderList;
    /**
     * Used as the fourth GridModel argument, as a list index and as the tile spacing in dp, so the
     * tile grid gets a zero-dp gap.
     */
    public static final int ZERO = 0;

    /**
     * Inflates the layout, checks that each required view exists, and wraps the views in binding.
     * Any missing id aborts creation with a NullPointerException that names the resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arg2) {
        // Inflated with no parent and not attached, so the fragment manager adds the returned root
        // itself. The root must be a LinearLayout, because it is cast to one when binding is
        // built.
        View root = inflater.inflate(R.layout.fragment_third_home_layout, null, false);
        // The card slider and testimonials blocks are included layouts, each bound by its own
        // CardSliderBinding factory method.
        CardSliderBinding cardSliderLayout = CardSliderBinding.bindSlider(requireView(root, R.id.card_slider_layout));
        LinearLayout courseLayout = requireView(root, R.id.course_layout);
        RecyclerView courseRecycler = requireView(root, R.id.course_recycler);
        Button getHelp = requireView(root, R.id.get_help);
        RelativeLayout languageHolder = requireView(root, R.id.language_holder);
        LinearLayout recentVideosLayout = requireView(root, R.id.recent_videos_layout);
        RecyclerView recentVideosRecycler = requireView(root, R.id.recent_videos_reycler);
        SliderView slider = requireView(root, R.id.slider);
        View socials = requireView(root, R.id.socials);

        // The socials block is an included layout, so its children are looked up inside it
        ImageView facebook = requireView(socials, R.id.facebook);
        // Looked up only to prove it exists; the result is dropped, so a socials layout without
        // follow_us_text still fails here.
        requireView(socials, R.id.follow_us_text);
        ImageView instagram = requireView(socials, R.id.instagram);
        ImageView linkedin = requireView(socials, R.id.linkedin);
        ImageView socialEmail = requireView(socials, R.id.socialEmail);
        LinearLayout socialLayout = requireView(socials, R.id.social_layout);
        RecyclerView socialsRecycler = requireView(socials, R.id.socials_recycler);
        ImageView telegram = requireView(socials, R.id.telegram);
        ImageView telephone = requireView(socials, R.id.telephone);
        ImageView twitter = requireView(socials, R.id.twitter);
        ImageView web = requireView(socials, R.id.web);
        ImageView whatsapp = requireView(socials, R.id.whatsapp);
        ImageView youtube = requireView(socials, R.id.youtube);
        // The cast succeeds only if the root of the socials include is a LinearLayout. The icons
        // are passed in the exact order the SocialsBinding constructor expects.
        SocialsBinding socialsBinding = new SocialsBinding((LinearLayout) socials, facebook, instagram,
                linkedin, socialEmail, socialLayout, socialsRecycler, telegram,
                telephone, twitter, web, whatsapp, youtube, 0);

        CardSliderBinding testimonialsLayout = CardSliderBinding.bindTestimonials(requireView(root, R.id.testimonials_layout));
        RecyclerView tilesRecycler = requireView(root, R.id.tiles_recycler);
        TextView usernameMain = requireView(root, R.id.usernamemain);
        LinearLayout watermarkLayout = requireView(root, R.id.watermark_layout);

        // Argument order decides which view lands in which binding field. The later casts, such as
        // binding.spacer to Button and binding.divider to RelativeLayout, depend on that order.
        binding = new ContentBinding((LinearLayout) root, cardSliderLayout, courseLayout, courseRecycler,
                getHelp, languageHolder, recentVideosLayout, recentVideosRecycler, slider, socialsBinding,
                testimonialsLayout, tilesRecycler, usernameMain, watermarkLayout);
        return binding.getRootLayout();
    }

    /**
     * Generic lookup used for every required view. T is inferred from the assignment at the call
     * site, so a view of the wrong type fails there with ClassCastException rather than inside
     * this method.
     */
    private static <T extends View> T requireView(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // getResourceName turns the int id into its readable package:type/name form for the
            // error message.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * Runs each time the screen returns to the foreground, so the greeting reflects the stored
     * user name at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Drops any stored SELECTED_STUDYPASS value each time home resumes.
        preferenceStore.edit().remove("SELECTED_STUDYPASS").apply();
        // An empty user name shows the blank greeting. Otherwise welcome_string is filled with two
        // arguments: the hello_ text, then the name as formatted by AppUtils.formatName.
        if (AppUtils.isTextEmpty(userPrefs.getUserName())) {
            binding.titleText.setText(getResources().getString(R.string.hello_blank));
        } else {
            binding.titleText.setText(
                    String.format(AppUtils.getStringResource(R.string.welcome_string),
                            getResources().getString(R.string.hello_),
                            AppUtils.formatName(userPrefs.getUserName()))
            );
        }
    }

    /**
     * Order matters here: activity and the view models are assigned before the setUp helpers and
     * onEmpty run, because those read them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        // ViewModelProvider(this) scopes each model to this fragment, so the instances survive
        // configuration changes but are separate from other screens' instances.
        SettingViewModel settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(
                CounsellingViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        setUpSocialIcons();
        setUpCourses();
        setUpTiles();
        // Called directly so the slider is built from the data courseRepository already holds,
        // without waiting for fetchSliderData to answer.
        onEmpty();

        // When testimonials are disabled, no request is made and the testimonials section is
        // hidden.
        if (AppConfig.isTestimonialsEnabled()) {
            courseRepository.getTestimonials(this);
        } else {
            ((CardSliderBinding) binding.youtubePlayer).getRoot().setVisibility(View.GONE);
        }

        ((Button) binding.spacer).setOnClickListener(new FragmentClickListener(this, 0));
    }

    /**
     * When the repository has social links, they are shown in a horizontal list. Otherwise the
     * whole block and each fixed icon are hidden, and the fixed icons get click listeners.
     */
    private void setUpSocialIcons() {
        SocialsBinding socials = (SocialsBinding) binding.settings;
        if (!AppUtils.isListEmpty(courseRepository.getSocialLinks())) {
            // In the list branch, the separate facebookGroup view is hidden, so only the recycler
            // shows links.
            socials.facebookGroup.setVisibility(View.GONE);
            ((RecyclerView) socials.socialsRecycler).setVisibility(View.VISIBLE);
            socials.getRoot().setVisibility(View.VISIBLE);
            SocialLinksAdapter adapter = new SocialLinksAdapter(false);
            ((RecyclerView) socials.socialsRecycler).setLayoutManager(new LinearLayoutManager(((RecyclerView) socials.socialsRecycler).getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) socials.socialsRecycler).setAdapter(adapter);
            adapter.differ.submitList(courseRepository.getSocialLinks());
        } else {
            ((RecyclerView) socials.socialsRecycler).setVisibility(View.GONE);
            // Hiding the root already hides every child. The icons are also hidden one by one, so
            // they stay hidden if the root is made visible later.
            socials.getRoot().setVisibility(View.GONE);
            socials.facebook.setVisibility(View.GONE);
            socials.instagram.setVisibility(View.GONE);
            ((ImageView) socials.telegram).setVisibility(View.GONE);
            ((ImageView) socials.youtube).setVisibility(View.GONE);
            ((ImageView) socials.twitter).setVisibility(View.GONE);
            ((ImageView) socials.socialEmail).setVisibility(View.GONE);
            ((ImageView) socials.telephone).setVisibility(View.GONE);
            ((ImageView) socials.whatsapp).setVisibility(View.GONE);
            ((ImageView) socials.web).setVisibility(View.GONE);
            ((ImageView) socials.linkedin).setVisibility(View.GONE);
            // Listeners are attached even though these icons are hidden. Hidden views receive no
            // clicks until made visible. Each icon gets its own pair of listener class and index,
            // and FragmentClickListener index 0 is taken by get_help.
            socials.facebook.setOnClickListener(new HomeIconClickListener(this, 0));
            socials.instagram.setOnClickListener(new HomeLinkClickListener(this, 0));
            ((ImageView) socials.youtube).setOnClickListener(new FragmentClickListener(this, 1));
            ((ImageView) socials.telegram).setOnClickListener(new HomeIconClickListener(this, 1));
            ((ImageView) socials.twitter).setOnClickListener(new HomeLinkClickListener(this, 1));
            ((ImageView) socials.socialEmail).setOnClickListener(new FragmentClickListener(this, 2));
            ((ImageView) socials.whatsapp).setOnClickListener(new HomeIconClickListener(this, 2));
            ((ImageView) socials.web).setOnClickListener(new HomeLinkClickListener(this, 2));
            ((ImageView) socials.linkedin).setOnClickListener(new FragmentClickListener(this, 3));
            ((ImageView) socials.telephone).setOnClickListener(new HomeIconClickListener(this, 3));
        }
    }

    /**
     * Starts the slider and recent-classes requests with this fragment as the callback target. It
     * hides the RelativeLayout held in binding.divider and sets up the featured-course list with
     * the adapter that the UI flag picks.
     */
    private void setUpCourses() {
        courseRepository.fetchSliderData(this, false);
        recordedViewModel.getRecentClasses(this, -1);
        ((RelativeLayout) binding.divider).setVisibility(View.GONE);

        // The same flag is checked again in onCoursesFiltered and onCourseClicked. It must keep
        // its value while this view lives, because only the adapter chosen here is ever created.
        if (AppConfig.isNewFolderCourseUi()) {
            newUICourseAdapter = new CourseAdapter(activity, this, true, this);
            ((RecyclerView) binding.footerView).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.footerView).setAdapter(newUICourseAdapter);
        } else {
            courseAdapter = new CourseAdapter3(this, true);
            ((RecyclerView) binding.footerView).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.footerView).setAdapter(courseAdapter);
        }

        // The adapters must already exist at this point, because onCourseFiltered uses them
        // synchronously. Courses the view model already holds are shown at once, until the
        // request's answer replaces them.
        if (!AppUtils.isListEmpty(folderCourseViewModel.getFeaturedFolderCourses())) {
            onCoursesFiltered(folderCourseViewModel.getFeaturedFolderCourses());
        }
        // Unlike the no-argument getter above, this overload takes the fragment as its callback
        // target.
        folderCourseViewModel.getFeaturedFolderCourses(this);
    }

    /**
     * Builds the tile catalogue, keeps a customised first five, saves them as JSON under
     * HOME_TILES and shows them in a two-column grid.
     */
    private void setUpTiles() {
        totalTiles = new ArrayList<>();
        items = new ArrayList<>();

        // Labels and type codes can repeat in the catalogue; type 16, for example, appears twice.
        // Slots 0 to 4 are all overwritten below and the rest are removed, so only totalTiles
        // keeps these entries.
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, ZERO, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, ZERO, 16));
        totalTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, ZERO, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, ZERO, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, ZERO, 4));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, ZERO, 7));
        totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, ZERO, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, ZERO, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, ZERO, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, ZERO, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, ZERO, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, ZERO, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, ZERO, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, ZERO, 10));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, ZERO, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, ZERO, 18));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, ZERO, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, ZERO, 20));
        totalTiles.add(new GridModel("Live Classes", R.drawable.ic_timetable, R.drawable.timetable, ZERO, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, ZERO, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, ZERO, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, ZERO, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, ZERO, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, ZERO, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, ZERO, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, ZERO, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, ZERO, 28));
        totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, ZERO, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, ZERO, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, ZERO, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, ZERO, 34));
        totalTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, ZERO, 35));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, ZERO, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, ZERO, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, ZERO, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, ZERO, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, ZERO, 16));
        totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, ZERO, 39));
        totalTiles.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, ZERO, 40));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, ZERO, 42));
        totalTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, ZERO, 43));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, ZERO, 44));
        totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, ZERO, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, ZERO, 46));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, ZERO, 48));
        totalTiles.add(new GridModel("My Batches", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, ZERO, 52));
        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, ZERO, 51));
        totalTiles.add(new GridModel("Store", R.drawable.ic_live_batch, R.drawable.live_batch, ZERO, 53));
        totalTiles.add(new GridModel("Free Content", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, ZERO, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, ZERO, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, ZERO, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, ZERO, 59));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, ZERO, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, ZERO, 60));

        // items starts as a copy, so the catalogue in totalTiles stays whole.
        items.addAll(totalTiles);

        // Each of slots 0 to 4 is overwritten, out of index order, which makes no difference to
        // the result. The shown tiles get type codes 31, 52, 4, 53 and 54, all with the
        // different_home_bg background.
        items.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, ZERO, 4));
        items.set(ZERO, new GridModel("Live Classes", R.drawable.ic_timetable, R.drawable.different_home_bg, ZERO, 31));
        items.set(1, new GridModel("My Batches", R.drawable.ic_folder_courses, R.drawable.different_home_bg, ZERO, 52));
        items.set(3, new GridModel("Store", R.drawable.ic_live_batch, R.drawable.different_home_bg, ZERO, 53));
        items.set(4, new GridModel("Free Content", R.drawable.ic_live_batch_2, R.drawable.different_home_bg, ZERO, 54));
        // Only the first five tiles are shown on this home screen
        while (items.size() > 5) {
            // Removing index 5 repeatedly shifts the next tile into that slot, so the loop ends
            // with exactly five. The set calls above need at least five entries, which the
            // catalogue provides.
            items.remove(5);
        }

        ((RecyclerView) binding.secondaryView).setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((RecyclerView) binding.secondaryView).addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dpToPx(context, ZERO)));
        ((RecyclerView) binding.secondaryView).setHasFixedSize(true);
        // Gson serialises the five shown GridModel objects, so the stored JSON matches what the
        // grid displays.
        preferenceStore.edit().putString("HOME_TILES", new Gson().toJson(items)).apply();
        // This fragment is passed as the listener; it implements HomeTilesAdapter.TileListener, so
        // tile taps come back to onTileClicked.
        HomeTilesAdapter adapter = new HomeTilesAdapter(getContext(), items, this);
        ((RecyclerView) binding.secondaryView).setAdapter(adapter);
    }

    /**
     * Rebuilds the banner slider from the repository's current slider data.
     * AppConfig.isCardSliderEnabled() chooses between a card RecyclerView and the auto-cycling
     * SliderView, and exactly one of the two is made visible.
     */
    @Override
    public void onEmpty() {
        sliderList = courseRepository.getSliderData();
        ((SliderView) binding.spinner).setVisibility(AppConfig.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        ((CardSliderBinding) binding.player).getRoot().setVisibility(AppConfig.isCardSliderEnabled() ? View.VISIBLE : View.GONE);
        if (AppConfig.isCardSliderEnabled()) {
            // A new adapter is created on every call, so repeated calls replace the slides rather
            // than add to them.
            ImageSliderAdapter adapter = new ImageSliderAdapter(sliderList);
            ((CardSliderBinding) binding.player).recycler.setAdapter(adapter);
        } else {
            // The raw List cast lets the wildcard-typed sliderList pass to this constructor. The
            // SliderView then cycles through the slides every 10 seconds, with white and gray
            // indicators.
            SliderAdapter adapter = new SliderAdapter(activity, (List) sliderList, false);
            ((SliderView) binding.spinner).setSliderAdapter(adapter);
            ((SliderView) binding.spinner).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.spinner).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.spinner).setAutoCycleDirection(2);
            ((SliderView) binding.spinner).setIndicatorSelectedColor(Color.WHITE);
            ((SliderView) binding.spinner).setIndicatorUnselectedColor(Color.GRAY);
            ((SliderView) binding.spinner).setScrollTimeInSec(10);
            ((SliderView) binding.spinner).startAutoCycle();
        }
    }

    /**
     * Shows a short toast of "No " plus the lower-cased name; for example, "Feed" becomes "No
     * feed".
     */
    public void showEmptyMessage(String s) {
        StringBuilder builder = new StringBuilder("No ");
        String lowerCase = s.toLowerCase(Locale.getDefault());
        Toast.makeText(activity, builder.append(lowerCase).toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Categories are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showCategories(List<CourseCategoryItem> arrayList) {
    }

    @Override
    public void onCounsellingEmpty() {

    }

    /**
     * Serves as a check before opening the feed. FeedActivity starts only when at least one feed
     * item exists; otherwise a toast reads "No feed".
     */
    @Override
    public void onFeedsLoaded(List<FeedDataModel> feeds) {
        if (AppUtils.isListEmpty(feeds)) {
            showEmptyMessage("Feed");
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    /**
     * Same pattern as onFeedsLoaded: CounsellingActivity opens only for a non-empty list, and an
     * empty one shows "No counselling".
     */
    @Override
    public void onCounsellingLoaded(List<CounsellingDataModel> list) {
        if (AppUtils.isListEmpty(list)) {
            showEmptyMessage("Counselling");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * Stores the course in folderCourseViewModel first, then starts
     * FolderCourseTabContentsActivity with an intent that carries no extras.
     */
    @Override
    public void onCourseShared(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onBookingConfirmed() {
    }

    @Override
    public void onFeedSelected(FeedDataModel feedModel) {

    }

    /**
     * Takes the same two steps as onCourseShared: store the course, then open the tab-contents
     * screen.
     */
    @Override
    public void onDetailsClicked(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onDemoClicked(CourseModel course) {
    }

    /**
     * Picks the course screen by the same flag that chose the list adapter: the explore screen for
     * the new UI, the detail screen otherwise.
     */
    @Override
    public void onCourseClicked(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        if (AppConfig.isNewFolderCourseUi()) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * Returns true only when ACTIVATE_SCREENSHOT is false or unset and the window lacks
     * FLAG_SECURE. With the preference unset and no secure bit, the result is true; setting
     * FLAG_SECURE alone makes it false.
     */
    public boolean isScreenshotAllowed() {
        int securityFlag = WindowManager.LayoutParams.FLAG_SECURE;
        // requireActivity throws when the fragment is not attached, so this method must be called
        // while attached.
        int flags = requireActivity().getWindow().getAttributes().flags;
        return !preferenceStore.getBoolean("ACTIVATE_SCREENSHOT", false) && ((flags & securityFlag) == 0);
    }

    /**
     * Shows the featured-course section only for a non-empty list and hides it otherwise. The list
     * goes to whichever adapter setUpCourses created.
     */
    @Override
    public void onCoursesFiltered(List<? extends CourseModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            if (AppConfig.isNewFolderCourseUi()) {
                newUICourseAdapter.setCourses(list);
            } else {
                // Clearing first makes each call replace the shown courses instead of appending.
                // Without it, the early call from setUpCourses and a later one would stack
                // duplicate entries.
                courseAdapter.courses.clear();
                courseAdapter.addCourses(list);
            }
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onBookingError(String info) {

    }

    @Override
    public void onCouponApplied(DiscountModel discountItem) {
        showLoading();
        // The payments binding is never set up on this screen
        throw new UninitializedPropertyAccessException("lateinit property paymentsBinding has not been initialized");
    }

    /**
     * Clearing a coupon only shows the loading state on this screen.
     */
    @Override
    public void onCouponCleared() {
        showLoading();
    }

    /**
     * A coupon error is reported through onNetworkError.
     */
    @Override
    public void onCouponError() {
        onNetworkError();
    }

    /**
     * Delegates payment to the host, which must be a MainActivity. The price is parsed with
     * Double.parseDouble and both selection flags with Integer.parseInt, so "1" becomes 1, while a
     * non-numeric string throws NumberFormatException before anything opens.
     */
    @Override
    public void showCustomOrder(CustomOrderModel customOrderModel) {
        ((MainActivity) activity).openCustomOrderPayment(
                requireActivity(),
                customOrderModel.getItemId(),
                customOrderModel.getItemType(),
                customOrderModel.getItemName(),
                Double.parseDouble(customOrderModel.getPrice()),
                Integer.parseInt(customOrderModel.isStudyMaterialSelected()),
                Integer.parseInt(customOrderModel.isBookSelected()));
    }

    /**
     * Also requires the host to be a MainActivity.
     */
    @Override
    public void hideOrders() {
        ((MainActivity) activity).hideCustomOrder();
    }

    /**
     * Shows the recent-videos section only for a non-empty list and hides it otherwise. Each call
     * builds a fresh adapter.
     */
    @Override
    public void showRecords(List<? extends AllRecordModel> allRecordModelList) {
        if (!AppUtils.isListEmpty(allRecordModelList)) {
            binding.listLayout.setVisibility(View.VISIBLE);
            // ConfirmDialog serves as the grid adapter here and gets a new Dialog on every call.
            // The grid below is horizontal with span 3, meaning three rows that scroll sideways;
            // seven records fill columns of 3, 3 and 1.
            recentVideosAdapter = new ConfirmDialog(
                    this,
                    new Dialog(context),
                    context,
                    this,
                    requireActivity()
            );

            ((RecyclerView) binding.iconView).setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.iconView).setAdapter(recentVideosAdapter);

            // The list is assigned directly as a new mutable copy rather than through an adapter
            // method, so notifyDataSetChanged is needed to redraw it.
            recentVideosAdapter.recordList = (ArrayList) CollectionsKt.toMutableList(allRecordModelList);
            recentVideosAdapter.notifyDataSetChanged();
        } else {
            binding.listLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRecords() {

    }

    /**
     * Forwards the request to videoRecordViewModel, adding the video option that AppUtils derives
     * from whether folder explore is enabled.
     */
    @Override
    public void onRecordShared(RecordView view, String packageName, String videoId, String isLive) {
        videoRecordViewModel.getVideoDetailsById(view, packageName, videoId, isLive, AppUtils.resolveVideoOption(AppUtils.isFolderExploreEnabled()));
    }

    /**
     * Only records the selection in the view model; no screen opens here.
     */
    @Override
    public void onRecordSelected(AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    /**
     * Passes the quality listener along with this fragment to the view model's HLS link request.
     */
    @Override
    public void loadHlsLinks(String videoId, HlsQualityView listener) {
        videoRecordViewModel.getHlsLinks(videoId, listener, this);
    }

    /**
     * Reports the watched duration for the video through the view model.
     */
    @Override
    public void onShareProgress(String videoId, int videoWatchedDuration) {
        videoRecordViewModel.updateVideoViews(this, videoId, videoWatchedDuration);
    }

    /**
     * Maps a tile type code to the screen it opens. Codes with no case, such as 29, 38 or 55, fall
     * to default and do nothing. Several codes launch the same activity with different extras, so
     * the extras are what tell those launches apart.
     */
    @Override
    public void onTileClicked(int type) {
        Intent intent;
        switch (type) {
            case 1:
                // Type 1 opens one of two course screens, chosen by a config flag.
                if (AppConfig.isExampurStyleCourseEnabled()) {
                    startActivity(new Intent(getContext(), ExampurStyleCourseActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CourseActivity.class));
                }
                break;
            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                break;
            case 4:
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                break;
            // Codes 5 and 12 open the study-material screen with no extras; 17, 19 and 37 open the
            // same screen with the boolean flags set below.
            case 5:
            case 12:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                break;
            case 6:
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                break;
            case 7:
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                break;
            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                break;
            // 31 is the type given to the first shown tile, so that tile opens the same screen as
            // catalogue code 9.
            case 9:
            case 31:
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;
            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;

            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;

            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                break;

            case 14:
                // The isMyDoubt extra is set to false for this launch.
                intent = new Intent(getContext(), DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                startActivity(intent);
                break;

            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                break;

            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                break;

            case 17:
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                startActivity(intent);
                break;
            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;
            case 19:
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                startActivity(intent);
                break;
            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                break;
            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;
            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;
            case 23:
                AppUtils.openTelegramLink("", context);
                break;
            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                break;
            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                break;
            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                break;
            case 27:
                // Code 27 reuses the test-series screen of code 4, adding a CTET extra set to
                // true.
                intent = new Intent(getContext(), TestSeriesActivity.class);
                intent.putExtra("CTET", true);
                startActivity(intent);
                break;
            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;
            case 30:
                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                break;
            case 32:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
                startActivity(intent);
                break;
            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                break;
            case 34:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                break;
            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                break;
            // Codes 36, 41, 49 and 50 each open CourseActivity with a different filter extra taken
            // from AppConfig.
            case 36:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", AppConfig.getLiveBatchFilter());
                startActivity(intent);
                break;

            case 37:
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                startActivity(intent);
                break;

            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                break;

            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;

            case 41:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", AppConfig.getLiveBatch2Filter());
                startActivity(intent);
                break;

            case 42:
                startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                break;
            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                break;

            case 44:
                startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                break;

            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                break;

            case 46:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                intent.putExtra("url", "");
                startActivity(intent);
                break;

            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                break;

            case 49:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", AppConfig.getLiveBatch3Filter());
                startActivity(intent);
                break;

            case 50:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", AppConfig.getLiveBatch4Filter());
                startActivity(intent);
                break;
            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                break;
            // Code 52 opens FolderCoursesActivity without writing NEW_COURSE_FILTER, so whatever
            // value was written last stays in the store.
            case 52:
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            // Codes 53, 54, 56, 57 and 59 write their own NEW_COURSE_FILTER before opening
            // FolderCoursesActivity. apply() updates the in-memory preferences at once, so the
            // value is in place when the activity starts.
            case 53:
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppConfig.getStoreCourseFilter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 54:
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppConfig.getFreeContentCourseFilter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 56:
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppConfig.getCoursesFilter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 57:
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppConfig.getCourses2Filter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 58:
                startActivity(new Intent(getContext(), FolderLevelCoursesActivity.class));
                break;
            case 59:
                preferenceStore.edit().putString("NEW_COURSE_FILTER", AppConfig.getCourses3Filter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 60:
                startActivity(new Intent(getContext(), ShortsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the testimonials section with a new adapter when the list has entries, and hides it
     * otherwise.
     */
    @Override
    public void onTestimonialsLoaded(List<TestimonialsDataModel> testimonialsDataModels) {
        if (!AppUtils.isListEmpty(testimonialsDataModels)) {
            ((CardSliderBinding) binding.youtubePlayer).getRoot().setVisibility(View.VISIBLE);
            TestimonialAdapter2 testimonialAdapter = new TestimonialAdapter2();
            ((CardSliderBinding) binding.youtubePlayer).recycler.setAdapter(testimonialAdapter);
            testimonialAdapter.setTestimonials(testimonialsDataModels);
        } else {
            ((CardSliderBinding) binding.youtubePlayer).getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes here; an empty list passed to onTestimonialsLoaded already hides the
     * section.
     */
    @Override
    public void onTestimonialsEmpty() {

    }
}
