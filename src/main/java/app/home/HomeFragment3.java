/*
 * Home screen fragment that greets the user, lays out a grid of configurable tiles and shows a
 * slider, then opens a different activity for each tile tapped. onCreateView looks up the required
 * child views and wraps them in the `binding` holder; onViewCreated, onResume and onEmpty all read
 * views through that holder, so they depend on onCreateView having succeeded. Tile layout and
 * slider content come from JSON cached in shared preferences. onViewCreated starts the category
 * and slider fetches with this fragment as the callback target. onTileSelected records the tapped
 * tile's title, and the empty-result callbacks later name that tile in their toast.
 */
package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TileThemeAdapter;
import app.binding.IncludedBinding;
import app.binding.ServiceFactory;
import app.util.AppUtils;
import app.logging.Logger2;
import app.util.DataUtils;
import app.util.DateUtils;
import app.util.GridSpacingDecoration;
import views.ViewFinder;
import app.view.callback.CounsellingView;
import app.view.callback.CourseCategoryView;
import app.view.callback.EmptyStateView;
import app.view.callback.FeedView;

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
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LiveDoubtsActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.google.gson.Gson;
import com.jee.one.R;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class HomeFragment3 extends BaseFragment implements CourseCategoryView,EmptyStateView, TileThemeAdapter.TileSelectionListener, CounsellingView, FeedView {

    /**
     * Holds every view found in onCreateView. Other methods cast its fields back to the concrete
     * view types they were built from, such as SliderView, IncludedBinding, RelativeLayout and
     * RecyclerView.
     */
    public ServiceFactory binding;
    public CourseViewModel courseViewModel;
    public SettingViewModel settingViewModel;
    public TileThemeAdapter tileAdapter;
    /**
     * Set by onTileSelected before each launch. showNoDataMessage lower-cases it, so it must be
     * non-null by the time an empty counselling or feed result arrives.
     */
    public String currentTileTitle;

    /**
     * Category results are ignored; the method has no body.
     */
    @Override
    public void showCategories(List<CourseCategoryItem> list) {

    }

    // Tablets show the card slider, phones the auto-cycling image slider.
    @Override
    public void onEmpty() {
        // The TypeToken subclass keeps the element type List<? extends SliderModel> at runtime, so
        // Gson builds SliderModel objects rather than generic maps.
        final Type token =new SliderListType().getType();
        // If "SLIDER_LIST" is missing, getString returns null and Gson returns null for null
        // input. In that case the visibility switch below still runs, but neither slider gets an
        // adapter.
        final List<SliderModel> sliderList= new com.google.gson.Gson().fromJson(prefs.getString("SLIDER_LIST",null), token);
        ((SliderView) binding.cacheProvider).setVisibility(AppUtils.isTablet() ? View.GONE : View.VISIBLE);
        ((IncludedBinding) binding.dataProvider).getRoot().setVisibility(AppUtils.isTablet() ? View.VISIBLE : View.GONE);
        // Both layouts are toggled before this check, so on a tablet with no cached list the card
        // area is visible but empty.
        if (sliderList != null) {
            if (AppUtils.isTablet()) {
                // On tablets the list feeds the RecyclerView inside the included card layout; the
                // SliderView stays hidden.
                ImageSliderAdapter adapter = new ImageSliderAdapter(sliderList);
                ((IncludedBinding) binding.dataProvider).sliderRecycler.setAdapter(adapter);
            }
            else {
                // On phones the list feeds the SliderView. The following lines set a worm
                // indicator, white and grey indicator colours and a 10-second scroll interval,
                // then start auto-cycling.
                SliderAdapter adapter = new SliderAdapter(getActivity(), sliderList, false);
                ((SliderView) binding.cacheProvider).setSliderAdapter(adapter);
                ((SliderView) binding.cacheProvider).setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
                ((SliderView) binding.cacheProvider).setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) binding.cacheProvider).setAutoCycleDirection(2);
                ((SliderView) binding.cacheProvider).setIndicatorSelectedColor(Color.WHITE);
                ((SliderView) binding.cacheProvider).setIndicatorUnselectedColor(Color.GRAY);
                ((SliderView) binding.cacheProvider).setScrollTimeInSec(10);
                ((SliderView) binding.cacheProvider).startAutoCycle();
            }
        }
    }

    /**
     * An empty list shows a "No <tile title>" toast; otherwise CounsellingActivity opens. The list
     * itself is not passed on to the activity.
     */
    @Override
    public void onCounsellingLoaded(List<CounsellingDataModel> list) {
        if (DataUtils.isEmptyList(list)) {
            showNoDataMessage();
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * The booking callbacks and onCounsellingEmpty have no body; this screen acts only on
     * onCounsellingLoaded.
     */
    @Override
    public void onBookingConfirmed() {

    }

    @Override
    public void onCounsellingEmpty() {

    }

    @Override
    public void onBookingError(String error) {
    }


    /**
     * Example: currentTileTitle "Job Alerts" gives the toast "No job alerts". Locale.ROOT keeps
     * the lower-casing the same whatever the device locale, so for example "I" does not become a
     * dotless ı under Turkish rules.
     */
    public void showNoDataMessage() {
        Toast.makeText(getActivity(), "No " + currentTileTitle.toLowerCase(Locale.ROOT), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same rule as onCounsellingLoaded: an empty list shows the toast; otherwise FeedActivity
     * opens, started through the `context` field rather than getContext().
     */
    @Override
    public void onFeedsLoaded(List<FeedDataModel> feeds) {
        if (DataUtils.isEmptyList(feeds)) {
            showNoDataMessage();
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    /**
     * Feed selection is ignored here.
     */
    @Override
    public void onFeedSelected(FeedDataModel feed) {
    }
    public static final int INITIAL_STATE=0;
    /**
     * Each required child is looked up in order, and `i` is updated just before each lookup. When
     * a lookup returns null, `i` still holds that ID, so the exception at the end names exactly
     * the missing view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with no parent and not attached; the fragment machinery attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // Seeds `i` with the first ID, so a missing card slider layout is what gets reported if
        // the first lookup fails.
        int i = R.id.card_slider_layout;
        View findViewById = ViewFinder.find(view, R.id.card_slider_layout);
        if (findViewById != null) {
            // Wraps the included card layout so its sliderRecycler can be reached later in
            // onEmpty.
            IncludedBinding bind = new IncludedBinding(findViewById);
            i = R.id.featured_video_container;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.find(view, R.id.featured_video_container);
            if (frameLayout != null) {
                i = R.id.featuredvideorecyle;
                RecyclerView constraintLayout = (RecyclerView) ViewFinder.find(view, R.id.featuredvideorecyle);
                if (constraintLayout != null) {
                    i = R.id.language_holder;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(view, R.id.language_holder);
                    if (relativeLayout != null) {
                        i = R.id.recyclegrid;
                        RecyclerView  recyclerView = (RecyclerView)  ViewFinder.find(view, R.id.recyclegrid);
                        if (recyclerView != null) {
                            i = R.id.slider;
                            SliderView sliderView = (SliderView) ViewFinder.find(view, R.id.slider);
                            if (sliderView != null) {
                                i = R.id.title;
                                TextView textView = (TextView) ViewFinder.find(view, R.id.title);
                                if (textView != null) {
                                    i = R.id.usernamemain;
                                    TextView textView2 = (TextView) ViewFinder.find(view, R.id.usernamemain);
                                    if (textView2 != null) {
                                        // The root is cast to LinearLayout, so fragment_home must
                                        // have a LinearLayout root or this throws
                                        // ClassCastException. The holder is built only when all
                                        // eight lookups succeed.
                                        binding = new ServiceFactory((LinearLayout) view, bind, frameLayout, constraintLayout, relativeLayout, recyclerView, sliderView, textView, textView2);
                                        LinearLayout root = binding.getLinearLayout();
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. Example: if R.id.slider is absent, `i` equals
        // R.id.slider and the message ends with that entry's full resource name.
        Resources resources = view.getResources();
        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(i)));
    }

    @Override
    public void onResume() {
        // Runs after onViewCreated on every return to this screen, so the greeting set here
        // replaces the one written in onViewCreated.
        super.onResume();
        // Drops any stored "SELECTED_STUDYPASS" each time the home screen resumes.
        prefs.edit().remove("SELECTED_STUDYPASS").apply();
        // Rebuilds the greeting with the first letter of the name upper-cased and the rest
        // lower-cased. Example: "sAM" becomes "S" + "am", giving "<hello_> Sam !". A one-letter
        // name works because substring(1) returns "".
        if (!DataUtils.isEmpty(userPrefs.getName())) {
            TextView  textView = (TextView) binding.apiProvider;
            String string = this.getResources().getString(R.string.hello_);
            String name = userPrefs.getName();
            String substring = name.substring(0, 1);
            Locale locale = Locale.ROOT;
            String upperCase = substring.toUpperCase(locale);
            String name2 = userPrefs.getName();
            String substring2 = name2.substring(1);
            String lowerCase = substring2.toLowerCase(locale);
            // Arrays.copyOf with length 3 just copies the three-element array, so the format
            // receives the greeting, the initial and the rest.
            String format = String.format("%s %s%s !", Arrays.copyOf(new Object[]{string, upperCase, lowerCase}, 3));
            textView.setText(format);
            // Returning here skips the fallback that sets the blank greeting.
            return;
        }
        ((TextView) binding.apiProvider).setText(getResources().getString(R.string.hello_blank));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

         // ViewModelProvider(this) scopes these view models to the fragment, so they survive
         // configuration changes for as long as the fragment does.
         courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        final CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        final FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        // Same capitalisation as in onResume, but formatted "%s, %s!". Because onResume runs next,
        // this text is shown only briefly.
        if (!DataUtils.isEmpty(userPrefs.getName())) {
            String name = userPrefs.getName();
            String substring = name.substring(0, 1);
            Locale locale = Locale.ROOT;
            String upperCase = substring.toUpperCase(locale);
            String substring2 = name.substring(1);
            String lowerCase = substring2.toLowerCase(locale);
            name = upperCase + lowerCase;
            String string = getResources().getString(R.string.hello_);
            TextView textView = (TextView) binding.apiProvider;
            // Html.fromHtml returns a Spanned, and %s uses its toString, so any markup in the name
            // is dropped and only its text is shown.
            String format = String.format("%s, %s!", Arrays.copyOf(new Object[]{string, Html.fromHtml(name)}, 2));
            textView.setText(format);
        } else {
            ((TextView) binding.apiProvider).setText(this.getResources().getString(R.string.hello_blank));
        }

        ((RelativeLayout) binding.stateProvider).setVisibility(View.GONE);
        ((FrameLayout) binding.settingsProvider).setVisibility(View.GONE);
        ((RelativeLayout) binding.stateProvider).setOnClickListener(new ClickDispatcher(this,  9));
        // Tile layout comes from a separate preferences file under "TILES_CONFIG"; if the key is
        // absent, Gson yields null and no grid is set up.
        SharedPreferences sharedPreferences = this.tilesSharedPreferences;
        TilesModel  tilesModel = new Gson().fromJson(sharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        // tileSpan and theme are stored as strings and parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException here. Example: span "3" gives a
        // three-column grid, and the spacing decoration uses the same column count.
        if (tilesModel != null) {
            ((RecyclerView) binding.secondImageProvider).setLayoutManager(new GridLayoutManager(this.getContext(), Integer.parseInt(tilesModel.getTileSpan())));
            ((RecyclerView) binding.secondImageProvider).addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesModel.getTileSpan()), DateUtils.getItemSpacing(context, 0)));
            ((RecyclerView) binding.secondImageProvider).setHasFixedSize(true);
            // Copies just the tile list, as JSON, into the general prefs under "HOME_TILES".
            prefs.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();

            // The fragment is passed as the TileSelectionListener, so a tap on any tile arrives in
            // onTileSelected.
            tileAdapter = new TileThemeAdapter(Integer.parseInt(tilesModel.getTheme()), this);
            ((RecyclerView) binding.secondImageProvider).setAdapter(tileAdapter);

            // The list is submitted only after the adapter is attached to the RecyclerView.
            tileAdapter.differ.submitList(DataUtils.toList(tilesModel.getTiles())) ;
        }


        // Both fetches start after the views are configured, so results that arrive through the
        // callbacks find the holder ready.
        courseViewModel.fetchCategories();
        // This fragment is passed as the callback receiver for the slider data.
        courseRepository.fetchSliderData(this, false);

    }

    @Override
    public void onLoadMore() {
        // Delegates to the base fragment's loading indicator.
        showLoading();
    }

    /**
     * The tile's type string selects the destination activity. Most branches pass the title with
     * each run of whitespace collapsed to one space; for example "Job\n  Alerts" becomes "Job
     * Alerts".
     */
    @Override
    public void onTileSelected(String type, String title) {
        Intent intent;
        // Any exception in choosing or starting the activity is logged rather than allowed to
        // crash the screen. This includes a null type, since a switch on a null String throws
        // NullPointerException.
        try {
                // Recorded before launching, so later empty-result toasts refer to this tile.
                this.currentTileTitle = title;


                // An unmatched type keeps this intent, which names no component. Starting it
                // throws ActivityNotFoundException, which the catch below logs.
                intent = new Intent();

            switch (type) {
                case "TIMETABLE" :
                    intent = new Intent(getContext(), TimeTableVideoActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "BLOG" :
                    intent = new Intent(getContext(), BlogActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "QR_CODE" :
                    intent = new Intent(getContext(), QRScannerActivity.class);
                    break;
                case "CATEGORIZED_COURSES" :
                    intent = new Intent(context, CategorizedCourseActivity.class);
                    break;

                case "PAID_COURSES" :
                    // The course screen style is chosen at tap time by the shouldUseExampurStyle
                    // flag.
                    if (AppUtils.shouldUseExampurStyle()) {
                        intent = new Intent(context, ExampurStyleCourseActivity.class);
                    } else {
                        intent = new Intent(context, CourseActivity.class);
                    }
                    break;
                case "DAILY_QUIZ" :
                    intent = new Intent(getContext(), DailyQuizActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "E_BOOKS" :
                    intent = new Intent(context, StudyMaterialActivity.class);
                    // E_BOOKS reuses StudyMaterialActivity and sets the isEBook flag to true.
                    intent.putExtra("isEBook", true);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "FEED" :
                    intent = new Intent(context, FeedActivity.class);
                    break;
                case "FEATURED_CLASSES" :
                    intent = new Intent(getContext(), NavigationLiveClassActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "QUIZ_SERIES" :
                    intent = new Intent(getContext(), QuizTestSeriesActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "NOTES" :
                    intent = new Intent(getContext(), NoteActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                // The four PAID_COURSES_FILTER variants differ only in which AppUtils filter value
                // goes into the "filter" extra.
                case "PAID_COURSES_FILTER_ONE" :
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", AppUtils.getPaidFilterOne());

                    break;
                case "PAID_COURSES_FILTER_TWO" :
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", AppUtils.getPaidFilterTwo());
                    break;
                case "PAID_COURSES_FILTER_THREE" :
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", AppUtils.getPaidFilterThree());
                    break;
                case "PAID_COURSES_FILTER_FOUR" :
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", AppUtils.getPaidFilterFour());
                    break;
                case "NEW_BLOG" :
                    intent = new Intent(getContext(), NewBlogActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "TEACHERS" :
                    intent = new Intent(getContext(), TeachersActivity.class);
                    intent.putExtra("title",title.replaceAll ("\\s+", " "));
                    break;
                case "FOLDER_COURSES_FILTER_ONE" :
                    // Folder filters are written to prefs under "NEW_COURSE_FILTER" instead of
                    // being added to the intent. apply() updates the in-memory prefs at once, so
                    // the value is in place before the activity starts.
                    prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderFilterOne()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;
                case "FOLDER_COURSES_FILTER_TWO" :
                    prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderFilterTwo()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;
                case "FOLDER_COURSES_FILTER_THREE" :
                    prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderFilterThree()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;
                case "FOLDER_COURSES_FILTER_FOUR" :
                    prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderFilterFour()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;
                case "FOLDER_COURSES_FILTER_FIVE" :
                    prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getFolderFilterFive()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;
                case "JOB_ALERTS" :
                    intent = new Intent(getContext(), JobAlertActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "CURRENT_AFFAIRS_BYTES" :
                    intent = new Intent(getContext(), CurrentAffairsByteActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "PREVIOUS_YEAR" :
                    intent = new Intent(context, PreviousYearsPaperActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "PREVIOUS_YEAR_WITH_EXAMS" :
                    intent = new Intent(getContext(), YoutubeClassActivity2.class);
                    break;
                case "PDF_DYNAMIC" :
                    intent = new Intent(context, PDFNotesDynamicActivity.class);
                    intent.putExtra("title",title.replaceAll("\\s+", " "));
                    break;

                case "PDF_TIMETABLE" :
                    intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "MOCK_TEST_PDF" :
                    intent = new Intent(getContext(), MockTestPDFActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "EXTERNAL_BOOK" :
                    intent = new Intent(getContext(), ExternalBookActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "STUDY_MATERIAL" :
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "QUICK_LINKS" :
                    intent = new Intent(getContext(), QuickLinksActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "OFFLINE_CENTRES" :
                    intent = new Intent(getContext(), OfflineCenterActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "LIVE_DOUBTS" :
                    intent = new Intent(getContext(), LiveDoubtsActivity.class);
                    // This is the only branch that passes the title unchanged, without collapsing
                    // whitespace.
                    intent.putExtra("title", title);
                    break;
                case "ZOOM_CLASSES" :
                    intent = new Intent(getContext(), ZoomRecordActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));

                    break;
                case "COUNSELLING" :
                    intent = new Intent(getContext(), CounsellingActivity.class);
                    break;
                case "FREE_COURSES" :
                    intent = new Intent(context, FreeClassActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "FREE_PAID_COURSE" :
                    intent = new Intent(getContext(), CourseActivity.class);
                    // Opens the course list with the is_paid_free_course flag set to true.
                    intent.putExtra("is_paid_free_course", true);
                    break;
                case "TEST_SERIES" :
                    intent = new Intent(context, TestSeriesActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "CURRENT_AFFAIRS" :
                    intent = new Intent(context, CurrentAffairsActivity.class);
                    intent.putExtra("title",title.replaceAll("\\s+", " "));
                    break;
                case "AUDIO" :
                    intent = new Intent(getContext(), AudioActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "SHORTS" :
                    intent = new Intent(context, ShortsActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "FOLDER_LEVEL_COURSES" :
                    intent = new Intent(getContext(), FolderLevelCoursesActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "BOOKS" :
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                // ONLY_BOOKS sets isBook and onlyBook to true and categorizedBook to false;
                // CATEGORIZED_BOOKS below swaps the last two.
                case "ONLY_BOOKS" :
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", false);
                    intent.putExtra("onlyBook", true);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "CATEGORIZED_BOOKS" :
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", true);
                    intent.putExtra("onlyBook", false);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                case "DISCUSSION" :
                    intent = new Intent(getContext(), DoubtActivity.class);
                    // Opens the discussion list with isMyDoubt set to false.
                    intent.putExtra("isMyDoubt", false);
                    break;
                case "SYLLABUS" :
                    intent = new Intent(context, SyllabusActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;
                default:
                    break;
            }
            // This is the single launch point for every branch, using the `context` field.
            context.startActivity(intent);
        } catch (Exception e2) {
            // Failures are logged only; the user sees nothing and currentTileTitle keeps the new
            // title.
            Logger2.log(e2);
        }

    }
}
