/*
 * Declares the app's HTTP calls as a Retrofit interface: each method binds one server route to a
 * Call whose reply type the configured converter fills in. Paths written in the annotations
 * resolve against the Retrofit instance's base URL. Methods with an @Url argument go to whatever
 * address the caller passes, so one reply shape can be fetched from different places. Arguments
 * travel as query parameters, form fields, a serialized body or headers, depending on their
 * annotations. Nothing here holds state, and a returned Call does no work until the caller runs
 * execute or enqueue.
 */
package app.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.CommoditiesResponseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CurrenciesResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DeletedDisabledItemsResponseModel;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeaturedStocksResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.PreviousLiveVideoResponseModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.S3GenerationModel;
import com.tornevo.core.model.S3GenerationResponce;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SearchSharesResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.ShareDetailResponseModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StockTrackerResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAnalysisModel;
import com.tornevo.core.model.TestAnalysisUrlModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopGainersResponseModel;
import com.tornevo.core.model.TopLoosersResponseModel;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.TrendingNewsResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoDetailsResponseModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit builds the implementation at runtime from these annotations alone, so the HTTP method,
 * path, encoding and reply type of each call are fixed here. Several routes appear more than once
 * with different parameters or reply types, so which model a reply lands in depends on the method
 * the caller picks. Each returned Call can run only once; a retry needs clone.
 */
public interface ApiService {

    /**
     * Takes no arguments and no paging value, so the reply is whatever the route returns in one
     * response. It uses the same hyphenated path style as get-commodities, get-trending-news and
     * the other market routes.
     */
    @GET("get-currencies")
    Call<CurrenciesResponseModel> getCurrencies();

    /**
     * get/courselist is also used by getCoursesByEndpoint and getCoursesByExam. This variant sends
     * no query at all; those add endpoint or exam_id, and getCoursesByEndpoint reads into
     * TeacherPaidCourseResponseModel instead.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCourseList();

    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjects(
            @Query("testseries_id") String testSeriesId
    );

    /**
     * The map's entries become query parameters. Retrofit throws IllegalArgumentException when the
     * map, a key or a value is null, so an optional filter must be removed from the map rather
     * than set to null.
     */
    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getUpcomingCourseClassByCourseId(
            @QueryMap Map<String, String> params
    );

    @GET("get/sociallinkurl")
    Call<CustomResponse> getSocialLinkUrl();

    /**
     * Same endpoint and reply type as createOrderWithBharatTeacher. That method drops is_extended
     * and adds upsell_items, upsell_prices and bharatstudy_teacher_id. Optional
     * String fields can be passed as null to leave them out, but itemid and itemtype are primitive
     * ints and are always sent.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createOrder(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("refer_credits") String referCredits,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("is_extended") String isExtended,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("installment_no") String installmentNo
    );

    /**
     * Posts mobile and type as form fields. The accepted values of type are decided by the server,
     * since this signature passes any string through; sendOtp and sendOtpV2 are the GET routes for
     * the first send.
     */
    @FormUrlEncoded
    @POST("post/resend_otp_with_call")
    Call<StatusResponseModel> resendOtpWithCall(
            @Field("mobile") String mobile,
            @Field("type") String type
    );

    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> getZoomCategoryCourseList(
            @Query("zoomcategory") String zoomCategory
    );

    /**
     * start is a String here, so a null start leaves the parameter out. The listings that take an
     * int start instead always send it; 0 goes out as start=0.
     */
    @GET("get/blogsv2")
    Call<NewBlogsResponseModel> getBlogs(
            @Query("start") String start
    );

    /**
     * start, courseid and userid are primitive ints and are always sent; a caller with no user id
     * still sends a number, e.g. 0 yields userid=0. The last argument, named flag, is sent as
     * folder_wise_course. getTestTitlesFromUrl has the same parameters but a caller-chosen
     * address.
     */
    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> getTestTitlesByCourseId(
            @Query("start") int start,
            @Query("courseid") int courseId,
            @Query("userid") int userId,
            @Query("folder_wise_course") String flag
    );

    /**
     * Retrofit sends this GET to the url argument: an absolute URL replaces the base URL, while a
     * relative one is resolved against it. start is then appended, so a url already holding
     * start=5 would leave the request with two start values. getQuizTestSeriesList reaches the
     * fixed get/quiz_test_series route with the same reply type.
     */
    @GET
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(
            @Url String url,
            @Query("start") int start
    );

    /**
     * All eight form fields are Strings under upper-case names, and each null one is left out of
     * the body. TXN_AMOUNT is sent exactly as the caller formatted it, so "100.00" and "100"
     * produce different bodies.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> generateChecksum(
            @Field("MID") String mid,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String custId,
            @Field("CHANNEL_ID") String channelId,
            @Field("TXN_AMOUNT") String txnAmount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String callbackUrl,
            @Field("INDUSTRY_TYPE_ID") String industryTypeId
    );

    /**
     * Same reply type as getLiveUpcomingFromUrl, getLiveUpcomingClassesFromUrl and
     * getLiveUpcomingCourseClasses, so one parser serves all four routes.
     */
    @GET("get/course_contents_by_live_status")
    Call<LiveUpcomingResponse> getCourseContentsByLiveStatus(
            @QueryMap Map<String, String> params
    );

    /**
     * Its signature and reply type match getLiveUpcomingClassesFromUrl exactly, so the two build
     * identical requests for the same arguments.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    /**
     * The model is serialized into the request body by the converter registered with Retrofit. A
     * null requestModel makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> generateBrowserStreamToken(
            @Body LiveInteractiveGenerateTokenModel requestModel
    );

    @GET("get/get_sub_folder_courses")
    Call<CourseResponseModel> getSubFolderCourses(
            @QueryMap Map<String, String> params
    );

    /**
     * Reads into the same reply type as getMyCoursesFromUrl, which takes a caller-chosen address
     * with the same kind of map.
     */
    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getAllSubjectsFromLiveCourseClass(
            @QueryMap Map<String, String> params
    );

    /**
     * Only the image's address travels in the form, not image bytes, so the image must already be
     * reachable at that URL. The answer is then fetched with viewDoubtnutAnswer and engagement
     * reported with updateDoubtnutViews.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_ask")
    Call<InstantDoubtsResponse> askDoubtnut(
            @Field("image_url") String imageUrl
    );

    /**
     * Belongs to the test_omr route group and takes an untyped JsonObject, so nothing here checks
     * its keys. The Test_Series reattempt calls, reattemptTest and reattemptTestFromUrl, take a
     * typed ReattemptTestModel instead.
     */
    @POST("test_omr/reattempt_test")
    Call<CustomResponse> reattemptOmrTest(
            @Body JsonObject request
    );

    /**
     * The reply is returned raw and unparsed as ResponseBody. The caller owns it and must read or
     * close it to release the connection.
     */
    @POST("send")
    Call<ResponseBody> sendMessage(
            @Body JsonObject request
    );

    @GET("get/featured_discounts_by_courseid")
    Call<FeaturedDiscountsResponseModel> getFeaturedDiscounts(
            @QueryMap Map<String, String> params
    );

    /**
     * Fetches by address the same reply as getTestSection, with test_title_id as a primitive int
     * that is always appended.
     */
    @GET
    Call<TestSectionResponseModel> getTestSectionFromUrl(
            @Url String url,
            @Query("test_title_id") int testTitleId
    );

    /**
     * start is a String and is dropped when null. updateApiQuota is the route that reports quota
     * back for an api value.
     */
    @GET("youtube/get_random_apikeys")
    Call<YoutubeApiModel> getRandomYoutubeApiKeys(
            @Query("start") String start
    );

    /**
     * start is an int, so it is always sent; the first page has to be requested with an explicit
     * value such as 0.
     */
    @GET("get/zoomclasses")
    Call<ZoomResponseModel> getZoomClasses(
            @Query("start") int start
    );




    /**
     * Reads into the same reply type as getYoutubeClassBySubTopicConcept; the two differ only in
     * route and in the keys the caller puts in the map.
     */
    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> getFreeClassMaterialBySubTopic(
            @QueryMap Map<String, String> params
    );

    /**
     * rating is a primitive int, so it is always sent and no range is enforced here; a 0 or a 6
     * goes out unchanged.
     */
    @FormUrlEncoded
    @POST("post/insert_testimonial")
    Call<CustomResponse> insertTestimonial(
            @Field("user_id") String userId,
            @Field("rating") int rating,
            @Field("testimonial") String testimonial
    );

    @GET("get/user_live_doubts")
    Call<VideoDoubtUserResponseModel> getUserLiveDoubts(
            @Query("user_id") String userId
    );

    /**
     * Sends many watch-time updates in one JsonObject body. updateVideoViewsWatchTime sends a
     * single update as form fields.
     */
    @POST("post/bulk_update_video_views_watch_time")
    Call<CustomResponse> bulkUpdateVideoWatchTime(
            @Body JsonObject request
    );

    /**
     * Takes no argument despite the by_id in its path, so the route itself decides which
     * categories come back. getCourseCategoriesById behaves the same way on the non-gd route.
     */
    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> getGdCourseCategories();

    @GET("get-commodities")
    Call<CommoditiesResponseModel> getCommodities();

    /**
     * purchase_id is a primitive int and always goes out, while each of the fifteen String fields
     * is dropped when null. An order can therefore be posted with only some of the address fields.
     */
    @FormUrlEncoded
    @POST("post/submit_order")
    Call<SubmitOrderResponse> submitOrder(
            @Field("purchase_id") int purchaseId,
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("state") String state,
            @Field("address") String address,
            @Field("pincode") String pincode,
            @Field("color") String color,
            @Field("size") String size,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phoneNumber2,
            @Field("care_of") String careOf,
            @Field("post_office") String postOffice
    );

    @Streaming
    @POST("api/password-protect-pdf2")
    Call<ResponseBody> passwordProtectPdf(
            @Body JsonObject request
    );

    /**
     * Identifies the account by useremail and proves the request with otp. changePassword sends
     * userid and useremail without an otp, and changeSecurity asks for the current password plus a
     * confirmation.
     */
    @FormUrlEncoded
    @POST("post/changepasswordwithotpv3")
    Call<UpdateNameResponse> changePasswordWithOtp(
            @Field("useremail") String email,
            @Field("newpassword") String newPassword,
            @Field("otp") String otp
    );

    /**
     * Takes the same five values, in the same order, as postWatchVideo. Keeping them aligned lets
     * a caller check access and record the view with one set of arguments.
     */
    @GET("get/canviewvideo")
    Call<VideoRestrictionResponseModel> canViewVideo(
            @Query("user_id") String userId,
            @Query("course_id") String courseId,
            @Query("live_course_id") String liveCourseId,
            @Query("ytFlag") String ytFlag,
            @Query("folder_wise_course") String isFolderWiseCourse
    );

    /**
     * id is a primitive int and always sent; folder_wise_course is dropped when null.
     * getTestSeriesByIdFromUrl adds bharatstudy_teacher_id and a caller-chosen address.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(
            @Query("id") int testSeriesId,
            @Query("folder_wise_course") String isFolderWiseCourse
    );

    /**
     * Every parameter is a String, so any of them can be left out by passing null. pricing_plan_id
     * and installment_no use the same names as the order calls, so a coupon can be checked against
     * the plan the order will carry.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> getDiscountCoupon(
            @Query("coupon_code") String couponCode,
            @Query("user_id") String userId,
            @Query("item_type") String itemType,
            @Query("item_id") String itemId,
            @Query("pricing_plan_id") String pricingPlanId,
            @Query("installment_no") String installmentNo
    );

    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> getZoomCategories();

    /**
     * The whole address comes from the caller and no parameters are added, so the url must already
     * hold any query it needs.
     */
    @GET
    Call<CourseCategoriesModel> getCourseCategoriesFromUrl(
            @Url String url
    );

    /**
     * Fetches the same reply as getTelegramLink from a caller-chosen address, with the same two
     * optional query values.
     */
    @GET
    Call<TelegramResponse> getTelegramFromUrl(
            @Url String url,
            @Query("course_id") String courseId,
            @Query("item_type") String itemType
    );

    /**
     * Its path says concept level where getFreeClassMaterialBySubTopic's says free material. Both
     * read into AllRecordYoutubeClassResponse, so callers parse the two alike.
     */
    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> getYoutubeClassBySubTopicConcept(
            @QueryMap Map<String, String> params
    );

    /**
     * Posts the user's id and the scanned code as two form fields; a null code leaves that field
     * out and the form carries only user_id.
     */
    @FormUrlEncoded
    @POST("post/qr_code_validation")
    Call<StatusResponseModel> validateQrCode(
            @Field("user_id") String userId,
            @Field("code") String code
    );

    /**
     * test_id is a String here, while getAttemptedTest sends an int test_id. A null test_id is
     * therefore omitted in this method but impossible in that one.
     */
    @GET
    Call<TestAttemptServerResponseModel> getTestAttemptFromUrl(
            @Url String url,
            @Query("test_id") String testId,
            @Query("user_id") String userId
    );

    /**
     * One of four live-doubt calls with an untyped JsonObject body, alongside postLiveDoubt,
     * postLiveDoubtTimerEnd and generateVoiceCallToken.
     */
    @POST("post/livedoubtcancelled_post")
    Call<CustomResponse> cancelLiveDoubt(
            @Body JsonObject request
    );

    /**
     * The four values go out as form fields. mydeviceid and devicetoken use the same names as
     * socialLogin, so both sign-in routes report the device the same way.
     */
    @FormUrlEncoded
    @POST("post/userLogin")
    Call<SignInResponse> userLogin(
            @Field("email") String email,
            @Field("password") String password,
            @Field("devicetoken") String deviceToken,
            @Field("mydeviceid") String deviceId
    );

    /**
     * start and category are primitive ints and both are always sent, so a caller without a
     * category still sends one, e.g. category=0.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotifications(
            @Query("start") int start,
            @Query("category") int category
    );

    /**
     * Same signature and reply type as getTestSeriesListByTeacher, so the two build identical
     * requests for the same arguments. A null bharatStudyTeacherId drops that parameter.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesFromUrl(
            @Url String url,
            @Query("start") int start,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );

    /**
     * Same path and parameters as searchYoutubeWithPageToken except pageToken. Calling that method
     * with a null pageToken produces exactly this request, since null queries are dropped. The key
     * travels as a query value, so it is part of the request URL.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutube(
            @Query("part") String part,
            @Query("key") String apiKey,
            @Query("channelId") String channelId,
            @Query("order") String order,
            @Query("maxResults") int maxResults
    );

    /**
     * Hits get/course_by_id like getCourseById, but reads the reply as SliderCourseResponse and
     * takes any query keys from the map instead of a single id.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getSliderCourseById(
            @QueryMap Map<String, String> params
    );

    @GET("get/teacherlist")
    Call<InstructorResponseModel> getTeacherList(
            @Query("start") String start
    );

    @GET("get/currentaffairs")
    Call<CaResponse> getCurrentAffairs(
            @Query("start") String start
    );

    /**
     * userid, itemid and itemtype are boxed Integers, unlike the primitive ints of the order
     * calls, so a null one is left out of the form rather than forced to a value. amount is sent
     * as the caller's string.
     */
    @FormUrlEncoded
    @POST("post/purchaseapiv5")
    Call<PaymentResponse> submitPurchase(
            @Field("userid") Integer userId,
            @Field("itemid") Integer itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") Integer itemType,
            @Field("amount") String amount,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * Has the same signature as getJsonListFromUrl. The reply must be a JSON array at top level; a
     * top-level object fails conversion.
     */
    @GET
    Call<JsonArray> getJsonArrayFromUrl(
            @Url String url
    );

    /**
     * Adds a fixed request header named authorize whose value is the text false.
     * getTestPaperFromUrl, getQuestionsFromUrl, getTestQuestionSolutionsFromUrl and
     * getFromUrlWithPartnerId declare the same header, and all of them take a full address.
     */
    @Headers("authorize: false")
    @GET
    Call<TestOmrModel> getTestOmrFromUrl(
            @Url String url
    );

    /**
     * Sends the new password, the current one and a confirmation as separate fields, so any
     * comparison between new and confirm is left to whichever side reads them.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changeSecurity(
            @Field("userid") String userId,
            @Field("newpassword") String newPassword,
            @Field("currentpassword") String currentPassword,
            @Field("confirmpassword") String confirmPassword
    );

    @FormUrlEncoded
    @POST("post/changepassword")
    Call<UpdateNameResponse> changePassword(
            @Field("userid") String userId,
            @Field("useremail") String email,
            @Field("newpassword") String newPassword
    );

    /**
     * Reads earlier live videos for the course described by the map. Any key the server expects
     * has to be present in the map, since no fixed parameter is added.
     */
    @GET("get/get_previous_live_videos")
    Call<PreviousLiveVideoResponseModel> getPreviousLiveVideos(
            @QueryMap Map<String, String> params
    );

    /**
     * Both start and user_id are primitive ints and always sent; the user id here is numeric,
     * where most routes take it as a String.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> getUserHelp(
            @Query("start") int start,
            @Query("user_id") int userId
    );

    /**
     * Sends the same media_id query into the same reply type as getMediaFromUrl, but on a fixed
     * route.
     */
    @GET("get/getHlsQualtiesFromMediaId")
    Call<CustomResponse> getHlsQualities(
            @Query("media_id") String mediaId
    );

    /**
     * The live-doubt post carries an untyped JsonObject, so the key set is whatever the caller
     * assembled.
     */
    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(
            @Body JsonObject request
    );

    @GET
    Call<JsonArray> getJsonListFromUrl(
            @Url String url
    );

    /**
     * Shares get/mycoursev2 with getMyCoursesByUser. Here exam_id is a primitive int and always
     * sent, while the other method never sends it.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCourses(
            @Query("userid") String userId,
            @Query("exam_id") int examId
    );

    /**
     * Takes an int test_id where getTestAttemptFromUrl takes a String. It fetches from a
     * caller-chosen address what checkTestAttempts fetches from its fixed route.
     */
    @GET
    Call<AttemptTestModel> getAttemptedTest(
            @Url String url,
            @Query("test_id") int testId,
            @Query("user_id") String userId
    );

    /**
     * Both values are Strings, so either can be omitted by passing null. This differs from the int
     * exam_id of getMyCourses.
     */
    @GET("get/courselistnewv2")
    Call<FolderCourseResponseModel> getFolderCourseList(
            @Query("start") String start,
            @Query("exam_id") String examId
    );

    /**
     * Sends video_id to a caller-chosen address and reads the same reply type as
     * getLiveVideoQualities on its fixed route.
     */
    @GET
    Call<QualityResponseModel> getVideoQualitiesFromUrl(
            @Url String url,
            @Query("video_id") String videoId
    );

    @GET
    Call<TestSeriesResponseModel> getTestSeriesListFromUrl(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/approved_testimonials")
    Call<TestimonialsResponseModel> getApprovedTestimonials(
            @Query("start") String start
    );
    
    /**
     * Parses the reply only as far as a JsonObject, leaving field access to the caller; a
     * top-level array fails conversion.
     */
    @GET
    Call<JsonObject> getJsonObjectFromUrl(
            @Url String url
    );

    /**
     * All seven values are Strings and go out as given, so no numeric check happens on watch_time
     * or current_position. bulkUpdateVideoWatchTime posts several updates at once as JSON.
     */
    @FormUrlEncoded
    @POST("post/update_video_views_watch_time")
    Call<CustomResponse> updateVideoViewsWatchTime(
            @Field("user_id") String userId,
            @Field("course_id") String courseId,
            @Field("video_id") String videoId,
            @Field("ytFlag") String ytFlag,
            @Field("watch_time") String watchTime,
            @Field("current_position") String currentPosition,
            @Field("folder_wise_course") String isFolderWiseCourse
    );

    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExams(
            @Query("start") String start
    );

    /**
     * Only bharatstudy_teacher_id is appended. When the teacher id is null, the request carries
     * just whatever query the url already holds.
     */
    @GET
    Call<CourseResponseModel> getCoursesFromUrl(
            @Url String url,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );

    /**
     * start is always sent, and exam is dropped when examId is null. getLiveClassesV2 reads the
     * same reply type with start only.
     */
    @GET("get/live_class")
    Call<NavigationLiveClassModel> getLiveClasses(
            @Query("start") int start,
            @Query("exam") String examId
    );

    /**
     * userid is a primitive int and always sent, while bharatstudy_teacher_id is dropped when
     * null.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesForTeacher(
            @Url String url,
            @Query("userid") int userId,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );

    /**
     * Same parameters as sendOtp on a different route. Being a GET, the phone number and device id
     * are written into the URL query.
     */
    @GET("get/sendotpv2")
    Call<StatusResponseModel> sendOtpV2(
            @Query("phone") String phone,
            @Query("device_id") String deviceId
    );

    /**
     * Records a view with the same five values canViewVideo checks. The reply type differs, so the
     * two results are parsed into different models.
     */
    @FormUrlEncoded
    @POST("post/watch_videov2")
    Call<PostWatchVideoResponse> postWatchVideo(
            @Field("user_id") String userId,
            @Field("course_id") String courseId,
            @Field("live_course_id") String liveCourseId,
            @Field("ytFlag") String ytFlag,
            @Field("folder_wise_course") String isFolderWiseCourse
    );

    @POST("post/demo_leads")
    Call<CustomResponse> postDemoLeads(
            @Body JsonObject request
    );

    /**
     * getRecordsFromUrl and getAllRecordsByUrl have the identical signature and reply type. All
     * three build the same request for the same arguments.
     */
    @GET
    Call<AllRecordResponse> getAllRecordsFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );
    /**
     * A null query drops the search parameter, so the server receives the route with no filter.
     */
    @GET("get-all-shares")
    Call<SearchSharesResponseModel>getAllShares(
            @Query("search") String query
    );

    /**
     * start is always sent and language is dropped when null; the language strings accepted are
     * set by the server.
     */
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel>getCurrentAffairBytes(
            @Query("start") int start,
            @Query("language") String language
    );

    @GET("get/freecourselistnew")
    Call<CourseResponseModel> getFreeCourseList(
            @Query("start") String start
    );

    /**
     * Part of the test_omr group with checkOmrTestAttempts, getTestAttemptWithUrlsQuery,
     * endOmrTestAttempt and reattemptOmrTest. Unlike the Test_Series group, its start and end
     * calls both take untyped JsonObject bodies.
     */
    @POST("test_omr/start_test")
    Call<CustomResponse> startOmrTest(
            @Body JsonObject request
    );

    /**
     * Carries the fixed authorize header and no parameters, so the test paper's address must be
     * complete in url.
     */
    @Headers("authorize: false")
    @GET
    Call<TestPaperModel> getTestPaperFromUrl(
            @Url String url
    );

    @GET("get/studymaterial_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> getStudyMaterialCategories();

    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> getNotesCategories();

    /**
     * Same reply type as getAllConceptsFromLiveCourse, which reaches a fixed route with a similar
     * map.
     */
    @GET
    Call<AllConceptsResponse> getConceptsFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );


    /**
     * duration is a String and is sent as formatted. The user_id and duration pair is the whole
     * body, so each call reports one session.
     */
    @FormUrlEncoded
    @POST("post/user_sessions")
    Call<UserSessionModel> postUserSession(
            @Field("user_id") String userId,
            @Field("duration") String duration
    );

    /**
     * userid is a primitive int here, so it is always sent even when no user is known.
     */
    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(
            @Query("userid") int userId
    );

    /**
     * start is an int and always sent; userid and uniqueexam are dropped when null.
     * getQuizTitlesByCourse reads the same reply type filtered by course.
     */
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> getQuizTitles(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("uniqueexam") String uniqueExam
    );

    /**
     * Same reply type as getFeedFromUrl, which takes the same kind of map but a caller-chosen
     * address.
     */
    @GET("get/getposts")
    Call<FeedResponseModel> getFeedPosts(
            @QueryMap Map<String, String> params
    );

    /**
     * Reads TilesResponse with no arguments. getDynamicTiles reads a different model from
     * get/appsettingsurlv2.
     */
    @GET("get/appsettings")
    Call<TilesResponse> getAppSettings();



    @GET("get-sen-nifty-stocks")
    Call<SensexNiftyResponseModel> getSensexNiftyStocks();


    /**
     * Shares get/otpverify with verifyOtpWithAuthType. Calling that method with null deviceId,
     * devicetoken and authType yields exactly this request.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtp(
            @Query("useremail") String email,
            @Query("otp") String otp
    );

    @GET("get/get_deleted_disabled_items")
    Call<DeletedDisabledItemsResponseModel> getDeletedDisabledItems();

    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> getCourseCategoriesById();

    /**
     * Reads into MaterialResponse, the same type getNotesList and getStudyMaterialByType return.
     */
    @GET("get/pdfsection")
    Call<MaterialResponse> getPdfSection(
            @QueryMap Map<String, String> params
    );

    @GET
    Call<StudyPassContentResponse> getStudyPassContentFromUrl(
            @Url String url
    );

    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> getCourseMultipleCategories();

    /**
     * Deletes by comment_id alone; no user field is sent, so the request names only the comment.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt_comment")
    Call<CustomResponse> removeDoubtComment(
            @Field("comment_id") String commentId
    );

    /**
     * Reads recent classes with the query keys in the map. The reply model is the same
     * AllRecordResponse used by the folder and free-content routes.
     */
    @GET("get/recent_classesv2")
    Call<AllRecordResponse> getRecentClasses(
            @QueryMap Map<String, String> params
    );

    /**
     * All four numbers except user_id are primitive ints, so marks can't carry a fraction here.
     * getTestRank sends marks as a double instead.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> getQuizRank(
            @Query("quiz_id") int quizId,
            @Query("user_id") String userId,
            @Query("marks") int marks,
            @Query("max_marks") int maxMarks
    );

    /**
     * start is always sent; user_id is dropped when null.
     */
    @GET("get/getcombo")
    Call<ComboResponseModel> getCombos(
            @Query("start") int start,
            @Query("user_id") String userId
    );

    /**
     * The body is a typed ReportQuizQuestionBodyModel. reportQuestion uses a different model on
     * the Test_Series/report_question route.
     */
    @POST("Test_Series/report_question_quiz")
    Call<StatusResponseModel> reportQuizQuestion(
            @Body ReportQuizQuestionBodyModel request
    );

    /**
     * Both values are Strings and each is dropped when null. This differs from getQuizTitles,
     * whose start is always sent.
     */
    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> getQuizTitlesByCourse(
            @Query("courseid") String courseId,
            @Query("userid") String userId
    );

    /**
     * photo is a String, so the picture travels as text such as an address, not as file bytes.
     */
    @FormUrlEncoded
    @POST("post/help")
    Call<HelpResponseModel> postHelp(
            @Field("email") String email,
            @Field("reason") String reason,
            @Field("phone") String phone,
            @Field("issue") String issue,
            @Field("username") String username,
            @Field("photo") String photo
    );

    /**
     * All ten fields are Strings and each null one is left out. image and audio carry text values,
     * as in addDoubtComment.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt")
    Call<CustomResponse> addDoubt(
            @Field("doubt") String doubt,
            @Field("exam_id") String examId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("course_id") String courseId,
            @Field("teacher_id") String teacherId,
            @Field("image") String image,
            @Field("teacher_name") String teacherName,
            @Field("audio") String audio,
            @Field("folder_wise_course") String isFolderWiseCourse
    );

    @GET("get-trending-news")
    Call<TrendingNewsResponseModel> getTrendingNews();

    /**
     * start is a String and userid an int, the same pairing as getSliders. userid is always sent
     * and start only when non-null.
     */
    @GET("get/studypass_slider")
    Call<SliderResponse> getStudyPassSlider(
            @Query("start") String start,
            @Query("userid") int userId
    );

    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> getFreeClassMaterialExams();

    /**
     * Fetches an analysis from a caller-chosen address with no added parameters.
     * getTestAnalysisUrl is the fixed route that returns a TestAnalysisUrlModel.
     */
    @GET
    Call<TestAnalysisModel> getTestAnalysisFromUrl(
            @Url String url
    );

    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> getLiveClassesV2(
            @Query("start") int start
    );

    /**
     * Posts the same SearchRequestModel to the same get/search route as searchCourses. The reply
     * is parsed as StoreSearchResponseModel here and SearchResponseModel there, so the method
     * chosen decides the model.
     */
    @POST("get/search")
    Call<StoreSearchResponseModel> searchStore(
            @Body SearchRequestModel request
    );

    /**
     * Map entries become form fields. Retrofit throws IllegalArgumentException on a null key or
     * value, and an empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("post/offline_test")
    Call<GenericModel> postOfflineTest(
            @FieldMap Map<String, String> params
    );

    @GET
    Call<MyCourseStudyResponse> getMyCoursesFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getExamSpecial(
            @Query("start") String start
    );

    /**
     * folder_wise_course is the only parameter and is dropped when null.
     */
    @GET("get/courselistsubscription")
    Call<CourseResponseModel> getSubscribedCourses(
            @Query("folder_wise_course") String isFolderWiseCourse
    );

    /**
     * marks is a double, written as Java prints it: 42.5 becomes marks=42.5 and a whole 40 becomes
     * marks=40.0. test_id is always sent, while user_id and test_series_id are dropped when null.
     */
    @GET
    Call<RankResponse> getRankFromUrl(
            @Url String url,
            @Query("test_id") int testId,
            @Query("user_id") String userId,
            @Query("marks") double marks,
            @Query("test_series_id") String testSeriesId
    );

    /**
     * Same parameters as getRecordedUpcomingCourseClasses, sent to a caller-chosen address.
     */
    @GET
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingFromUrl(
            @Url String url,
            @Query("start") String start,
            @Query("courseid") String courseId
    );

    /**
     * Reads the same reply type as getFolderContentsList and getFolderContentsFromUrl.
     */
    @GET("get/parent_folder_contents")
    Call<FolderCourseContentsResponseModel> getParentFolderContents(
            @QueryMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("post/changename")
    Call<UpdateNameResponse> changeName(
            @Field("userid") String userId,
            @Field("name") String name
    );
    /**
     * Reads StudyPassResponse, while getTeacherList on get/teacherlist reads
     * InstructorResponseModel; both take a String start.
     */
    @GET("get/teacherlistv2")
    Call<StudyPassResponse> getStudyPassTeachers(
            @Query("start") String start
    );

    /**
     * A null parentId drops parent_id, so the route receives no parent filter.
     */
    @GET("get/folder_courses")
    Call<FolderLevelCourseResponseModel> getFolderCourses(
            @Query("parent_id") String parentId
    );

    /**
     * Carries the same fields as createOrderWithBharatTeacher minus refer_credits and
     * bharatstudy_teacher_id, on its own route. itemid and itemtype are primitive ints and always
     * go out.
     */
    @FormUrlEncoded
    @POST("post/createOrderForStudyPass")
    Call<RazorPayOrderModel> createStudyPassOrder(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * A v2 route that reads AllRecordResponse, while get/folder_contents in getFolderContentsList
     * reads FolderCourseContentsResponseModel.
     */
    @GET("get/folder_contentsv2")
    Call<AllRecordResponse> getFolderContents(
            @QueryMap Map<String, String> params
    );

    /**
     * test_id is a primitive int and always sent. checkOmrTestAttempts checks the test_omr group
     * with a map instead.
     */
    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> checkTestAttempts(
            @Query("test_id") int testId,
            @Query("user_id") String userId
    );

    /**
     * Sends the attempt in a typed UpdateTestAttemptRequestModel body. endOmrTestAttempt posts the
     * OMR equivalent as a JsonObject and reads the same reply type.
     */
    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endTestAttempt(
            @Body UpdateTestAttemptRequestModel request
    );

    /**
     * Shares get/course_by_id with getSliderCourseById but sends only id and parses the reply as
     * CourseResponseModel.
     */
    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(
            @Query("id") String courseId
    );

    @GET("get/instructors")
    Call<FacultyResponseModel> getFacultyInstructors(
            @QueryMap Map<String, String> params
    );

    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> searchTeachers(
            @Query("term") String query
    );

    /**
     * Sends only userid to get/mycoursev2, so exam_id never appears, unlike getMyCourses.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCoursesByUser(
            @Query("userid") String userId
    );

    @GET
    Call<CustomResponse> getMediaFromUrl(
            @Url String url,
            @Query("media_id") String mediaId
    );

    /**
     * sendOtpV2 takes the same two query values on a v2 route. Both reply with
     * StatusResponseModel.
     */
    @GET("get/sendotp")
    Call<StatusResponseModel> sendOtp(
            @Query("phone") String phone,
            @Query("device_id") String deviceId
    );

    /**
     * Test_Series counterpart of getTestAttemptWithUrlsQuery. Here test_id and user_id are fixed
     * String parameters rather than map entries.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getTestAttemptWithUrls(
            @Query("test_id") String testId,
            @Query("user_id") String userId
    );

    @GET
    Call<FeedResponseModel> getFeedFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @GET("get/audio_class")
    Call<AudioResponseModel> getAudioClasses(
            @Query("start") int start
    );

    /**
     * start is always sent and userid is dropped when null. updateAppCategory posts a chosen
     * category back for a user.
     */
    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getAppCategories(
            @Query("start") int start,
            @Query("userid") String userId
    );

    /**
     * Builds its query entirely from the map; every key the route needs must be present in it.
     */
    @GET("Test_Series/get_test_analysis_url")
    Call<TestAnalysisUrlModel> getTestAnalysisUrl(
            @QueryMap Map<String, String> params
    );

    /**
     * The path config is relative and takes no parameters, so where the request lands depends
     * entirely on the Retrofit instance's base URL.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> getVimeoConfig();

    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getGdCourseSubCategories(
            @Query("exam") String examId
    );

    /**
     * Adds democode to the three item fields that requestDemo also sends, so the two form bodies
     * differ only in democode versus phone.
     */
    @FormUrlEncoded
    @POST("post/request_demo_verification")
    Call<StatusResponseModel> requestDemoVerification(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("democode") String demoCode
    );

    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> getProductCategories();

    /**
     * A null subjectId drops subject_id. getLiveDoubtSubjects and getLiveDoubtExamSubtopics read
     * the related exam and subject levels.
     */
    @GET("get/livedoubt_topic_by_exam_sub")
    Call<CourseLiveDoubtTopicResponseModel> getLiveDoubtTopics(
            @Query("subject_id") String subjectId
    );

    /**
     * Sign-up fields arrive as a map and become form fields. Retrofit throws
     * IllegalArgumentException on a null key or value, so optional fields must be left out of the
     * map.
     */
    @FormUrlEncoded
    @POST("post/userSignup")
    Call<SignUpResponse> signUp(
            @FieldMap Map<String, String> params
    );

    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getLiveVideoQualities(
            @Query("video_id") String videoId
    );

    /**
     * Passes the whole filter set as a map, so no parameter here is mandatory from Retrofit's
     * side.
     */
    @GET("get/get_stock_companies")
    Call<StockTrackerResponseModel> getStockCompanies(@QueryMap Map<String, String> params);

    /**
     * All six fields are Strings; any null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("post/emi_request")
    Call<StatusResponseModel> requestEmi(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("name") String name
    );

    /**
     * start is always sent, and category is dropped when null. getNotes2List reads a different
     * model on get/notes2_list.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> getNotesList(
            @Query("start") int start,
            @Query("category") String category
    );

    /**
     * The path itself holds the query start=-1, which Retrofit keeps when building the URL. Every
     * call therefore carries start=-1, and the method takes no other parameter.
     */
    @GET("get/live_course_classv2?start=-1")
    Call<ModelLiveClassesResponse> getLiveCourseClasses();

    @FormUrlEncoded
    @POST("post/doubtnut_view_answer")
    Call<InstantDoubtsAnswerResponse> viewDoubtnutAnswer(
            @Field("parent_id") String parentId,
            @Field("question_id") String questionId
    );

    /**
     * The rating arrives as an untyped JsonObject, so its fields are whatever the caller put in.
     */
    @POST("post/teacher_rating")
    Call<CustomResponse> postTeacherRating(
            @Body JsonObject request
    );

    /**
     * start, courseid and userid are primitive ints and always appended, even if url already holds
     * them, which would yield duplicate keys.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitlesFromUrl(
            @Url String url,
            @Query("start") int start,
            @Query("courseid") int courseId,
            @Query("userid") int userId,
            @Query("folder_wise_course") String isFolderWiseCourse
    );

    /**
     * Same reply type as getAllTopicsFromLiveCourse, with a caller-chosen address.
     */
    @GET
    Call<AllTopicResponse> getTopicsFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @POST("post/item_access_requests")
    Call<StatusResponseModel> postItemAccessRequest(
            @Body ItemAccessRequestModel request
    );

    /**
     * Declared as Object, so with Gson the reply becomes maps, lists, strings, numbers or booleans
     * rather than a model class, and callers must check the runtime type.
     */
    @GET
    Call<Object> getObjectFromUrl(
            @Url String url
    );

    /**
     * Posts a JsonObject like the other live-doubt calls; the token comes back inside
     * CustomResponse.
     */
    @POST("livedoubts/generateVoiceCallToken")
    Call<CustomResponse> generateVoiceCallToken(
            @Body JsonObject request
    );

    /**
     * Fixed-route twin of getRankFromUrl with the same four parameters. marks is a double, e.g.
     * 12.5 is sent as marks=12.5.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getTestRank(
            @Query("test_id") int testId,
            @Query("user_id") String userId,
            @Query("marks") double marks,
            @Query("test_series_id") String testSeriesId
    );

    /**
     * get/course_by_teacher_id is also read by getCourseListByTeacher, which parses the same reply
     * as CourseResponseModel instead of TeacherPaidCourseResponseModel.
     */
    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> getCoursesByTeacher(
            @Query("teacher_id") String teacherId
    );
    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(
            @Query("product_id") String productId
    );
    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourses();

    /**
     * partnerId is sent in the X-Partner-Id header, and a null partnerId leaves the header out.
     * The fixed authorize header is added as well, and the reply is kept as a raw JsonObject.
     */
    @Headers("authorize: false")
    @GET
    Call<JsonObject> getFromUrlWithPartnerId(
            @Url String url,
            @Header("X-Partner-Id") String partnerId,
            @Query("id") String id
    );

    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse> getAllPurchases(
            @Query("userid") String userId
    );

    @GET("get/counsellinglist")
    Call<CounsellingResponseModel> getCounsellingList();

    /**
     * One of the live/upcoming routes sharing LiveUpcomingResponse; the map must carry whatever
     * filters the route needs.
     */
    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingCourseClasses(@QueryMap Map<String, String> params);

    /**
     * Reads CaResponse, the same type as getCurrentAffairs, so exam notes and current affairs
     * share one parser.
     */
    @GET("get/exam_notes")
    Call<CaResponse> getExamNotes(
            @Query("start") String start
    );

    /**
     * POSTs a typed ReattemptTestModel to a caller-chosen address. reattemptTest sends the same
     * body to the fixed Test_Series/reattempt_test route.
     */
    @POST
    Call<StatusResponseModel> reattemptTestFromUrl(
            @Url String url,
            @Body ReattemptTestModel request
    );

    /**
     * A null tickerId drops ticker_id, so the route receives no ticker.
     */
    @GET("get-share-details")
    Call<ShareDetailResponseModel> getShareDetails(
            @Query("ticker_id") String tickerId
    );

    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> getQuizExams();

    /**
     * Same signature and reply type as getTestSeriesFromUrl, so either method produces the same
     * request.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesListByTeacher(
            @Url String url,
            @Query("start") int start,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );

    @GET("get/faqs")
    Call<FAQResponseModel> getFaqs(
            @QueryMap Map<String, String> params
    );

    /**
     * amount is a boxed Long, so it is sent as a whole number and can't carry a fraction; a null
     * amount is left out. item_type and item_id are primitive ints and always go out.
     */
    @FormUrlEncoded
    @POST("post/create_transaction")
    Call<BharatXResponseModel> createTransaction(
            @Field("amount") Long amount,
            @Field("email") String email,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("item_type") int itemType,
            @Field("item_id") int itemId,
            @Field("teacher_id") String teacherId,
            @Field("coupon_code") String couponCode,
            @Field("client") String client
    );

    /**
     * Takes no arguments. getFeaturedCourses reads a different model from get/featuredcourselist
     * with a start value.
     */
    @GET("get/featuredcourselistnewv2")
    Call<FolderCourseResponseModel> getFeaturedCourseList();

    /**
     * Same reply type as getMpdDrmLinksFromUrl, which takes a caller-chosen address with a similar
     * map.
     */
    @GET("get/get_mpd_drm_links")
    Call<MpdDrmLinksResponse> getMpdDrmLinks(
            @QueryMap Map<String, String> params
    );

    /**
     * app_category is sent as one String; its accepted values come from the listing
     * getAppCategories reads.
     */
    @FormUrlEncoded
    @POST("post/update_user_app_category")
    Call<AppCategoryPostResponseModel> updateAppCategory(
            @Field("userid") String userId,
            @Field("app_category") String appCategory
    );

    /**
     * Reports the end of a live-doubt timer as a JsonObject body; the fields inside are not
     * checked here.
     */
    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtTimerEnd(
            @Body JsonObject request
    );

    /**
     * start is always sent. getLiveTestSeries and getFreeTestSeries read the same reply type from
     * their own routes.
     */
    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeries(
            @Query("start") int start
    );

    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(
            @QueryMap Map<String, String> params
    );

    /**
     * Identical in signature and reply type to getLiveUpcomingFromUrl.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingClassesFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );


    /**
     * Reads the same reply type as getYoutubeClassTopics on a different route.
     */
    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> getFreeClassTopics(
            @QueryMap Map<String, String> params
    );

    /**
     * Lists the subcategories of a category; those values can then be passed with a category to
     * getProductsByCategory.
     */
    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> getProductSubCategories(
            @Query("category") String category
    );

    /**
     * Uses a raw JsonObject where the Test_Series endTestAttempt uses
     * UpdateTestAttemptRequestModel, yet both read TestAttemptServerResponseModel.
     */
    @POST("test_omr/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endOmrTestAttempt(
            @Body JsonObject request
    );

    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedClasses(@QueryMap Map<String, String> params);

    /**
     * start is always sent; the three Strings are each dropped when null.
     * getTestSeriesCoursesFromUrl sends the same set to a caller-chosen address.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourse(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("folder_wise_course") String isFolderWiseCourse
    );

    /**
     * Takes no arguments, unlike getFreeCourseList, which reads the same type from
     * get/freecourselistnew with start.
     */
    @GET("get/freecourselist")
    Call<CourseResponseModel> getFreeCourses();

    /**
     * All three values are Strings and each is dropped when null.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(
            @Query("start") String start,
            @Query("user_id") String userId,
            @Query("course_id") String courseId
    );

    /**
     * Sends no user field, unlike submitPurchase; all four fields are Strings.
     */
    @FormUrlEncoded
    @POST("post/add_freecourse_in_purchases")
    Call<CustomResponse> addFreeCourseToPurchases(
            @Field("item_type") String itemType,
            @Field("item_id") String itemId,
            @Field("folder_courses") String folderCourses,
            @Field("coupon_code") String couponCode
    );

    @GET("get/appsettingsurlv2")
    Call<DynamicTilesModel> getDynamicTiles();

    /**
     * Same reply type as getFreeClassTopics.
     */
    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> getYoutubeClassTopics(
            @QueryMap Map<String, String> params
    );

    /**
     * The rating travels as an untyped JsonObject body.
     */
    @POST("post/update_video_rating")
    Call<CustomResponse> updateVideoRating(
            @Body JsonObject request
    );

    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtExamResponseModel> getLiveDoubtExamSubtopics();

    /**
     * Reads the same model as getParentFolderContents and getFolderContentsList.
     */
    @GET
    Call<FolderCourseContentsResponseModel> getFolderContentsFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    /**
     * maxResults is a primitive int and always sent, while each String parameter, pageToken
     * included, is dropped when null.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutubeWithPageToken(
            @Query("part") String part,
            @Query("key") String apiKey,
            @Query("channelId") String channelId,
            @Query("order") String order,
            @Query("pageToken") String pageToken,
            @Query("maxResults") int maxResults
    );

    @GET("get/productlist")
    Call<ProductResponse> getProducts(
            @Query("start") int start
    );

    /**
     * Identifies the user by phone rather than useremail. device_id and devicetoken match the
     * names sendOtp and userLogin use.
     */
    @GET("get/otpverifywithoutuser")
    Call<OTPSignInResponse> verifyOtpWithoutUser(
            @Query("phone") String phone,
            @Query("otp") String otp,
            @Query("device_id") String deviceId,
            @Query("devicetoken") String deviceToken
    );

    /**
     * testseries_id and bharatstudy_teacher_id are each dropped when null; the route itself comes
     * from url.
     */
    @GET
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjectsFromUrl(
            @Url String url,
            @Query("testseries_id") String testSeriesId,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );

    /**
     * The reply is declared as a List, so the converter receives the generic type and expects a
     * top-level JSON array. The fixed authorize header is also added.
     */
    @Headers("authorize: false")
    @GET
    Call<List<QuestionResponseModel>> getQuestionsFromUrl(
            @Url String url
    );

    /**
     * Six String fields, each dropped when null. image and audio match the text-valued fields of
     * addDoubt.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt_comment")
    Call<CustomResponse> addDoubtComment(
            @Field("doubt_id") String doubtId,
            @Field("comment") String comment,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("image") String image,
            @Field("audio") String audio
    );

    /**
     * All 28 fields are Strings, so any of them can be left out by passing null. The phone is sent
     * as submitted_phoneno. The address block repeats submitOrder's delivery fields: address,
     * city, pincode, state, landmark, quantity, phone_number_2, post_office and care_of.
     */
    @FormUrlEncoded
    @POST("post/generatePaymentLink")
    Call<CustomResponse> generatePaymentLink(
            @Field("app_name") String appName,
            @Field("user_id") String userId,
            @Field("item_name") String itemName,
            @Field("item_id") String itemId,
            @Field("item_type") String itemType,
            @Field("submitted_phoneno") String phone,
            @Field("amount") String amount,
            @Field("refer_credits") String referCredits,
            @Field("rzp_key") String rzpKey,
            @Field("base_url") String baseUrl,
            @Field("coupon_code") String couponCode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("bharatstudy_teacher_id") String bharatStudyTeacherId,
            @Field("is_address_present") String isAddressPresent,
            @Field("address") String address,
            @Field("city") String city,
            @Field("pincode") String pincode,
            @Field("state") String state,
            @Field("landmark") String landmark,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phone2,
            @Field("post_office") String postOffice,
            @Field("care_of") String careOf
    );

    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getCourseSubCategories(
            @Query("exam") String examId
    );

    /**
     * Both values are Strings and each is dropped when null.
     */
    @GET("get/test_title_by_id")
    Call<TestTitleByIdResponseModel> getTestTitleById(
            @Query("id") String testTitleId,
            @Query("userid") String userId
    );

    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getLiveTestSeries(
            @Query("start") int start
    );

    /**
     * Reads YoutubeClassExamListResponse, as getFreeClassMaterialExams does on its own route.
     */
    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> getExamsList();

    @GET("get-top-loosers")
    Call<TopLoosersResponseModel> getTopLoosers();

    /**
     * Sends a typed ConfigurationModel. getConfiguration reads a different model on
     * get/configuration.
     */
    @POST("post/post_configuration")
    Call<StatusResponseModel> postConfiguration(
            @Body ConfigurationModel request
    );

    /**
     * Each String is dropped when null, so category alone, subcategory alone or neither can be
     * sent.
     */
    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> getProductsByCategory(
            @Query("category") String category,
            @Query("subcategory") String subcategory
    );

    /**
     * start is always appended to url; userid, courseid and folder_wise_course are dropped when
     * null.
     */
    @GET
    Call<CourseTestSeriesResponseModel> getTestSeriesCoursesFromUrl(
            @Url String url,
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("folder_wise_course") String isFolderWiseCourse
    );


    @GET("get-top-gainers")
    Call<TopGainersResponseModel> getTopGainers();


    /**
     * id is a boxed Integer, so a null id leaves testtitleid out, while 7 sends testtitleid=7.
     */
    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> getTestTerms(
            @Query("testtitleid") Integer id
    );

    /**
     * id is a primitive int and always appended; the other two are dropped when null.
     */
    @GET
    Call<TestSeriesByIdResponseModel> getTestSeriesByIdFromUrl(
            @Url String url,
            @Query("id") int testSeriesId,
            @Query("folder_wise_course") String isFolderWiseCourse,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );

    /**
     * A POST with no parameters, so nothing in the request names the account.
     */
    @POST("post/disableUserAccount")
    Call<CustomResponse> disableUserAccount();

    /**
     * Both fields are Strings; the quota value is sent as formatted by the caller.
     */
    @FormUrlEncoded
    @POST("youtube/update_apiquota")
    Call<ApiQuotaModel> updateApiQuota(
            @Field("api") String api,
            @Field("quota") String quota
    );

    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getAllTopicsFromLiveCourse(@QueryMap Map<String, String> params);

    @GET("get/fetchVideoDetailsById")
    Call<VideoDetailsResponseModel> getVideoDetailsById(@QueryMap Map<String, String> params);

    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getAllConceptsFromLiveCourse(@QueryMap Map<String,String> option);

    @GET("get/folder_contents")
    Call<FolderCourseContentsResponseModel> getFolderContentsList(@QueryMap Map<String, String> params);

    /**
     * Form fields are added in parameter order, so installment_no comes before pricing_plan_id
     * here and after it in createOrder. A server reading fields by name is unaffected.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createOrderWithBharatTeacher(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("refer_credits") String referCredits,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("bharatstudy_teacher_id") String bharatStudyTeacherId
    );
    /**
     * start and quizid are primitive ints and both always sent.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> getQuizQuestions(
            @Query("start") int start,
            @Query("quizid") int quizId
    );

    /**
     * Reads StudyPassResponse for a user; getBharatStudyCoursesByTeacher narrows the courses to
     * one teacher.
     */
    @GET("get/bharatstudy_mycourse_teacher_list")
    Call<StudyPassResponse> getBharatStudyTeacherCourses(
            @Query("userid") String userId
    );

    /**
     * OMR counterpart of checkTestAttempts; it takes its query from a map instead of fixed test_id
     * and user_id values.
     */
    @GET("test_omr/check_test_attempts")
    Call<AttemptTestModel> checkOmrTestAttempts(@QueryMap Map<String, String> params);

    /**
     * The address is sent as a query value, so it is part of the request URL.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForPasswordReset(@Query("useremail") String useremail);
    /**
     * Both values are Strings and each is dropped when null. postSubjectiveTest posts the attempt
     * this route reads.
     */
    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveTestAttempt(
            @Query("userid") String userId,
            @Query("test_id") String testId
    );

    @GET("get/featuredcourselist")
    Call<CourseResponseModel> getFeaturedCourses(@Query("start") String start);

    /**
     * Same route as getCoursesByTeacher but parsed as CourseResponseModel.
     */
    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> getCourseListByTeacher(@Query("teacher_id") String teacherId);

    /**
     * Same signature as getAllRecordsFromUrl and getAllRecordsByUrl.
     */
    @GET
    Call<AllRecordResponse> getRecordsFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("doubt/remove_doubt")
    Call<CustomResponse> removeDoubt(
            @Field("doubt_id") String doubtId
    );

    /**
     * Reads AllRecordResponse like getRecentClasses and getFolderContents; only the route and map
     * keys differ.
     */
    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> getFreeContentClasses(
            @QueryMap Map<String, String> params
    );

    @GET("get/bharatstudy_mycourse_by_teacherid")
    Call<CourseResponseModel> getBharatStudyCoursesByTeacher(
            @Query("userid") String userId,
            @Query("bharatstudy_teacher_id") String teacherId
    );

    /**
     * Same route and body type as searchStore, but parsed as SearchResponseModel, which
     * getEligibleItems also returns.
     */
    @POST("get/search")
    Call<SearchResponseModel> searchCourses(
            @Body SearchRequestModel request
    );

    /**
     * Map-based OMR twin of getTestAttemptWithUrls, reading the same reply type.
     */
    @GET("test_omr/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getTestAttemptWithUrlsQuery(@QueryMap Map<String, String> params);

    @GET("get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinks(
            @Query("start") int start
    );

    /**
     * Shares get/courselist with getCourseList and getCoursesByExam but sends endpoint and reads
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> getCoursesByEndpoint(@Query("endpoint") String endpoint);

    /**
     * Declared with HashMap rather than Map, so callers must pass that class. Null keys or values
     * in it make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfile(
            @FieldMap HashMap<String, String> params
    );

    /**
     * start is always sent and category is dropped when null; the categories come from
     * getNotes2Categories.
     */
    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> getNotes2List(
            @Query("start") int start,
            @Query("category") String categoryId
    );

    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> getGdCoursesByTeacher(
            @Query("teacher_id") String teacherId
    );

    /**
     * Fixed-route twin of getTelegramFromUrl.
     */
    @GET("get/telegram")
    Call<TelegramResponse> getTelegramLink(
            @Query("course_id") String courseId,
            @Query("item_type") String itemType
    );

    @GET("get/cloningapps")
    Call<BlockedAppResponse>getBlockedApps();

    /**
     * quiz_id is a primitive int and always sent; getTopTestScorers does the same with test_id.
     */
    @GET("get/get_top_quiz_scorers")
    Call<TopScorersResponseModel> getTopQuizScorers(@Query("quiz_id") int quizId);

    /**
     * The form model is sent as a serialized body despite the name, not as form fields.
     */
    @POST("post/revisionclass")
    Call<GenericModel> postRevisionClass(@Body RequestFormPostModel requestForm);
    
    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesList(@Query("start") int start);

    /**
     * Reads RankResponse, the same type the quiz and test rank routes return, keyed by live_id.
     */
    @GET("get/live_leaderboard")
    Call<RankResponse> getLiveLeaderboard(@Query("live_id") String liveId);

    /**
     * All three fields are Strings and each is dropped when null.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_update_views")
    Call<InstantDoubtsUpdateViewResponseModel> updateDoubtnutViews(@Field("view_id") String viewId, @Field("engage_time") String engageTime, @Field("video_time") String videoTime);

    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getLiveCourseClassesBySubTopic(@QueryMap Map<String, String> params);

    /**
     * start, testseriesid, userid and subject_id are primitive ints and always appended; only
     * bharatstudy_teacher_id is dropped when null. getTestTitlesV2 sends the four ints to a fixed
     * route.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitlesByTestSeries(
            @Url String url,
            @Query("start") int start,
            @Query("testseriesid") int testSeriesId,
            @Query("userid") int userId,
            @Query("subject_id") int subjectId,
            @Query("bharatstudy_teacher_id") String bharatStudyTeacherId
    );


    @GET("get/linked_course_list")
    Call<CourseResponseModel> getLinkedCourses(@Query("start") String start);

    /**
     * Returns FolderCourseResponseModel, the same type getFolderCourseList reads.
     */
    @GET("get/coursenew_by_idv2")
    Call<FolderCourseResponseModel> getFolderCourseById(
            @Query("id") String id
    );

    @GET("get/shorts")
    Call<ShortsResponseModel> getShorts(@Query("start") String start);

    /**
     * Same reply type as getMpdDrmLinks, with a caller-chosen address.
     */
    @GET
    Call<MpdDrmLinksResponse> getMpdDrmLinksFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @GET
    Call<VideoDetailsResponseModel> getVideoDetailsFromUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    /**
     * exam_id is a primitive int and always sent. This is the third use of get/courselist.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCoursesByExam(@Query("exam_id") int examId);

    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> getLiveUpcomingFreeClasses(@QueryMap Map<String, String> params);

    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> postSubjectiveTest(@Body TestSubjectivePostRequestModel postRequestModel);

    /**
     * Same typed body as reattemptTestFromUrl, sent to the fixed Test_Series route.
     */
    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(@Body ReattemptTestModel request);

    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getFreeTestSeries(@Query("start") int start);

    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getStudyMaterialByType(@QueryMap Map<String, String> params);

    /**
     * Shares get/otpverify with verifyOtp. Each extra value is dropped when null, so the request
     * shrinks to verifyOtp's when all three are null.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtpWithAuthType(
            @Query("useremail") String useremail,
            @Query("otp") String otp,
            @Query("device_id") String deviceId,
            @Query("devicetoken") String devicetoken,
            @Query("auth_type") String authType
    );

    @GET("get/mydemocourse")
    Call<DemoRequestResponseModel> getDemoCourses(@Query("userid") String userId);

    /**
     * Both values are Strings and each is dropped when null.
     */
    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> getQuizTitleById(@Query("quiz_title_id") String quizTitleId, @Query("userid") String userId);

    /**
     * userid is a boxed Integer, so a null id omits it instead of sending 0.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserDetails(@Query("userid") Integer userId);

    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getPurchasedLiveCourseClasses(@QueryMap Map<String, String> optionMap);

    @GET("get/get_top_test_scorers")
    Call<TopScorersResponseModel> getTopTestScorers(@Query("test_id") int testId);

    /**
     * The parameter named password is sent as the uid field. All six values are Strings, and each
     * null one is left out.
     */
    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> socialLogin(@Field("name") String name, @Field("uid") String password, @Field("mydeviceid") String deviceId, @Field("devicetoken") String deviceToken, @Field("phone") String phone, @Field("email") String email);

    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingCourseClasses(@Query("start") String start, @Query("courseid") String courseId);

    /**
     * start and doubt_id are Strings and each is dropped when null.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtComments(@Query("start") String start, @Query("doubt_id") String doubtId);
    
    @GET("get/livedoubt_sub_by_exam")
    Call<CourseLiveDoubtSubjectResponseModel> getLiveDoubtSubjects(@Query("exam_id") String examId);

    /**
     * Declared as a List reply with the fixed authorize header, like getQuestionsFromUrl.
     */
    @Headers("authorize: false")
    @GET
    Call<List<TestQuestionSolutionModel>> getTestQuestionSolutionsFromUrl(
            @Url String url
    );

    @GET("get/product_by_teacher_id")
    Call<ProductResponse> getProductsByTeacher(@Query("teacher_id") String teacherId);

    /**
     * Sends phone where requestDemoVerification sends democode; the other three fields match.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> requestDemo(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("phone") String phone
    );


    /**
     * itemid and itemtype are primitive ints and always sent. The reply uses PaymentResponse, like
     * submitPurchase.
     */
    @FormUrlEncoded
    @POST("post/insertleadsdata")
    Call<PaymentResponse> insertLeadsData(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks);

    /**
     * start is always sent; userid is dropped when null.
     */
    @GET("get/popupslider")
    Call<PopUpResponseModel> getPopUpSlider(
            @Query("start") int start,
            @Query("userid") String userId
    );


    /**
     * All four parameters are primitive ints and always sent, so a subject filter of 0 still goes
     * out as subject_id=0.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitlesV2(
            @Query("start") int start,
            @Query("testseriesid") int testSeriesId,
            @Query("userid") int userId,
            @Query("subject_id") int subjectId
    );

    @GET("get/verify_pincode")
    Call<CustomResponse> verifyPincode(@Query("pincode") String pincode);
    @GET("get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClassByExamAndType(
            @QueryMap Map<String, String> params
    );

    @GET
    Call<AllRecordResponse> getAllRecordsByUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    /**
     * Despite the get prefix, this is a form POST. courseid and time are boxed Integers and are
     * left out when null.
     */
    @FormUrlEncoded
    @POST("post/classtimetable")
    Call<ModelPostTimeRemainingLiveClassResponse> getClassTimetable(@Field("userid") String userId, @Field("courseid") Integer courseId, @Field("time") Integer time);

    @GET("get-featured-stocks")
    Call<FeaturedStocksResponseModel> getFeaturedStocks();

    /**
     * Uses a ReportQuestionRequestModel body, separate from the quiz report route.
     */
    @POST("Test_Series/report_question")
    Call<StatusResponseModel> reportQuestion(
            @Body ReportQuestionRequestModel requestBody
    );

    /**
     * userid is a primitive int and always sent; start is dropped when null.
     */
    @GET("get/slider")
    Call<SliderResponse> getSliders(
            @Query("start") String start,
            @Query("userid") int userId
    );

    /**
     * test_title_id is a primitive int and always sent; getTestSectionFromUrl sends the same to a
     * caller-chosen address.
     */
    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> getTestSection(
            @Query("test_title_id") int testTitleId
    );


    /**
     * courseid is a primitive int and always sent.
     */
    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getTeacherByCourse(
            @Query("courseid") int courseId
    );

    @GET("get/configuration")
    Call<ConfigurationResponseModel> getConfiguration();

    /**
     * Same HashMap parameter type as updateProfile, on the v3 route; null keys or values make
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("post/update_profilev3")
    Call<StatusResponseModel> updateProfileV3(
            @FieldMap HashMap<String,String> params
    );

    /**
     * The generation model is serialized as the body; the presigned address comes back in
     * S3GenerationResponce.
     */
    @POST("post/generateTencentPresignedUrl")
    Call<S3GenerationResponce> generatePresignedUrl(
            @Body S3GenerationModel generationModel
    );
    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> getNotes2Categories();

    /**
     * answer is sent as one String, so several answers must already be packed into it by the
     * caller.
     */
    @FormUrlEncoded
    @POST("post/quizattempt")
    Call<QuizSolutionResponseModel> postQuizAttempt(
            @Field("userid") String userId,
            @Field("quizid") String quizId,
            @Field("answer") String answer
    );

    /**
     * Same Integer id as getTestTerms, so a null id leaves testtitleid off the request.
     */
    @GET
    Call<TestTermsResponse> getTestTermsFromUrl(
            @Url String url,
            @Query("testtitleid") Integer id
    );

    /**
     * POSTs to a get/ path with a typed body and reads SearchResponseModel, the same type
     * searchCourses uses.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> getEligibleItems(@Body EligibilityCalculatorModel eligibilityCalculatorModel);

    /**
     * A null currentFolderId drops current_folder_id, leaving the route with no folder to resolve.
     */
    @GET("get/parent_folder_courses")
    Call<ParentFolderLevelCourseResponseModel> getParentFolderCourses(
            @Query("current_folder_id") String currentFolderId
    );
}
