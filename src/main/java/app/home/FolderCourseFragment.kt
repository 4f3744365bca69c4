/*
 * Shows a list of folder courses and leads the user from a course tap, through Aadhaar checks and
 * price-plan, up-sell and study-material choices, to a payment sheet or form. onCreateView binds
 * the layout, and onViewCreated picks one of two adapters by a feature flag and asks
 * CourseViewModel for courses; results come back through onCoursesUpdated or onCoursesPaged. A
 * purchase runs onDemoClicked, checkAndPurchase, an optional plan sheet with
 * onPricingPlanSelected, purchaseCourse and then startPayment. Any of these steps can stop at a
 * bottom sheet whose buttons call back into the fragment. Earlier steps leave state for later ones
 * in prefs, in studyMaterialSelected, in upSellSelectedItems and in the lateinit dialog and
 * binding fields.
 */
package app.home

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import app.adapter.CourseAdapter
import app.adapter.CourseAdapter3
import app.adapter.CourseCartAdapter
import app.adapter.CoursePricingAdapter
import app.adapter.WarningClickListener
import app.binding.ComboBookBinding
import app.binding.IndexedRecyclerHolder
import app.binding.PaymentsDialogBinding
import app.binding.TestNavBinding
import app.listeners.ClickDispatcher3
import app.config.FeatureFlags
import app.payment.InterestedPaymentHandler
import app.binding.PricingPlansBinding
import app.util.AppUtils
import app.view.callback.CourseDetailView
import app.view.callback.CourseSelectionView
import app.view.callback.CustomOrderView
import app.view.callback.DiscountCouponView
import app.view.callback.ErrorView
import views.ViewFinder
import app.common.NoDataBinding
import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.PaymentFormActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.GeneralModel
import com.tornevo.core.model.InterestedPaymentModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jee.one.R

/**
 * Acts as the callback for the course view model, both course adapters, the pricing and cart
 * adapters and the coupon and order views, so results and clicks from all of them land in this one
 * class.
 */
class FolderCourseFragment : BaseFragment(), CourseSelectionView, CourseDetailView, CourseAdapter3.CourseListener,
    CourseAdapter.CourseActionListener, DiscountCouponView, CustomOrderView, CoursePricingAdapter.PricingPlanListener,
    CourseCartAdapter.OnUpSellCheckedListener, ErrorView {
    /**
     * Set in onCreateView, so it must exist before onViewCreated and every list or no-data update
     * touches it.
     */
    lateinit var binding: IndexedRecyclerHolder
    lateinit var courseViewModel: CourseViewModel
    /**
     * Only one of courseAdapter and newUICourseAdapter is ever set, chosen by
     * FeatureFlags.isNewCourseUi() in onViewCreated. onCoursesUpdated checks the same flag, so the
     * flag must answer the same way both times, or Kotlin throws for reading an unset lateinit.
     */
    lateinit var courseAdapter: CourseAdapter3
    lateinit var newUICourseAdapter: CourseAdapter
    lateinit var paymentsBinding: PaymentsDialogBinding
    /**
     * Maps up-sell item id to its discount price as a string. purchaseCourse creates a fresh map
     * for each up-sell sheet, and the same id checked twice overwrites its entry instead of adding
     * it again.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    lateinit var upSellBinding: TestNavBinding
    lateinit var paymentDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * Sent as a string in the order models built by startPayment; purchaseCourse sets it to 1 when
     * the course's study material is compulsory.
     */
    var studyMaterialSelected: Int = 0
    /**
     * Offset of the next folder-courses request; the swipe refresh resets it to 0.
     */
    @JvmField var page: Int = 0

    companion object {
        /**
         * Lower bound for a course price in checkAndPurchase: only prices below it, on courses
         * whose isPaid is "0", are refused.
         */
        const val DEFAULT_FLAG5 = 0
    }

    /**
     * The view models are scoped to this fragment through ViewModelProvider(this), so they live as
     * long as the fragment does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        if (FeatureFlags.isNewCourseUi()) {
            newUICourseAdapter = CourseAdapter(requireActivity(), this, false, this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter3(this, true)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = courseAdapter
        }
        // The wait dialog goes up before the fetch starts, and the answer arrives later through
        // onCoursesUpdated or the error callbacks.
        showProgress()
        courseViewModel.fetchSubscriptionCourses(this, true)
    }

    /**
     * The chosen plan is kept in two places: its whole model as JSON under one prefs key here, and
     * its id under another key in purchaseCourse, which the interested-payment path in
     * startPayment reads back.
     */
    override fun onPricingPlanSelected(courseModel: CourseModel, model: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) pricingPlansDialog.dismiss()
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(model)).apply()
        purchaseCourse(courseModel, model.id)
    }

    /**
     * An empty list replaces the recycler with the no-data view. A non-empty list is handed to
     * whichever adapter onViewCreated installed, so it is added to what the adapter already shows.
     */
    override fun onCoursesUpdated(list: List<CourseModel>) {
        showLoading()
        if (!AppUtils.isListEmpty(list)) {
           if (FeatureFlags.isNewCourseUi()) {
            newUICourseAdapter.addCourses(list)
        } else {
            courseAdapter.addCourses(list)
        }
        } else {
            showNoDataView()
        }
    }

    /**
     * Hides the list rather than clearing it, so the adapter keeps its items, and shows the
     * included no-data layout with fixed text.
     */
    fun showNoDataView() {
        showLoading()
        binding.recyclerView.visibility = View.GONE
        (binding.state.noDataText as TextView).text = "No Data"
        binding.state.root.visibility = View.VISIBLE
    }

    /**
     * A page of the folder courses, asked for by the swipe refresh (ResultDispatcher case 23): it is
     * added like onCoursesUpdated, and page moves past it.
     */
    override fun onCoursesPaged(list: List<CourseModel>?, page: Int) {
        // this.page is needed because the parameter of the same name shadows the field. The offset
        // grows by the page size: from 20, a page of 10 moves it to 30. A null list adds 0 and
        // goes on as an empty list, which shows the no-data view.
        this.page += list?.size ?: 0
        onCoursesUpdated(list ?: emptyList())
    }

    // Only pages are asked for through CourseDetailView on this screen.
    override fun onCourseLoaded(course: CourseModel) {}

    override fun onPaidCoursesLoaded(list: List<*>?) {}

    override fun onFreeCoursesLoaded(list: List<*>?) {}

    override fun onCoursesLoaded(list: List<CourseModel>) {
        TODO("Not yet implemented")
    }

    /**
     * Only shows a toast; the list, the no-data view and any progress shown are left as they are.
     */
    override fun onLoadError(message: String) {
        Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onLoadMore() {
        showLoading()
    }

    /**
     * Gates the purchase on Aadhaar only when isAadharMandatory is "1". Stored user details with
     * an image and status 1 go on to checkAndPurchase. No image opens AadharActivity. An image
     * with status 0 shows an in-progress toast, and other statuses do nothing. The elvis toast
     * runs only when the stored details parse to null, because the let block otherwise ends in
     * Unit.
     */
    override fun onDemoClicked(model: CourseModel) {
        if (!AppUtils.isStringEmpty(model.isAadharMandatory) && model.isAadharMandatory == "1") {
            val generalModel = Gson().fromJson(prefs.getString("USER_DETAILS", ""), GeneralModel::class.java)
            generalModel?.let {
                if ((!AppUtils.isStringEmpty(it.aadharImage) && it.aadharStatus !== null && it.aadharStatus.toInt() == 1)) {
                    checkAndPurchase(model)
                } else if (AppUtils.isStringEmpty(it.aadharImage)) {
                    Toast.makeText(activity, "Aadhaar Verification is mandatory to view the course", Toast.LENGTH_LONG).show()
                    requireActivity().startActivity(Intent(activity, AadharActivity::class.java))
                } else if (!AppUtils.isStringEmpty(it.aadharImage) && it.aadharStatus !== null && it.aadharStatus.toInt() == 0) {
                    Toast.makeText(activity, "Aadhaar Verification is in progress", Toast.LENGTH_SHORT).show()
                }
            } ?: Toast.makeText(activity, "Aadhaar Verification is incomplete", Toast.LENGTH_SHORT).show()
        } else checkAndPurchase(model)
    }

    /**
     * Sends a purchase notification first, then either refuses the price, buys directly with plan
     * id "-1" when the course has no pricing plans, or opens a sheet of plans whose choice comes
     * back through onPricingPlanSelected.
     */
    fun checkAndPurchase(model: CourseModel) {
        val currentActivity = activity
        AppUtils.sendPurchaseNotification(
            currentActivity,
            PurchaseNotificationModel(
                model.courseName,
                model.id,
                model.courseThumbnail,
                model.price,
                model.mrp,
                model.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        // Example: price "-5" with isPaid 0 gives the invalid-price toast, while price "0" passes,
        // because 0 is not below DEFAULT_FLAG5.
        if (model.price.toInt() < DEFAULT_FLAG5 && "0" == model.isPaid.toString()) {
            Toast.makeText(activity, AppUtils.getStringResource(R.string.price_invalid), Toast.LENGTH_SHORT).show()
        } else {
            if (AppUtils.isListEmpty(model.pricingPlans)) purchaseCourse(model, "-1")
            else {
                val adapter = CoursePricingAdapter(model, this)
                // A new sheet is made on each call, and the field keeps only the latest one for
                // onPricingPlanSelected to dismiss.
                pricingPlansDialog = BottomSheetDialog(hostContext, R.style.SheetDialog)
                val b = PricingPlansBinding.inflate(layoutInflater)
                pricingPlansDialog.setContentView(b.root)
                (b.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(activity)
                (b.recyclerView as RecyclerView).adapter = adapter
                if (!pricingPlansDialog.isShowing) pricingPlansDialog.show()
            }
        }
    }

    /**
     * The host activity must be MainActivity for this cast to succeed. The order's price is passed
     * as a Double and its two selection flags as Ints.
     */
    override fun showCustomOrder(orderModel: CustomOrderModel) {
        (activity as MainActivity).openCustomOrderPayment(
            requireActivity(),
            orderModel.itemId,
            orderModel.itemType,
            orderModel.itemName,
            orderModel.price.toDouble(),
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }

    /**
     * The selected course is stored in the fragment-scoped view model before the explore or detail
     * screen opens; the same flag that chose the adapter chooses the screen.
     */
    override fun onCourseClicked(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (FeatureFlags.isNewCourseUi()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun onCourseSelected(model: CourseModel) {
        TODO("Not yet implemented")
    }

    /**
     * Behaves just like onDetailsClicked: it stores the course and opens the tab-contents screen.
     */
    override fun onCourseShared(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onDetailsClicked(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Ends the purchase one of three ways. The interested-payment flow submits the course together
     * with the up-sell ids, the up-sell map as JSON and the stored plan id. The payment-form flag
     * opens PaymentFormActivity. Otherwise a bottom sheet of payment options is built.
     */
    fun startPayment(courseModel: CourseModel) {
        if (FeatureFlags.isInterestedPaymentFlow()) {
            InterestedPaymentHandler(requireContext()).submit(
                InterestedPaymentModel(
                    courseModel.courseName,
                    courseModel.id,
                    PurchaseType.FolderCourse.key.toString(),
                    courseModel.price,
                    studyMaterialSelected.toString(),
                    0.toString(),
                    if (!AppUtils.isMapEmpty(upSellSelectedItems)) AppUtils.getKeys(upSellSelectedItems) else "",
                    if (!AppUtils.isMapEmpty(upSellSelectedItems)) Gson().toJson(upSellSelectedItems) else "",
                    prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")!!
            ))
        } else {
            // The order is put into customPaymentViewModel before either screen opens, so both the
            // form and the sheet's listeners see the same order.
            val customOrderModel = CustomOrderModel(
                courseModel.id.toInt(),
                "0",
                PurchaseType.FolderCourse.key,
                courseModel.price,
                studyMaterialSelected.toString(),
                0.toString(),
                courseModel.courseName
            )
            customPaymentViewModel.setCurrentOrderModel(customOrderModel)
            if (FeatureFlags.isPaymentFormEnabled()) {
                customPaymentViewModel.setPaymentDetailsModel(
                    PaymentDetailsModel(
                        courseModel.priceKicker,
                        courseModel.priceWithoutGst,
                        courseModel.courseThumbnail
                    )
                )
                startActivity(Intent(hostContext, PaymentFormActivity::class.java))
            } else {
                // The binding is rebuilt on every call and kept in a field, because
                // onCouponApplied later applies the discount to whichever sheet was built last.
                paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
                paymentDialog = BottomSheetDialog(requireContext())
                paymentDialog.setContentView(paymentsBinding.rootView as NestedScrollView)
                paymentDialog.setCanceledOnTouchOutside(true)
                // The EMI option is offered only when the price text starts with "EMI - ".
                paymentsBinding.bharatxLayout.visibility =
                    if (courseModel.price.startsWith("EMI - ")) View.VISIBLE else View.GONE
                (paymentsBinding.razorpayLayout as LinearLayout).visibility = View.VISIBLE
                AppUtils.setPaymentDetails(
                    paymentsBinding,
                    PaymentDetailsModel(
                        courseModel.priceKicker,
                        courseModel.priceWithoutGst,
                        courseModel.courseThumbnail
                    ), courseModel.courseName, courseModel.price.toDouble()
                )
                (paymentsBinding.razorpayLayout as LinearLayout).setOnClickListener(WarningClickListener(this, customOrderModel, 12))
                paymentsBinding.playBillingLayout.visibility = if (AppUtils.showAlternatePayment()) View.VISIBLE else View.GONE
                (paymentsBinding.razorpayLayout as LinearLayout).visibility = if (AppUtils.hidePaymentOption()) View.GONE else View.VISIBLE
                paymentsBinding.playBillingLayout.setOnClickListener(PaymentDetailsClickListener(this, 6))
                paymentsBinding.bharatxLayout.setOnClickListener(PurchaseClickListener(this, courseModel, customOrderModel))
                // When discounts are enabled, the coupon text, message and message row are reset
                // each time, so a new sheet never shows an earlier coupon result.
                if (paymentViewModel.isDiscountEnabled()) {
                    paymentsBinding.couponMessageView.text = ""
                    (paymentsBinding.couponTextView as EditText).setText("")
                    paymentsBinding.couponMessageLayout.visibility = View.GONE
                    paymentsBinding.discountLayout.visibility = View.VISIBLE
                } else paymentsBinding.discountLayout.visibility = View.GONE
                paymentsBinding.discountLayout.setOnClickListener(PaymentActionClickListener(this, 8))
                (paymentsBinding.submitCouponLayout as LinearLayout).setOnClickListener(ClickHandler(this, customOrderModel, 20))
                if (!paymentDialog.isShowing) paymentDialog.show()
            }
        }
    }

    /**
     * Works only after startPayment has built paymentsBinding; the discount is written into that
     * sheet.
     */
    override fun onCouponApplied(model: DiscountModel) {
        showLoading()
        applyDiscount(paymentsBinding, model)
    }

    override fun onCouponCleared() {
        showLoading()
    }

    /** The coupon request has started: the "please wait" dialog shows until it answers. */
    override fun onCouponError() {
        onNetworkError()
    }

    override fun hideOrders() {

    }

    /**
     * Both branches rebuild the total from scratch: the course price plus every selected discount
     * price. Example: price "1000" with items at "200" and "300" shows ₹ 1500, and unchecking
     * "300" shows ₹ 1200. Every value must parse as an Int.
     */
    override fun onUpSellChecked(model: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        if (isChecked) {
            upSellSelectedItems[model.id] = model.discountPrice
            var comboPrice: Int = courseModel.price.toInt()
            for (item in upSellSelectedItems.values) { comboPrice += item.toInt() }
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ $comboPrice"
        } else {
            upSellSelectedItems.remove(model.id)
            var comboPrice: Int = courseModel.price.toInt()
            for (item in upSellSelectedItems.values) { comboPrice += item.toInt() }
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ $comboPrice"
        }
    }

    override fun onSaveError(s: String) {
        Toast.makeText(hostContext, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the progress dialog rather than an error message.
     */
    override fun onNetworkError() {
        showProgress()
    }

    /** Shows the "please wait" dialog of a request that has started. */
    fun showProgress() = super.onNetworkError()

    /** A failed load: the list gives way to the no-data view. */
    override fun onRetry() {
        showNoDataView()
    }

    /**
     * Binds the layout by hand: both the courses recycler and the no-data layout must be found
     * under the root, which must be a LinearLayout. id tracks which view was being looked for, so
     * the exception names it: R.id.courses if the recycler is missing, R.id.no_data_layout if that
     * layout is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_subscription_folder_courses_layout, null, false)
        var id = R.id.courses
        val button = ViewFinder.findChildViewById(view, R.id.courses) as RecyclerView?
        if (button != null) {
            id = R.id.no_data_layout
            val view2 = ViewFinder.findChildViewById(view, R.id.no_data_layout)
            if (view2 != null) {
                val layout = view as LinearLayout
                binding = IndexedRecyclerHolder(layout, button, NoDataBinding.bind(view2), 1)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Stores the plan id, sends a purchase notification, then picks the first that applies: an
     * up-sell sheet when the course has up-sell items, a study-material step when hasStudyMaterial
     * is true, or startPayment straight away.
     */
    fun purchaseCourse(courseModel: CourseModel, planId: String) {
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()
        AppUtils.sendPurchaseNotification(
            hostContext,
            PurchaseNotificationModel(
                courseModel.courseName,
                courseModel.id,
                courseModel.courseThumbnail,
                courseModel.price,
                courseModel.mrp,
                courseModel.test_series_id,
                PurchaseType.FolderCourse
        ))
        if (!AppUtils.isListEmpty(courseModel.upSellModelList)) {
            // The binding, the dialog and a new empty selection map are all replaced here, so
            // checks from an earlier sheet never carry into this total, which starts at the bare
            // course price.
            upSellBinding = TestNavBinding.inflate(layoutInflater)
            val adapter = CourseCartAdapter(this, courseModel, ArrayMap<String, String>())
            upSellDialog = BottomSheetDialog(hostContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.relativeLayout)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()
            (upSellBinding.navFourth as RecyclerView).layoutManager = LinearLayoutManager(hostContext)
            (upSellBinding.navFourth as RecyclerView).adapter = adapter
            adapter.differ.submitList(courseModel.upSellModelList)
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ ${courseModel.price}"
            (upSellBinding.navSecond as Button).setOnClickListener(CourseActionClickListener(this, courseModel, 5))
            if (!upSellDialog.isShowing) upSellDialog.show()
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // Compulsory material ("1") skips the choice sheet: studyMaterialSelected becomes 1
            // and payment starts.
            if ((courseModel.studyMaterialCompulsory != null) && courseModel.studyMaterialCompulsory == "1") {
                studyMaterialSelected = 1
                startPayment(courseModel)
            } else {
                // Lets the user choose whether to add the study material. The original price is
                // struck through beside the discount price, and the same placeholder covers both
                // loading and a failed image load. Both buttons get the dialog so they can close
                // it.
                val b = ComboBookBinding.inflate(layoutInflater)
                val a = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                a.setContentView(b.getRootView())
                a.setCanceledOnTouchOutside(true)
                (b.dataMatrix as TextView).text = courseModel.studyMaterial.title
                (b.pointBuffer as TextView).text = courseModel.studyMaterial.price
                val priceText = b.pointBuffer as TextView
                priceText.paintFlags = priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                (b.invertMatrix as TextView).text = courseModel.studyMaterial.discountPrice
                Glide.with(this)
                    .load(courseModel.studyMaterial.image)
                    .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                    .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                    .into(b.viewMatrix as ImageView)
                (b.titleView as Button).setOnClickListener(ClickDispatcher3(a, this, courseModel, 19))
                (b.chartBounds as Button).setOnClickListener(PurchaseClickListener(a, this, courseModel))
                if (!a.isShowing) a.show()
            }
        } else startPayment(courseModel)
    }
}
