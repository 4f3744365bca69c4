/*
 * Shows one course's detail page and drives its purchase. onViewCreated sets up view models and
 * adapters, then asks CourseViewModel for the selected course. onCourseLoaded fills the screen,
 * builds the demo video player and requests FAQs, faculty and featured discounts, whose callbacks
 * show or hide their sections. A purchase runs from a discount or plan choice through
 * startPurchaseFlow, which may show an upsell, study-material or pricing-plan sheet before
 * showPaymentOptions opens the payment sheet or hands off to the interested or custom payment
 * flow. The fields course, studyMaterialSelected and upSellSelectedItems, plus several shared
 * preference keys, carry choices between these steps, so course must be loaded before any purchase
 * method runs.
 */
package app.home

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.PaymentFormActivity
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.InterestedPaymentModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jee.one.R
import app.adapter.CouponAdapter
import app.adapter.CourseCartAdapter
import app.adapter.CoursePricingAdapter
import app.adapter.CollapsibleAdapter
import app.adapter.FacultyAdapter
import app.adapter.WarningClickListener
import app.binding.ComboBookBinding
import app.binding.DashboardBinding2
import app.binding.PaymentsDialogBinding
import app.binding.PricingPlansBinding
import app.binding.TestNavBinding
import app.listeners.DialogButtonClickListener
import app.listeners.DialogDismissListener
import app.listeners.MultiCallback
import app.logging.Logger2
import app.payment.PaymentHelper
import app.payment.InterestedPaymentHelper
import app.config.AppConfig
import app.util.AppUtils
import app.network.NetworkUtils
import app.view.callback.CoursePageView
import app.view.callback.DiscountCouponView
import app.view.callback.DiscountView
import app.view.callback.DismissibleView
import app.view.callback.ErrorView
import app.view.callback.FacultyView
import app.view.callback.FaqView
import app.view.callback.LifecycleView

/**
 * Serves as the callback target for course, FAQ, faculty, discount, coupon and error results, and
 * for the pricing and cart adapters. Most of its public methods are therefore called by those
 * components rather than by the fragment itself.
 */
class CourseDetailFragment : BaseFragment(), CoursePageView,DiscountCouponView, FaqView, FacultyView,
    CoursePricingAdapter.PricingPlanListener,
    CourseCartAdapter.OnUpSellCheckedListener, DismissibleView,DiscountView,ErrorView {
    /**
     * Built by hand in onCreateView. Every other method reads its views through it, so nothing may
     * touch it before onCreateView returns.
     */
    lateinit var binding:DashboardBinding2
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    private lateinit var faqAdapter: CollapsibleAdapter
    private lateinit var facultyAdapter: FacultyAdapter
    /**
     * Reinflated each time showPaymentOptions runs. onCouponApplied and onCouponError write to it,
     * so they rely on the payment sheet having been opened first.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    var paymentsDialog: BottomSheetDialog? = null
    /**
     * Holds this same fragment. It is set in onViewCreated and then passed as the callback for
     * FAQ, faculty and course loads and as the Glide owner in setVideoMute, so those paths need
     * onViewCreated to have run.
     */
    lateinit var detailFragment: CourseDetailFragment
    /**
     * Created in showPricingPlans. onPricingPlanSelected calls isShowing on it, so a plan pick
     * relies on the plans sheet having been built first.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    private lateinit var upSellBinding: TestNavBinding

    /**
     * Volume read from the freshly built player. Muting sets the player to 0, so setVideoMute
     * restores this stored level when unmuting.
     */
    private var playerVolume: Float = 0f
    /**
     * Null until a non-empty demo video is initialized, and null again after onDestroyView. Each
     * use either checks for null or follows a fresh build.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Set by onCourseLoaded. The purchase methods dereference it with !!, so they throw if called
     * before a course arrives.
     */
    var course: CourseModel? = null
    /**
     * Study material flag sent with every payment request and price calculation, used as 0 or 1.
     * startPurchaseFlow sets it to 1 when the material is compulsory.
     */
    var studyMaterialSelected: Int = 0

    /**
     * Maps an upsell item id to its discount price string. ArrayMap keeps one entry per key, so
     * checking the same id again replaces its price rather than counting it twice. It is replaced
     * with an empty map each time the upsell sheet opens.
     */
    var upSellSelectedItems: ArrayMap<String, String> = ArrayMap()
    lateinit var helper: PaymentHelper
    lateinit var courseViewModel: CourseViewModel
    private lateinit var activity: CustomAppCompatActivity

    /**
     * Receives the featured discounts for the course. An empty list hides the offers row;
     * otherwise the coupons appear in a horizontal list whose adapter reports back to this
     * fragment.
     */
    override fun onDiscountsLoaded(discounts: MutableList<FeaturedDiscountDataModel>?) {
        if (!AppUtils.isEmptyList(discounts)) {
            binding.secondListView.setVisibility(VISIBLE)
            val adapter = CouponAdapter(this, discounts!!)
            (binding.secondListView as RecyclerView).setLayoutManager(LinearLayoutManager((binding.secondListView as RecyclerView).getContext(), LinearLayoutManager.HORIZONTAL, false))
            (binding.secondListView as RecyclerView).setAdapter(adapter)
        } else {
            binding.secondListView.setVisibility(GONE)
        }
    }
    /**
     * An empty FAQ list hides the FAQ section; otherwise the adapter created in onViewCreated
     * receives the data.
     */
    override fun onFaqsLoaded(faqModels: MutableList<FAQDataModel>) {
        if (AppUtils.isEmptyList(faqModels)) {
            binding.footerLayout.setVisibility(GONE)
        } else {
            binding.footerLayout.setVisibility(VISIBLE)
            faqAdapter.setData(faqModels)
        }
    }

    /**
     * Builds a new player for the given URL on every call, releasing any existing one first. An
     * empty URL, or any exception while building, hides the video container instead. The load
     * control keeps between 60 and 120 seconds of media buffered; the byte target is unset and
     * time thresholds take priority. The player starts paused and looping, and the saved mute
     * preference is applied at the end.
     */
    fun initializePlayer(videoUrl: String?) {
        try {
            if (AppUtils.isEmptyString(videoUrl)) {
                binding.scrollContainer.setVisibility(GONE)
            } else {
                binding.scrollContainer.setVisibility(VISIBLE)
                Logger2.log("initializePlayer : $videoUrl")

                // Released before the field is replaced. onResume calls this method again while a
                // player exists, and without the release the old instance would keep its resources
                // with no reference left to free them.
                if (exoPlayer != null) {
                    exoPlayer!!.release()
                }

                // 1. Bandwidth meter handed to the player
                val bandwidthMeter: DefaultBandwidthMeter =
                    DefaultBandwidthMeter.Builder(hostContext).build()

                // 2. Track selector (created but not handed to the player)
                DefaultTrackSelector(hostContext)

                // 3. Configure Load Control
                val loadControl: DefaultLoadControl =
                    DefaultLoadControl.Builder()
                        .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                        .setBufferDurationsMs(
                            60000,
                            120000,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                        )
                        .setTargetBufferBytes(C.LENGTH_UNSET)
                        .setPrioritizeTimeOverSizeThresholds(true)
                        .build()

                // 4. Build the Player
                exoPlayer = SimpleExoPlayer.Builder(hostContext)
                    .setBandwidthMeter(bandwidthMeter)
                    .setLoadControl(loadControl)
                    .build() as SimpleExoPlayer

                (binding.bottomView as PlayerView).setPlayer(exoPlayer)

                // The parsed URI goes to AppUtils.buildMediaSource. Passing false to
                // setMediaSource keeps the start position rather than resetting it, and prepare
                // then begins loading.
                val uri: Uri? = Uri.parse(videoUrl)
                val mediaSource: MediaSource =
                    AppUtils.buildMediaSource(hostContext, uri)
                exoPlayer!!.setMediaSource(mediaSource, false)

                exoPlayer!!.prepare()
                (binding.bottomView as PlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)

                // With playWhenReady false the demo does not start by itself; the exo_play and
                // exo_pause buttons wired in onViewCreated control playback. REPEAT_MODE_ALL loops
                // the clip.
                exoPlayer!!.setPlayWhenReady(false)
                exoPlayer!!.setRepeatMode(Player.REPEAT_MODE_ALL)
                // The player's starting volume is saved before any muting, so unmuting can return
                // to it.
                playerVolume = exoPlayer!!.volume

                // Reapplied on every rebuild, so the mute state saved under VIDEO_MUTE survives
                // the player being recreated in onResume.
                setVideoMute(preferences.getBoolean("VIDEO_MUTE", false))
            }
        } catch (e: java.lang.Exception) {
            // Any failure while building hides the video container rather than leaving an empty or
            // half-set player visible.
            binding.scrollContainer.setVisibility(GONE)
            Logger2.log("onCreate: $e")
        }
    }
    /**
     * Starts payment through the hosting CourseExploreActivity with the course id, purchase type,
     * name, transaction price and study material flag. If the host is another activity, the id is
     * not numeric or course is null, the exception is caught and a short toast shows the
     * payment-init error instead.
     */
    override fun onCourseRefreshed() {
        try {
            val exploreActivity = activity as CourseExploreActivity
            val courseId = Integer.parseInt(course!!.id)
            val purchaseType = PurchaseType.Course.key
            val courseName = course!!.courseName
            // The price goes through paymentViewModel.getTransactionPrice before being handed to
            // the activity; the last argument below is fixed at 0.
            val totalPrice = paymentViewModel!!.getTransactionPrice(course!!.price)

            exploreActivity.startPayment(
                courseId,
                purchaseType,
                courseName,
                totalPrice,
                studyMaterialSelected,
                0
            )
        } catch (e: Exception) {
            Toast.makeText(
                getContext(),
                requireActivity().resources.getString(R.string.error_payment_init),
                Toast.LENGTH_SHORT
            )
                .show()
            Logger2.log("Error: %s", e.message)
        }
    }
    /**
     * An empty faculty list hides the faculty section; otherwise the horizontal adapter set up in
     * onViewCreated receives the data.
     */
    override fun onFacultyLoaded(faculties: MutableList<FacultyDataModel>) {
        if (AppUtils.isEmptyList(faculties)) {
            binding.contentLayout.setVisibility(GONE)
        } else {
            binding.contentLayout.setVisibility(VISIBLE)
            facultyAdapter.setData(faculties)
        }
    }

    /**
     * Requests a payment checksum at the transaction price, passing the host activity both as
     * context and as LifecycleView. There is no catch here, unlike onCourseRefreshed, so a
     * non-numeric course id or a host that is not a LifecycleView throws.
     */
    override fun onCourseOpened() {
        val totalPrice = paymentViewModel!!.getTransactionPrice(course!!.price)
        paymentViewModel!!.generateChecksum(
            activity,
                activity as LifecycleView,
            totalPrice,
            course!!.id.toInt(),
            PurchaseType.Course.key,
            0,
            studyMaterialSelected,
            0
        )
    }

    /**
     * Called when a coupon succeeds. It shows loading and then applyDiscount updates the payment
     * sheet held in paymentsBinding.
     */
    override fun onCouponApplied(discount: DiscountModel) {
        showLoading()
        applyDiscount(paymentsBinding,discount)
    }

    /**
     * A save error only produces a short toast; no state changes.
     */
    override fun onSaveError(message: String) {
        Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Opens the payment step. The interested and custom payment configurations are checked first,
     * and each returns early with its own flow. Otherwise a fresh bottom sheet is built on every
     * call, holding the course summary, the coupon entry when discounts are enabled, and the
     * payment method rows. Because the binding is reinflated each time, coupon text and messages
     * from an earlier opening never carry over.
     */
    fun showPaymentOptions() {
        // 1. Handle Interested/Custom Payment Flows
        if (AppConfig.isInterestedPayment()) {
            handleInterestedPayment()
            return
        }

        if (AppConfig.isCustomPayment()) {
            handleCustomPayment()
            return
        }

        // 2. Standard Payment Flow
        paymentViewModel!!.resetDiscountModel()
        // The discount model is reset just above, so a coupon from an earlier sheet does not
        // affect this price. The new dialog replaces whatever paymentsDialog held before.
        paymentsDialog = BottomSheetDialog(hostContext)

        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentsDialog!!.setContentView(paymentsBinding.rootView as NestedScrollView)
        paymentsDialog!!.setCanceledOnTouchOutside(true)

        // Set up UI state
        if (paymentViewModel!!.isDiscountEnabled()) {
            // Clears the coupon message and entry and hides the message row, so the coupon area
            // starts empty with only the apply control showing.
            paymentsBinding.couponMessageView.text = ""
            (paymentsBinding.couponTextView as EditText).setText("")
            paymentsBinding.couponMessageLayout.visibility = GONE
            paymentsBinding.applyCouponView.visibility = VISIBLE
        } else {
            paymentsBinding.applyCouponView.visibility = GONE
        }

        // The summary uses priceKicker, priceWithoutGst and the thumbnail. The total comes from
        // courseViewModel using studyMaterialSelected and a book flag of 0, so a study material
        // choice made earlier feeds this total.
        val paymentDetailsModel = PaymentDetailsModel(
            course!!.priceKicker,
            course!!.priceWithoutGst,
            course!!.courseThumbnail
        )

        AppUtils.bindPaymentSummary(
            paymentsBinding,
            paymentDetailsModel,
            course!!.courseName,
            courseViewModel.getTotalPriceInDouble(course, studyMaterialSelected, 0).toDouble()
        )

        // 3. Handle Existing Discounts
        if (courseRepository.selectedDiscountModel != null) {
            // When the repository still holds a discount chosen earlier, its coupon code is sent
            // again through paymentViewModel.discount with this fragment as the callback. The
            // request carries an empty second field plus the course purchase type and id.
            val discountModel = DiscountModel(courseRepository.selectedDiscountModel)
            paymentViewModel!!.discount(
                this@CourseDetailFragment,
                DiscountRequestModel(
                    discountModel.couponCode,
                    "",
                    PurchaseType.Course.key.toString(),
                    course!!.id
                )
            )
        }

        // 4. Setup Listeners
        val dialogButtonClickListener = DialogDismissListener(this, 6)
        // Listeners are attached after setContentView, so each one is bound to the views of this
        // inflation. Every click listener receives this fragment and an integer code.
        with(paymentsBinding) {
            paymentsDialog!!.setOnDismissListener(dialogButtonClickListener)
            applyCouponView.setOnClickListener(PlayerClickListener(this@CourseDetailFragment, 2))
            submitCouponLayout.setOnClickListener(ActionClickListener(this@CourseDetailFragment, 2))
            razorpayLayout.setOnClickListener(ClickDispatcher(this@CourseDetailFragment, 18))

            // The play billing row shows only when AppUtils.isPlayBillingEnabled returns true, and
            // razorpayLayout visibility follows AppUtils.isRazorpayHidden.
            playBillingLayout.visibility =
                if (AppUtils.isPlayBillingEnabled()) VISIBLE else GONE
            razorpayLayout.visibility =
                if (AppUtils.isRazorpayHidden()) GONE else VISIBLE

            playBillingLayout.setOnClickListener(PlayerClickListener(this@CourseDetailFragment, 3))
            razorpayLayout.visibility = VISIBLE
            // BharatX is shown only for a usable installment amount
            val installmentAmount = course!!.installmentAmount
            // For example, an installmentAmount of "499" shows the installment row, while an empty
            // string, "-1" or "0" hides it.
            bharatxLayout.visibility =
                if (AppUtils.isEmptyString(installmentAmount) || installmentAmount == "-1" || installmentAmount == "0") GONE else VISIBLE
            bharatxLayout.setOnClickListener(ActionClickListener(this@CourseDetailFragment, 3))
        }

        // The guard avoids calling show on a dialog that is already visible.
        if (!paymentsDialog!!.isShowing) {
            paymentsDialog!!.show()
        }
    }

    /**
     * Builds an InterestedPaymentModel from the course and submits it through
     * InterestedPaymentHelper instead of opening the payment sheet. Upsell ids and prices come
     * from upSellSelectedItems, and the plan id comes from the saved preference.
     */
    private fun handleInterestedPayment() {
        val helper = InterestedPaymentHelper(requireContext())
        val model = InterestedPaymentModel()

        model.itemName = course!!.courseName
        model.itemId = course!!.id
        model.itemType = PurchaseType.Course.key.toString()
        model.amount = course!!.price
        model.studyMaterialSelected = studyMaterialSelected.toString()
        // The book flag is fixed at "0", the same value the other course flows pass.
        model.bookSelected = "0"

        // With selections {"12":"199","15":"99"}, upsellItems holds the keys joined by
        // AppUtils.getKeys and upsellPrice holds the Gson JSON of the whole map. An empty map
        // gives an empty string for both.
        val upsellItemsStr = if (!AppUtils.isEmptyMap(upSellSelectedItems)) {
            AppUtils.getKeys(upSellSelectedItems)
        } else ""

        model.upsellItems = upsellItemsStr
        model.upsellPrice = if (AppUtils.isEmptyMap(upSellSelectedItems)) {
            ""
        } else {
            Gson().toJson(upSellSelectedItems)
        }

        // Falls back to "-1" when no plan id was stored. startPurchaseFlow stores that same "-1"
        // when the course has no pricing plans.
        model.pricingPlanId = preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")!!
        helper.submit(model)
    }

    /**
     * Stores the order and the summary on customPaymentViewModel before starting
     * PaymentFormActivity, so both are set by the time that activity starts.
     */
    private fun handleCustomPayment() {
        // toInt throws on a non-numeric course id, and there is no catch here.
        val id = course!!.id.toInt()
        val type = PurchaseType.Course.key
        // The "EMI - " prefix is stripped, so a price of "EMI - 999" becomes "999"; any other
        // price passes unchanged.
        val price = course!!.price.replace("EMI - ", "")

        customPaymentViewModel.currentOrderModel =
            CustomOrderModel(id, "0", type, price, studyMaterialSelected.toString(), 0.toString(), course!!.courseName)

        customPaymentViewModel.paymentDetailsModel = PaymentDetailsModel(
            course!!.priceKicker, course!!.priceWithoutGst, course!!.courseThumbnail
        )
        startActivity(Intent(hostContext, PaymentFormActivity::class.java))
    }

    /**
     * Closes the plans sheet, stores the whole plan as JSON under
     * COURSE_SELECTED_PRICE_PLAN_MODEL, then continues the purchase with the plan id.
     * startPurchaseFlow saves that id separately under COURSE_SELECTED_PRICE_PLAN_ID.
     */
    override fun onPricingPlanSelected(
        course: CourseModel,
        selectedPlan: CoursePricingPlansModel
    ) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        preferences!!.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_MODEL",
            Gson().toJson(selectedPlan)
        ).apply()
        startPurchaseFlow(selectedPlan.id)
    }

    /**
     * A coupon failure is reported through onNetworkError, and the apply-coupon control on the
     * payment sheet is hidden.
     */
    override fun onCouponError() {
        onNetworkError()
        paymentsBinding.loadingBar.visibility = VISIBLE
        paymentsBinding.applyCouponView.visibility = GONE
    }

    /**
     * Builds a new plans sheet on each call. The adapter gets the loaded course and reports the
     * chosen plan back to onPricingPlanSelected.
     */
    fun showPricingPlans() {
        val adapter = CoursePricingAdapter(course!!, this)
        pricingPlansDialog = BottomSheetDialog(hostContext, R.style.SheetDialog)
        val dialogBinding = PricingPlansBinding.inflate(
            layoutInflater
        )
        pricingPlansDialog.setContentView(dialogBinding.root)
        (dialogBinding.recyclerView as RecyclerView).setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        (dialogBinding.recyclerView as RecyclerView).setAdapter(adapter)
        // Shown only if not already visible.
        if (!pricingPlansDialog.isShowing) {
            pricingPlansDialog.show()
        }
    }


    /**
     * Fills the whole page from the loaded course and starts the follow-up loads for FAQs, faculty
     * and featured discounts, whose results arrive in onFaqsLoaded, onFacultyLoaded and
     * onDiscountsLoaded. It also builds the demo player, so a second call rebuilds the video.
     */
    override fun onCourseLoaded(course: CourseModel) {
        // Stored first, because the later purchase callbacks read this field rather than the
        // parameter.
        this.course = course

        // Initialize video
        val courseDemoVideo = course.courseDemoVideo
        initializePlayer(courseDemoVideo)

        // Load course thumbnail
        if (AppUtils.isEmptyString(course.courseThumbnail)) {
            binding.iconImage.setVisibility(GONE)
        } else {
            AppUtils.loadImage(hostContext, binding.iconImage, course.courseThumbnail)
        }

        // Log demo leads if course is not paid
        if ("0" == course.isPaid) {
            // A demo lead is posted only when isPaid is exactly "0"; any other value skips it.
            courseRepository.postDemoLeads(course.id, "1", "1")
        }

        // Load FAQs
        val courseId = course.id
        // detailFragment is the callback here, so onViewCreated must have set it before the course
        // arrives.
        faqViewModel.getFAQs(courseId, false, detailFragment, false)

        // Load Faculty
        val courseId1 = course.id
        facultyViewModel.getFaculties(courseId1, false, detailFragment, false)

        // Update course metadata UI
        binding.detailText.text = course.videoCount
        binding.valueText.text = course.pdfCount
        binding.labelText.text = course.pdfCount
        (binding.playerView as TextView).text = course.testCount

        // Handle start/end dates
        val startDate =
            if (!AppUtils.isEmptyString(course.startDate)) "Starts on " + AppUtils.formatDate(
                course.startDate
            ) else ""
        (binding.chartData as TextView).text = startDate

        // Each date line is blank when its date string is empty. Otherwise it is a fixed prefix
        // followed by AppUtils.formatDate output, such as "Ends on " plus the formatted end date.
        val endDate =
            if (!AppUtils.isEmptyString(course.endDate)) "Ends on " + AppUtils.formatDate(course.endDate) else ""
        binding.statusText.text = endDate

        // Handle pricing display
        if (course.mrp == null || course.mrp.length == 0 || course.price.length == 0) {
            // With no mrp or no price, both the struck price and the discount text stay hidden.
            binding.secondButtonText.visibility = GONE
            binding.subtitleText.visibility = GONE
        } else {
            // The strike-through price shows only when mrp > price > 0. For example, mrp "1000"
            // and price "800" show a struck "1000" plus the discount text. Both values must be
            // whole-number strings for this. mrp must parse, because toInt throws and this method
            // has no catch; a non-numeric price counts as 0 and hides both views.
            val priceValue = course.price.toIntOrNull() ?: 0
            if (course.mrp.toInt() > priceValue && (course.mrp.toInt() > 0) && (priceValue > 0)) {
                binding.secondButtonText.visibility = VISIBLE
                binding.subtitleText.visibility = VISIBLE

                // The strike span covers every character of mrp, from index 0 to its length.
                val strikethroughSpan = StrikethroughSpan()
                binding.secondButtonText.setText(course.mrp, TextView.BufferType.SPANNABLE)

                val spannable: Spannable = SpannableString.valueOf(binding.secondButtonText.text)
                spannable.setSpan(
                    strikethroughSpan,
                    0,
                    course.mrp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The discount text comes from AppUtils.calculateDiscount applied to the raw mrp
                // and price strings.
                val discountText = AppUtils.calculateDiscount(course.mrp, course.price)
                binding.subtitleText.text = discountText
            } else {
                binding.secondButtonText.visibility = GONE
                binding.subtitleText.visibility = GONE
            }
        }

        // Handle action buttons (chart, join now, free)
        if ("-10" == course.price && "0" == course.isPaid) {
            // A price of "-10" together with isPaid "0" shows only chartView, hiding the price
            // caption, the enroll button and the join button.
            binding.chartView.visibility = VISIBLE
            binding.actionButton.visibility = GONE
            binding.captionText.visibility = GONE
            binding.firstButtonText.visibility = GONE
        } else if ("-15" == course.price) {
            // A price of "-15" shows only the join button, whose label and state depend on
            // accessRequested below.
            binding.chartView.visibility = GONE
            binding.actionButton.visibility = GONE
            binding.captionText.visibility = GONE
            binding.firstButtonText.visibility = VISIBLE

            // When accessRequested is "1", the button turns grey and is disabled, and no click
            // listener is set in this branch. Any other value enables it with a
            // DialogButtonClickListener bound to this course.
            if ("1" == course.accessRequested) {
                binding.firstButtonText.text = AppUtils.getStringResource(R.string.access_requested)
                binding.firstButtonText.background =
                    requireActivity().resources.getDrawable(R.drawable.button_grey)
                binding.firstButtonText.isEnabled = false
            } else {
                binding.firstButtonText.text = AppUtils.getStringResource(R.string.join)
                binding.firstButtonText.background =
                    requireActivity().resources.getDrawable(R.drawable.new_reg_btn)
                binding.firstButtonText.isEnabled = true
                binding.firstButtonText.setOnClickListener(
                    DialogButtonClickListener(
                        binding,
                        this@CourseDetailFragment,
                        course,
                        20
                    )
                )
            }
        } else {
            // Any other price shows the price caption and the enroll button and hides the other
            // two.
            binding.chartView.visibility = GONE
            binding.captionText.visibility = VISIBLE
            binding.actionButton.visibility = VISIBLE
            binding.firstButtonText.visibility = GONE
        }

        // Handle course description
        if (AppUtils.isEmptyString(course.courseDescription)) {
            // Without a description the header section is hidden; otherwise the HTML text is
            // rendered through NetworkUtils.setHtmlText.
            binding.headerLayout.setVisibility(GONE)
        } else {
            binding.headerLayout.setVisibility(VISIBLE)
            NetworkUtils.setHtmlText(course.courseDescription, binding.titleText)
        }

        // Set price and button text
        binding.captionText.text = AppUtils.formatPrice(course.price)
        // The enroll label comes from AppConfig, and the button is re-enabled on every load.
        binding.actionButton.text = AppConfig.getEnrollLabel()
        binding.actionButton.isEnabled = true

        // Both listeners capture this course object, so a reload replaces them with listeners
        // bound to the new course.
        binding.actionButton.setOnClickListener(
            CourseClickListener(
                this@CourseDetailFragment,
                course,
                0
            )
        )
        binding.chartView.setOnClickListener(
            CoursePurchaseListener(
                this@CourseDetailFragment,
                course,
                7
            )
        )

        // Offers stay hidden until featured discounts arrive
        binding.secondListView.visibility = GONE

        // Load featured discounts for this course
        courseRepository.getFeaturedDiscountsByCourseId(this, course.id, false)
    }

    /**
     * Saves the plan id and a purchase notification, then picks the next step in this order.
     * Upsell items open the cart sheet. Compulsory study material ("1") sets the flag and goes
     * straight to payment. Optional study material opens a choice sheet. Otherwise it goes
     * straight to payment. The "-1" id comes from onDiscountSelected when the course has no
     * pricing plans.
     */
    fun startPurchaseFlow(planId: String?) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()

        // The notification records name, id, thumbnail, price, mrp and test series id with the
        // Course purchase type, before any sheet opens.
        AppUtils.saveNotification(
            hostContext,
            PurchaseNotificationModel(
                course!!.courseName,
                course!!.id,
                course!!.courseThumbnail,
                course!!.price,
                course!!.mrp,
                course!!.test_series_id,
                PurchaseType.Course
            )
        )

        if (!AppUtils.isEmptyList(course!!.upSellModelList)) {
            upSellBinding = TestNavBinding.inflate(
                layoutInflater
            )
            // The cart adapter gets its own empty map. The total shown on the sheet comes from
            // upSellSelectedItems, which onUpSellChecked fills as the adapter reports toggles.
            val cartAdapter =
                CourseCartAdapter(this, course!!, ArrayMap<String, String>())
            upSellDialog = BottomSheetDialog(hostContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.relativeLayout)
            upSellDialog.setCanceledOnTouchOutside(true)
            // Reset so that items checked in an earlier sheet are not counted in this total.
            upSellSelectedItems = ArrayMap<String, String>()
            (upSellBinding.navFourth as RecyclerView).setLayoutManager(
                LinearLayoutManager(
                    hostContext
                )
            )
            (upSellBinding.navFourth as RecyclerView).setAdapter(cartAdapter)
            // The sheet first shows the bare course price; onUpSellChecked rewrites that line as
            // items are toggled. The continue control gets a CourseClickListener with code 1.
            cartAdapter.differ.submitList(course!!.upSellModelList)
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ " + course!!.price
            (upSellBinding.navSecond as View).setOnClickListener(
                CourseClickListener(
                    this, course!!, 1
                )
            )
            // Shown only if not already visible.
            if (!upSellDialog.isShowing()) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(course) && (course!!.studyMaterialCompulsory != null)
            && ("1" == course!!.studyMaterialCompulsory)
        ) {
            // Compulsory material is forced on with no choice shown, so the payment total includes
            // the flag set to 1.
            studyMaterialSelected = 1
            showPaymentOptions()
        } else if (AppUtils.hasStudyMaterial(course)) {
            // The optional material sheet shows the title, the original price struck through and
            // the discount price. Glide loads the image and uses the same placeholder while
            // loading and on error. Its two actions get the dialog and this fragment.
            val studyMaterialDialog = ComboBookBinding.inflate(
                layoutInflater
            )
            val studyDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            studyDialog.setContentView(studyMaterialDialog.getRootView())
            studyDialog.setCanceledOnTouchOutside(true)

            (studyMaterialDialog.dataMatrix as TextView).text = course!!.studyMaterial.title
            (studyMaterialDialog.pointBuffer as TextView).text = course!!.studyMaterial.price
            (studyMaterialDialog.pointBuffer as TextView).setPaintFlags((studyMaterialDialog.pointBuffer as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            (studyMaterialDialog.invertMatrix as TextView).text = course!!.studyMaterial.discountPrice

            Glide.with(this).load(course!!.studyMaterial.image)
                .placeholder(
                    ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.sample_image_placeholder,
                        requireActivity().getTheme()
                    )
                )
                .error(
                    ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.sample_image_placeholder,
                        requireActivity().getTheme()
                    )
                )
                .into(studyMaterialDialog.viewMatrix as ImageView)

            (studyMaterialDialog.titleView as View).setOnClickListener(
                CoursePurchaseListener(
                    studyDialog, this, 8
                )
            )
            (studyMaterialDialog.chartBounds as View).setOnClickListener(
                WarningClickListener(
                    studyDialog, this, 15
                )
            )

            // Shown only if not already visible.
            if (!studyDialog.isShowing()) {
                studyDialog.show()
            }
        } else {
            // No upsell and no study material, so payment opens directly.
            showPaymentOptions()
        }
    }

    /**
     * Builds DashboardBinding2 by hand. Each required child is looked up in turn, and id is set
     * just before each lookup, so when one is missing the nested checks fall through with id
     * naming the first absent view. For example, if course_detail_banner is absent, the exception
     * reports that resource name. The root must be a RelativeLayout, or the cast fails.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.new_course_detail_fragment_layout, container, false)
        // Starts at the first required view, so a missing bottom_layout is reported by its own
        // name.
        var id = R.id.bottom_layout
        val bottomLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottom_layout)
        if (bottomLayout != null) {
            id = R.id.course_detail_banner
            val banner = ViewBindings.findChildViewById<ImageView>(view, R.id.course_detail_banner)
            if (banner != null) {
                id = R.id.course_detail_buy
                val buyButton = ViewBindings.findChildViewById<Button>(view, R.id.course_detail_buy)
                if (buyButton != null) {
                    id = R.id.course_detail_description
                    val description = ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_description)
                    if (description != null) {
                        id = R.id.course_detail_price
                        val price = ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_price)
                        if (price != null) {
                            id = R.id.course_detail_video
                            val videoCard = ViewBindings.findChildViewById<CardView>(view, R.id.course_detail_video)
                            if (videoCard != null) {
                                id = R.id.course_detail_video_play
                                val videoPlay = ViewBindings.findChildViewById<ImageView>(view, R.id.course_detail_video_play)
                                if (videoPlay != null) {
                                    id = R.id.description_layout
                                    val descriptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.description_layout)
                                    if (descriptionLayout != null) {
                                        id = R.id.discount_range
                                        val discountRange = ViewBindings.findChildViewById<TextView>(view, R.id.discount_range)
                                        if (discountRange != null) {
                                            id = R.id.dpps_count
                                            val dppsCount = ViewBindings.findChildViewById<TextView>(view, R.id.dpps_count)
                                            if (dppsCount != null) {
                                                id = R.id.dppss_count
                                                val dppssCount = ViewBindings.findChildViewById<TextView>(view, R.id.dppss_count)
                                                if (dppssCount != null) {
                                                    id = R.id.end_time
                                                    val endTime = ViewBindings.findChildViewById<TextView>(view, R.id.end_time)
                                                    if (endTime != null) {
                                                        id = R.id.faculty_layout
                                                        val facultyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faculty_layout)
                                                        if (facultyLayout != null) {
                                                            id = R.id.faculty_recycler
                                                            val facultyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.faculty_recycler)
                                                            if (facultyRecycler != null) {
                                                                id = R.id.faq_layout
                                                                val faqLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faq_layout)
                                                                if (faqLayout != null) {
                                                                    id = R.id.faq_recycler
                                                                    val faqRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.faq_recycler)
                                                                    if (faqRecycler != null) {
                                                                        id = R.id.features_layout
                                                                        val featuresLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.features_layout)
                                                                        if (featuresLayout != null) {
                                                                            id = R.id.free
                                                                            val freeButton = ViewBindings.findChildViewById<Button>(view, R.id.free)
                                                                            if (freeButton != null) {
                                                                                id = R.id.join_now
                                                                                val joinNow = ViewBindings.findChildViewById<Button>(view, R.id.join_now)
                                                                                if (joinNow != null) {
                                                                                    id = R.id.ll_count
                                                                                    val llCount = ViewBindings.findChildViewById<TextView>(view, R.id.ll_count)
                                                                                    if (llCount != null) {
                                                                                        id = R.id.mrp
                                                                                        val mrp = ViewBindings.findChildViewById<TextView>(view, R.id.mrp)
                                                                                        if (mrp != null) {
                                                                                            id = R.id.offers
                                                                                            val offers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.offers)
                                                                                            if (offers != null) {
                                                                                                id = R.id.scroll
                                                                                                val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll)
                                                                                                if (scroll != null) {
                                                                                                    id = R.id.simple_exo_player_view
                                                                                                    val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.simple_exo_player_view)
                                                                                                    if (playerView != null) {
                                                                                                        id = R.id.start_end_layout
                                                                                                        val startEndLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.start_end_layout)
                                                                                                        if (startEndLayout != null) {
                                                                                                            id = R.id.start_time
                                                                                                            val startTime = ViewBindings.findChildViewById<TextView>(view, R.id.start_time)
                                                                                                            if (startTime != null) {
                                                                                                                id = R.id.tests_count
                                                                                                                val testsCount = ViewBindings.findChildViewById<TextView>(view, R.id.tests_count)
                                                                                                                if (testsCount != null) {
                                                                                                                    id = R.id.volume_control
                                                                                                                    val volumeControl = ViewBindings.findChildViewById<ImageView>(view, R.id.volume_control)
                                                                                                                    if (volumeControl != null) {
                                                                                                                        // Reached only when every lookup above found its
                                                                                                                        // view.
                                                                                                                        val root = view as RelativeLayout
                                                                                                                        binding = DashboardBinding2(
                                                                                                                            root,
                                                                                                                            bottomLayout,
                                                                                                                            banner,
                                                                                                                            buyButton,
                                                                                                                            description,
                                                                                                                            price,
                                                                                                                            videoCard,
                                                                                                                            videoPlay,
                                                                                                                            descriptionLayout,
                                                                                                                            discountRange,
                                                                                                                            dppsCount,
                                                                                                                            dppssCount,
                                                                                                                            endTime,
                                                                                                                            facultyLayout,
                                                                                                                            facultyRecycler,
                                                                                                                            faqLayout,
                                                                                                                            faqRecycler,
                                                                                                                            featuresLayout,
                                                                                                                            freeButton,
                                                                                                                            joinNow,
                                                                                                                            llCount,
                                                                                                                            mrp,
                                                                                                                            offers,
                                                                                                                            scroll,
                                                                                                                            playerView,
                                                                                                                            startEndLayout,
                                                                                                                            startTime,
                                                                                                                            testsCount,
                                                                                                                            volumeControl
                                                                                                                        )
                                                                                                                        return root
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last attempted id into its full resource name for the exception message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Releases the player and nulls the field when the view goes away. A later onResume then finds
     * null and hides the container, and onCourseLoaded builds a fresh player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (exoPlayer != null) {
            exoPlayer!!.release()
            exoPlayer = null
        }
    }

    /**
     * Only pauses; the player is kept so onResume can rebuild it from the course video.
     */
    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) {
            exoPlayer!!.pause()
        }
    }

    /**
     * When a player and a course both exist, the player is rebuilt from the course video;
     * initializePlayer releases the old one, and the new one starts paused. If no course has
     * loaded or no player exists, the container is hidden, and onCourseLoaded shows it again when
     * it builds a player.
     */
    override fun onResume() {
        super.onResume()
        if ((exoPlayer != null) && (course != null)) {
            val courseDemoVideo = course!!.courseDemoVideo
            initializePlayer(courseDemoVideo)
        } else {
            // With no player or no course yet, the video container is hidden.
            binding.scrollContainer.visibility = GONE
        }
    }

    /**
     * Paused again on stop, matching onPause, so nothing plays while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        if (exoPlayer != null) {
            exoPlayer!!.pause()
        }
    }


    /**
     * Order matters here. detailFragment, the view models and both adapters must be assigned
     * before getSelectedCourse at the end, because the course, FAQ and faculty callbacks use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailFragment = this
        activity =
            requireActivity() as CustomAppCompatActivity
        // Each view model comes from ViewModelProvider(this), so it is scoped to this fragment and
        // lives until the fragment is destroyed.
        courseViewModel =
            ViewModelProvider(this).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(this).get(
            FAQViewModel::class.java
        )
        facultyViewModel =
            ViewModelProvider(this).get(FacultyViewModel::class.java)
        paymentViewModel =
            ViewModelProvider(this).get(PaymentViewModel::class.java)

        // Get category model if passed
        try {
            // A missing arguments bundle or a value of another type throws here, and the catch
            // lets setup continue.
            val categoryModel = requireArguments().getSerializable(
                "appCategoryModel"
            ) as AppCategoryDataModel
        } catch (ignored: Exception) {
        }

        // The summary layout and the button bar start hidden.
        binding.summaryLayout.visibility = GONE
        binding.buttonBar.visibility = GONE
        // The payment helper is built with the host activity and this fragment.
        helper = PaymentHelper(
            (requireActivity() as CustomAppCompatActivity), this
        )

        // Initialize adapters
        facultyAdapter = FacultyAdapter()
        // Faculty scroll horizontally; the FAQ list below is vertical.
        binding.listView.setLayoutManager(LinearLayoutManager(binding.listView.getContext(), LinearLayoutManager.HORIZONTAL, false))
        binding.listView.setAdapter(facultyAdapter)

        faqAdapter = CollapsibleAdapter()
        (binding.sectionView as RecyclerView).setLayoutManager(LinearLayoutManager((binding.sectionView as RecyclerView).getContext(), LinearLayoutManager.VERTICAL, false))
        (binding.sectionView as RecyclerView).setAdapter(faqAdapter)

        // Set click listeners
        binding.pieChartView.setOnClickListener(PlayerClickListener(this, 0))
        (binding.extraView as ImageView).setOnClickListener(ActionClickListener(this, 0))
        (binding.panelView as NestedScrollView).setOnScrollChangeListener(
            MultiCallback(this,23)
        )
        // The pause and play buttons sit inside the player view's controls and are looked up by
        // the exo_pause and exo_play ids.
        binding.bottomView.findViewById<ImageButton>(R.id.exo_pause)
            .setOnClickListener(PlayerClickListener(this, 1))
        binding.bottomView.findViewById<ImageButton>(R.id.exo_play)
            .setOnClickListener(ActionClickListener(this, 1))

        // Load course from ViewModel
        courseViewModel.getSelectedCourse(detailFragment)
    }
    /**
     * Leaves by starting MainActivity with a plain intent.
     */
    override fun close() {
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Does nothing when there is no player, so the VIDEO_MUTE preference is written only while a
     * player exists. Otherwise it swaps the icon through Glide and sets the volume to 0 or to the
     * stored playerVolume, then saves the choice for the next initializePlayer.
     */
    fun setVideoMute(isMute: Boolean) {
        if (exoPlayer != null) {
            if (isMute) {
                Glide.with(detailFragment).load(R.drawable.ic_mute)
                    .into(binding.extraView as ImageView)
                exoPlayer!!.setVolume(0f)
            } else {
                Glide.with(detailFragment).load(R.drawable.ic_un_mute)
                    .into(binding.extraView as ImageView)
                exoPlayer!!.setVolume(playerVolume)
            }
            preferences.edit().putBoolean("VIDEO_MUTE", isMute).apply()
        }
    }


    /**
     * No work is done for this event.
     */
    override fun onCourseClosed() {
    }

    /**
     * No work is done for this event.
     */
    override fun onCourseDeleted() {
    }

    /**
     * Updates the map and then recomputes the whole total on each toggle, as the course price plus
     * every stored upsell price. For example, a price of "500" with items at "199" and "99" gives
     * 798; unchecking the "99" item gives 699. toInt throws on any non-numeric price.
     */
    override fun onUpSellChecked(next: CourseUpSellModel, isChecked: Boolean, c: CourseModel) {
        if (isChecked) {
            upSellSelectedItems.put(next.id, next.discountPrice)
            var total = c.price.toInt()
            for (price in upSellSelectedItems.values) {
                total += price.toInt()
            }
            (upSellBinding.navFirst as TextView).setText("Total Price : ₹ " + total)
        } else {
            upSellSelectedItems.remove(next.id)
            var total = c.price.toInt()
            for (price in upSellSelectedItems.values) {
                total += price.toInt()
            }
            (upSellBinding.navFirst as TextView).setText("Total Price : ₹ " + total)
        }
    }

    /**
     * Stores the featured discount as JSON under SELECTED_DISCOUNT_MODEL. With no pricing plans it
     * goes straight to startPurchaseFlow with "-1"; otherwise it opens the plans sheet, whose pick
     * continues in onPricingPlanSelected.
     */
    override fun onDiscountSelected(featured: FeaturedDiscountDataModel) {
        preferences.edit().putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(featured)).apply()
        if (AppUtils.isEmptyList(course!!.pricingPlans)) {
            startPurchaseFlow("-1")
        } else {
            showPricingPlans()
        }
    }

    /**
     * After the base handling, defers to the host, which must be a CourseExploreActivity or the
     * cast throws.
     */
    override fun onNoData() {
        super.onNoData()
        (activity as CourseExploreActivity).handleNoData()
    }

    /**
     * A load error only produces a short toast.
     */
    override fun onLoadError(message: String) {
        Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A cleared coupon only shows loading here.
     */
    override fun onCouponCleared() {
        showLoading()
    }

    companion object {
        /**
         * Compile-time constant of 0.
         */
        const val DEFAULT_VALUE: Int = 0
    }


}
