/*
 * Shows a paged list of folder courses and takes a chosen course through plan, add-on, study
 * material and payment steps. The fragment binds its layout by hand, picks one of two list
 * adapters from an app config flag, and asks the view model for pages by offset, with results
 * coming back through onCoursesPaged into onCoursesLoaded. A course chosen for purchase goes
 * through purchaseCourse, then an optional pricing-plan sheet, then handleCoursePurchase and
 * startPayment. The selected plan id and plan model pass between these steps through shared
 * preferences. The chosen add-ons and the study-material choice pass between them through fields
 * of the fragment.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ClickHandler
import app.adapter.CourseAdapter
import app.adapter.CourseAdapter3
import app.adapter.CourseCartAdapter
import app.adapter.CoursePricingAdapter
import app.adapter.WarningClickListener
import app.binding.ComboBookBinding
import app.binding.ListItemHolder
import app.binding.PaymentsDialogBinding
import app.binding.TestNavBinding
import app.common.NoDataBinding
import app.binding.PricingPlansBinding
import app.listeners.ClickDispatcher2
import app.listeners.ClickDispatcher5
import app.listeners.CoursePaymentActivity
import app.listeners.DialogButtonClickListener
import app.listeners.DispatchingClickListener
import app.payment.PaymentHelper
import app.payment.PurchaseHandler
import app.shared.NoNetworkBinding
import app.util.AppUtils
import app.view.callback.CourseDetailView
import app.view.callback.CustomOrderView
import app.view.callback.DiscountCouponView
import app.view.callback.ErrorView
import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.PaymentFormActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FolderCourseModel
import com.tornevo.core.model.GeneralModel
import com.tornevo.core.model.InterestedPaymentModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jee.one.R

/**
 * Acts as the callback target for the course adapters, pricing, cart and coupon views and the view
 * model, so most overrides are entry points driven by those components rather than by the
 * fragment's own lifecycle.
 */
class FolderAllCoursesFragment : BaseFragment(), CourseDetailView, CourseAdapter3.CourseListener, DiscountCouponView,
    CustomOrderView, CourseAdapter.CourseActionListener, CoursePricingAdapter.PricingPlanListener,
    CourseCartAdapter.OnUpSellCheckedListener, ErrorView {

    /**
     * Built by hand in onCreateView; cardView holds the course RecyclerView, rootLayout the
     * no-data view and extraView the SwipeRefreshLayout, so the casts elsewhere depend on that
     * construction order.
     */
    lateinit var binding: ListItemHolder
    /**
     * The host activity, cast in onViewCreated; it must be a CoursePaymentActivity or the fragment
     * throws as soon as its view is created.
     */
    lateinit var activity: CoursePaymentActivity
    lateinit var folderCourseViewModel: FolderCourseViewModel

    /**
     * Only one of courseAdapter and newUICourseAdapter is ever initialised, chosen by
     * AppConfig.isNewFolderCourseUi(). Every access must check that same flag, or it reads an
     * uninitialised lateinit and throws.
     */
    lateinit var courseAdapter: CourseAdapter3

    lateinit var newUICourseAdapter: CourseAdapter
    /**
     * Set only when startPayment builds the payment sheet, and read later by onCouponApplied, so
     * coupon callbacks depend on that sheet having been built first.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    lateinit var paymentDialog: BottomSheetDialog

    /**
     * Sent as the study-material flag of the order; handleCoursePurchase sets it to 1 when the
     * material is compulsory.
     */
    var studyMaterialSelected = 0
    /**
     * True while a null placeholder row sits at the end of the list and a page request is pending;
     * it blocks the scroll listener from adding a second placeholder or request.
     */
    var loadingMore = false
    /**
     * Running total of course rows received, used as the offset of the next page request; e.g.
     * pages of 10 and 10 make the next request start at 20.
     */
    var loadedCount = 0

    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: TestNavBinding
    /**
     * Maps each checked add-on id to its discount price string; it feeds the running total on the
     * add-on sheet and the upsell fields of the payment request.
     */
    var upSellSelectedItems: ArrayMap<String, String> = ArrayMap()
    lateinit var paymentHelper: PaymentHelper

    /**
     * Merges one page of courses into whichever adapter is active. An empty page on an empty list
     * switches to the no-data view. Otherwise the last row is dropped before the new courses are
     * appended, because the scroll listener fills that row with a placeholder.
     */
    fun onCoursesLoaded(courses: List<CourseModel>?, pageCount: Int) {
        // Counts before the empty checks, so an empty page adds 0 and leaves the next offset
        // unchanged.
        loadedCount += pageCount
        (binding.extraView as SwipeRefreshLayout).isRefreshing = false
        if (app.config.AppConfig.isNewFolderCourseUi()) {
            if (AppUtils.isListEmpty(courses)) {
                if (newUICourseAdapter.itemCount == 0) {
                    showNoData()
                    return
                }
            }
            binding.cardView.visibility = View.VISIBLE
            (binding.rootLayout as NoDataBinding).root.visibility = View.GONE
            // Any non-empty list loses its last row here, whether or not a placeholder was added;
            // refresh calls this with an empty list for that reason.
            if (newUICourseAdapter.itemCount != 0) {
                newUICourseAdapter.courses.removeAt(newUICourseAdapter.itemCount - 1)
                // After removeAt, itemCount equals the removed index; e.g. 10 courses plus a
                // placeholder give 11 rows, row 10 is removed, itemCount becomes 10, and position
                // 10 is notified.
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                loadingMore = false
            }
            newUICourseAdapter.addCourses(courses!!)

        } else {
            if (AppUtils.isListEmpty(courses)) {
                if (courseAdapter.itemCount == 0) {
                    showNoData()
                    return
                }
            }
            binding.cardView.visibility = View.VISIBLE
            (binding.rootLayout as NoDataBinding).root.visibility = View.GONE
            if (courseAdapter.itemCount != 0) {
                courseAdapter.courses.removeAt(courseAdapter.itemCount - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.itemCount)
                loadingMore = false
            }
            courseAdapter.addCourses(courses!!)
        }
    }

    /** A page of folder courses from the view model (page: how many it holds). */
    override fun onCoursesPaged(list: List<CourseModel>?, page: Int) = onCoursesLoaded(list, page)

    override fun onSaveError(message: String) {
        Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCouponError() {
        onNetworkError()
    }

    /**
     * Reports the purchase as successful, shows the saved purchase notification through the host,
     * and closes the host activity.
     */
    override fun onNoData() {
        Toast.makeText(hostContext, resources.getString(R.string.transaction_successful), Toast.LENGTH_LONG).show()
        activity.showPurchaseNotification(AppUtils.getPurchaseSuccessData(hostContext))
        activity.finish()
    }

    override fun onCourseLoaded(folderCourse: CourseModel) {
        TODO("Not yet implemented")
    }

    override fun onFreeCoursesLoaded(courses: List<*>?) {
        TODO("Not yet implemented")
    }

    override fun onPaidCoursesLoaded(courses: List<*>?) {
        TODO("Not yet implemented")
    }

    override fun onLoadError(message: String?) {
        Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDetailsClicked(model: CourseModel) {
        // Records the course on the view model before launching, so the selection is set by the
        // time the next screen starts.
        folderCourseViewModel.selectedCourse = model
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * When Aadhaar is mandatory, the purchase proceeds only if the stored user details have an
     * Aadhaar image and status 1. A missing image opens AadharActivity, status 0 shows an
     * in-progress message, and any other status does nothing. If no user details are parsed, an
     * incomplete message is shown.
     */
    override fun onDemoClicked(model: CourseModel) {
        if (!AppUtils.isTextEmpty(model.isAadharMandatory) && model.isAadharMandatory == "1") {
            // The user details are stored as JSON under USER_DETAILS and parsed here on every
            // click, so they reflect the latest saved state.
            val obj = Gson().fromJson(sharedPreferences.getString("USER_DETAILS", ""), GeneralModel::class.java)
            if (obj != null) {
                if (!AppUtils.isTextEmpty(obj.aadharImage)) {
                    if (obj.aadharStatus != null && obj.aadharStatus == 1) {
                        purchaseCourse(model)
                        return
                    }
                }
                if (AppUtils.isTextEmpty(obj.aadharImage)) {
                    Toast.makeText(activity, "Aadhaar Verification is mandatory to view the course", Toast.LENGTH_LONG).show()
                    val user = Intent(activity, AadharActivity::class.java)
                    requireActivity().startActivity(user)
                } else if (!AppUtils.isTextEmpty(obj.aadharImage)) {
                    if (obj.aadharStatus != null && obj.aadharStatus == 0) {
                        Toast.makeText(activity, "Aadhaar Verification is in progress", Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (obj == null) {
                Toast.makeText(activity, "Aadhaar Verification is incomplete", Toast.LENGTH_SHORT).show()
            }
        } else {
            purchaseCourse(model)
        }
    }

    override fun onCourseClicked(model: CourseModel) {
        folderCourseViewModel.selectedCourse = model
        // Uses the same flag that chose the adapter to decide between the explore screen and the
        // detail screen.
        if (app.config.AppConfig.isNewFolderCourseUi()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun onCourseShared(model: CourseModel) {
        folderCourseViewModel.selectedCourse = model
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onCouponApplied(model: DiscountModel) {
        // Needs paymentsBinding from the payment sheet in startPayment; a coupon result that
        // arrives before that sheet exists finds the lateinit field unset.
        showLoading()
        applyDiscount(paymentsBinding, model)
    }

    override fun onCouponCleared() {
        showLoading()
    }

    override fun hideOrders() {
    }

    /**
     * Passes the order to the host, which must be a FolderCoursesActivity for the cast to succeed.
     * Price and both selection flags are non-null asserted and parsed, so a null or non-numeric
     * value throws before payment starts.
     */
    override fun showCustomOrder(orderModel: CustomOrderModel) {
        (activity as FolderCoursesActivity).startOrderPayment(
            requireActivity(), orderModel.itemId, orderModel.itemType, orderModel.itemName,
            orderModel.price!!.toDouble(), orderModel.isStudyMaterialSelected!!.toInt(), orderModel.isBookSelected!!.toInt()
        )
    }

    /**
     * Recomputes the add-on sheet total from scratch on each toggle. For example, a course price
     * of 1000 with add-ons of 200 and 300 checked shows 1500; unchecking the 300 one shows 1200.
     */
    override fun onUpSellChecked(model: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        if (isChecked) {
            // Keyed by add-on id, so checking the same add-on twice overwrites its entry instead
            // of counting it twice.
            upSellSelectedItems[model.id] = model.discountPrice
            // Prices are parsed with toInt, so a value like "999.50" throws NumberFormatException.
            var total = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) total += price.toInt()
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ $total"
        } else {
            upSellSelectedItems.remove(model.id)
            var total = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) total += price.toInt()
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ $total"
        }
    }

    /**
     * Closes the plan sheet and stores the whole chosen plan as JSON, then continues the purchase
     * with the plan's id.
     */
    override fun onPricingPlanSelected(courseModel: CourseModel, model: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) pricingPlansDialog.dismiss()
        sharedPreferences.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(model)
        ).apply()
        handleCoursePurchase(courseModel, model.id)
    }

    /**
     * Rebuilds the list on every resume. It clears the active adapter, then uses the cached
     * courses for the current filter if there are any, and otherwise requests the first page.
     */
    override fun onResume() {
        super.onResume()
        if (app.config.AppConfig.isNewFolderCourseUi()) {
            newUICourseAdapter.courses.clear()
            newUICourseAdapter.notifyDataSetChanged()
        } else {
            courseAdapter.courses.clear()
            courseAdapter.notifyDataSetChanged()
        }

        // The filter key comes from shared preferences under NEW_COURSE_FILTER, and the cached
        // list for that key is read again for the count.
        val filterKey = sharedPreferences.getString("NEW_COURSE_FILTER", "")
        if (!AppUtils.isListEmpty(folderCourseViewModel.getCacheFilterCourses(filterKey!!))) {
            // The cached list size is passed as the page count, so loadedCount grows by it and
            // later scroll requests continue after those rows.
            onCoursesLoaded(
                folderCourseViewModel.getCacheFilterCourses(filterKey),
                folderCourseViewModel.getCacheFilterCourses(filterKey).size
            )
        } else {
            folderCourseViewModel.getFolderCourses(this, DEFAULT_PAGE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved before the adapters and listeners are wired, because both the refresh listener
        // and the scroll listener call into it.
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        activity = requireActivity() as CoursePaymentActivity
        if (app.config.AppConfig.isNewFolderCourseUi()) {
            // The adapter is chosen once here; later code follows the same flag to use the adapter
            // that was created.
            newUICourseAdapter = CourseAdapter(activity, this, false, this)
            (binding.cardView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.cardView as RecyclerView).adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter3(this, true)
            (binding.cardView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.cardView as RecyclerView).adapter = courseAdapter
        }

        // Created with the activity and this fragment, and kept for payment callbacks.
        paymentHelper = PaymentHelper(activity, this)
        (binding.extraView as SwipeRefreshLayout).setOnRefreshListener {
            // Clears the placeholder or last row through the usual merge path, or shows no-data if
            // the list is empty, before asking again from DEFAULT_PAGE.
            onCoursesLoaded(emptyList(), 0)
            folderCourseViewModel.getFolderCourses(this, DEFAULT_PAGE)
        }

        (binding.cardView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.let { r ->
                    // Adds a loading placeholder and requests the next page once the end is reached
                    if (AppUtils.isBottomReached(binding.cardView as RecyclerView) && !loadingMore) {
                        if (app.config.AppConfig.isNewFolderCourseUi()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.itemCount - 1)
                        } else {
                            courseAdapter.courses.add(null)
                            courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                        }
                        // Set before the request so that a callback arriving at once sees the
                        // placeholder in place and clears the flag itself in onCoursesLoaded.
                        loadingMore = true


                        if (app.config.AppConfig.isNewFolderCourseUi()) {
                            // Requests from loadedCount, the number of rows received so far, not
                            // from a page index.
                            folderCourseViewModel.getFolderCourses(this@FolderAllCoursesFragment, loadedCount)
                        } else {
                            folderCourseViewModel.getFolderCourses(this@FolderAllCoursesFragment, loadedCount)
                        }
                    }
                }
            }
        })
    }

    /**
     * Binds the layout by hand: each required view is looked up in turn, and the first one that is
     * missing ends the chain with an exception naming it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_folder_all_courses, null, false)
        // Updated just before each lookup, so it always names the view whose lookup failed; e.g. a
        // missing no_network view leaves it at R.id.no_network.
        var missingId = R.id.course_recycler
        val courserecycler = view.findViewById<RecyclerView?>(R.id.course_recycler)
        if (courserecycler != null) {
            missingId = R.id.no_data
            val no = view.findViewById<View?>(R.id.no_data)
            if (no != null) {
                val no_data: NoDataBinding = NoDataBinding.bind(no)
                missingId = R.id.no_network
                val no_network = view.findViewById<View?>(R.id.no_network)
                if (no_network != null) {
                    val no_network1: NoNetworkBinding = NoNetworkBinding.bind(no_network)
                    missingId = R.id.refresh
                    val refresh = view.findViewById<SwipeRefreshLayout?>(R.id.refresh)
                    if (refresh != null) {
                        // The root view must be a LinearLayout or this cast throws; the returned
                        // view is the holder's container.
                        binding = ListItemHolder((view as LinearLayout), courserecycler, no_data, no_network1, refresh, 4)
                        return binding.container
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, and it reports the missing resource by
        // name.
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Saves the plan id and the purchase notification, then shows the first extra step the course
     * needs. Add-ons come first, then optional study material; with neither, payment starts
     * directly.
     */
    fun handleCoursePurchase(model: CourseModel, s: String) {
        // startPayment reads this id back, with "-1" meaning no plan, the value purchaseCourse
        // passes when a course has no plans.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", s).apply()
        AppUtils.savePurchaseNotification(
            hostContext, PurchaseNotificationModel(
                model.courseName,
                model.id,
                model.courseThumbnail,
                model.price,
                model.mrp,
                model.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        // When the course has add-ons, the add-on sheet takes over, and payment continues from its
        // button listener instead of from here.
        if (!AppUtils.isListEmpty(model.upSellModelList)) {
            upSellBinding = TestNavBinding.inflate(
                layoutInflater
            )
            val cartAdapter =
                CourseCartAdapter(this, model, ArrayMap())
            upSellDialog = BottomSheetDialog(hostContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.relativeLayout)
            upSellDialog.setCanceledOnTouchOutside(true)
            // Reset for each sheet so add-ons checked for an earlier course are not charged with
            // this one.
            upSellSelectedItems = ArrayMap()
            (upSellBinding.navFourth as RecyclerView).layoutManager = LinearLayoutManager(
                hostContext
            )
            (upSellBinding.navFourth as RecyclerView).adapter = cartAdapter
            // The add-on rows come from the course's own upSellModelList; the total starts at the
            // plain course price until onUpSellChecked changes it.
            cartAdapter.differ.submitList(model.upSellModelList)
            (upSellBinding.navFirst as TextView).text = "Total Price : ₹ " + model.price
            (upSellBinding.navSecond as View).setOnClickListener(
                UpSellClickListener(
                    this,
                    model,
                    1
                )
            )
            // The isShowing checks keep an already visible sheet from being shown twice.
            if (!upSellDialog.isShowing) upSellDialog.show()
        } else if (AppUtils.hasStudyMaterial(model)) {
            // Compulsory material is added without asking, by setting the flag to 1 before
            // payment.
            if (model.studyMaterialCompulsory != null && model.studyMaterialCompulsory == "1") {
                studyMaterialSelected = 1
                startPayment(model)
            } else {
                // Optional material is offered in its own sheet with the list price struck through
                // beside the discount price; its two buttons carry the course and the dialog
                // onward.
                val studyMaterialBinding =
                    ComboBookBinding.inflate(layoutInflater)
                val materialDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                materialDialog.setContentView(studyMaterialBinding.getRootView())
                materialDialog.setCanceledOnTouchOutside(true)
                (studyMaterialBinding.dataMatrix as TextView).text = model.studyMaterial.title
                (studyMaterialBinding.pointBuffer as TextView).text = model.studyMaterial.price
                (studyMaterialBinding.pointBuffer as TextView).paintFlags =
                    (studyMaterialBinding.pointBuffer as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                (studyMaterialBinding.invertMatrix as TextView).text = model.studyMaterial.discountPrice
                // The same placeholder drawable is used while loading and on failure, so the image
                // slot is never left empty.
                Glide.with(this).load(model.studyMaterial.image).placeholder(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.sample_image_placeholder,
                        requireActivity().theme
                    )
                ).error(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.sample_image_placeholder,
                        requireActivity().theme
                    )
                ).into(studyMaterialBinding.viewMatrix as ImageView)
                (studyMaterialBinding.chartBounds as Button).setOnClickListener(
                    ClickDispatcher2(
                        materialDialog,
                        this,
                        model,
                        24
                    )
                )
                (studyMaterialBinding.titleView as Button).setOnClickListener(
                    DialogButtonClickListener(
                        materialDialog,
                        this,
                        model,
                        18
                    )
                )
                if (!materialDialog.isShowing) materialDialog.show()
            }
        } else {
            startPayment(model)
        }
    }


    /**
     * Starts payment in one of three ways. With the interested-payment flag on, it sends a payment
     * request at once. Otherwise it stores the order on customPaymentViewModel and opens either
     * PaymentFormActivity or a payment sheet built in place.
     */
    fun startPayment(model: CourseModel) {
        if (app.config.FeatureFlags.isInterestedPaymentFlow()) {
            val purchaseHandler = PurchaseHandler(requireContext())

            val repeatedPaymentModel =
                InterestedPaymentModel()
            repeatedPaymentModel.itemName = model.courseName
            repeatedPaymentModel.itemId = model.id
            // The item type is sent as the text form of the FolderCourse purchase key, so both
            // payment paths name the same type.
            repeatedPaymentModel.itemType = PurchaseType.FolderCourse.key.toString()
            repeatedPaymentModel.amount = model.price
            repeatedPaymentModel.studyMaterialSelected = studyMaterialSelected.toString()
            repeatedPaymentModel.bookSelected = 0.toString()
            // The ids of the checked add-ons and their id-to-price map as JSON are sent together;
            // with none checked, both fields stay empty.
            repeatedPaymentModel.upsellItems =
                if (!AppUtils.isMapEmpty(upSellSelectedItems)) AppUtils.getKeys(
                    upSellSelectedItems
                ) else ""
            repeatedPaymentModel.upsellPrice =
                if (!AppUtils.isMapEmpty(upSellSelectedItems)) Gson().toJson(upSellSelectedItems) else ""
            // Reads the id saved by handleCoursePurchase, falling back to "-1" when none was
            // stored.
            repeatedPaymentModel.pricingPlanId =
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")!!
            purchaseHandler.startPayment(repeatedPaymentModel)
        } else {
            // The order carries the integer course id and the study-material flag as it stands
            // now. The sheet's listeners below receive this same object.
            val customOrderModel =
                CustomOrderModel(
                    model.id.toInt(),
                    "0",
                    PurchaseType.FolderCourse.key,
                    model.price,
                    studyMaterialSelected.toString(),
                    0.toString(), model.courseName
                )
            // Stored before either branch so that the payment form screen or the sheet listeners
            // can read the current order.
            customPaymentViewModel.setCurrentOrderModel(customOrderModel)

            if (app.config.FeatureFlags.isPaymentFormEnabled()) {
                customPaymentViewModel.setPaymentDetailsModel(
                    PaymentDetailsModel(
                        model.priceKicker, model.priceWithoutGst,
                        model.courseThumbnail
                    )
                )
                val intent = Intent(hostContext, PaymentFormActivity::class.java)
                startActivity(intent)
            } else {
                paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
                paymentDialog = BottomSheetDialog(requireContext())
                paymentDialog.setContentView(paymentsBinding.rootView)
                paymentDialog.setCanceledOnTouchOutside(true)
                // The instalment option is shown only when the price text contains "EMI - ".
                paymentsBinding.bharatxLayout.visibility =
                    if (model.price.contains("EMI - ", false)) View.VISIBLE else View.GONE

                // This visibility is replaced below by the isRazorpayDisabled check, which decides
                // whether the layout is finally shown.
                paymentsBinding.razorpayLayout.visibility =
                    View.VISIBLE
                val paymentDetails =
                    PaymentDetailsModel(
                        model.priceKicker,
                        model.priceWithoutGst,
                        model.courseThumbnail
                    )
                AppUtils.setPaymentDetails(
                    paymentsBinding,
                    paymentDetails,
                    model.courseName,
                    model.price.toDouble()
                )
                paymentsBinding.razorpayLayout.setOnClickListener(
                    WarningClickListener(
                        this,
                        customOrderModel,
                        7
                    )
                )
                // Each payment option's visibility comes from its own switch in AppUtils, so any
                // of them can be hidden.
                paymentsBinding.playBillingLayout.visibility = if (AppUtils.isPlayBillingEnabled()) View.VISIBLE else View.GONE
                paymentsBinding.razorpayLayout.visibility = if (AppUtils.isRazorpayDisabled()) View.GONE else View.VISIBLE
                paymentsBinding.playBillingLayout.setOnClickListener(
                    ClickDispatcher5(
                        this,
                        26
                    )
                )
                paymentsBinding.bharatxLayout.setOnClickListener(
                    ClickDispatcher2(
                        this,
                        model,
                        customOrderModel,
                        25
                    )
                )

                // When discounts are on, any coupon text and message from an earlier sheet are
                // cleared so a new sheet starts with no coupon applied.
                if (paymentViewModel.isDiscountEnabled) {
                    paymentsBinding.couponMessageView.text = ""
                    (paymentsBinding.couponTextView as android.widget.EditText).setText("")
                    paymentsBinding.couponMessageLayout.visibility = View.GONE
                    paymentsBinding.applyCouponView.visibility = View.VISIBLE
                } else {
                    paymentsBinding.applyCouponView.visibility = View.GONE
                }
                // The apply and submit coupon views are wired whether or not discounts are
                // enabled; with discounts off the apply view is simply hidden.
                paymentsBinding.applyCouponView.setOnClickListener(
                    DispatchingClickListener(
                        this,
                        29
                    )
                )
                paymentsBinding.submitCouponLayout.setOnClickListener(
                    ClickHandler(
                        this,
                        customOrderModel,
                        15
                    )
                )
                if (!paymentDialog.isShowing) paymentDialog.show()
            }
        }
    }


    /**
     * Entry point for buying a course: saves the purchase notification, rejects an invalid price,
     * and either goes straight to handleCoursePurchase or shows a plan sheet. A chosen plan comes
     * back through onPricingPlanSelected.
     */
    fun purchaseCourse(model: CourseModel) {
        AppUtils.savePurchaseNotification(
            activity, PurchaseNotificationModel(
                model.courseName,
                model.id,
                model.courseThumbnail,
                model.price,
                model.mrp,
                model.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        // Rejected only when the price is negative and isPaid is "0"; a price that is not a whole
        // number throws NumberFormatException here first.
        if (model.price!!.toInt() < 0 && "0" == model.isPaid.toString()) {
            Toast.makeText(activity, AppUtils.getStringResource(R.string.price_invalid), Toast.LENGTH_SHORT).show()
        } else {
            // With no pricing plans, "-1" is passed as the plan id and the plan sheet is skipped.
            if (AppUtils.isListEmpty(model.pricingPlans)) {
                handleCoursePurchase(model, "-1")
                return
            }
            val adapter = CoursePricingAdapter(model, this)
            // The sheet is kept in a field so onPricingPlanSelected can dismiss it after a plan is
            // tapped.
            pricingPlansDialog = BottomSheetDialog(hostContext, R.style.SheetDialog)
            val pricingBinding: PricingPlansBinding = PricingPlansBinding.inflate(layoutInflater)
            pricingPlansDialog.setContentView(pricingBinding.root)
            (pricingBinding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (pricingBinding.recyclerView as RecyclerView).adapter = adapter
            if (!pricingPlansDialog.isShowing) pricingPlansDialog.show()
        }
    }

    /**
     * Hides the course list and shows the no-data view with a fixed message; onCoursesLoaded
     * reverses this as soon as a non-empty page arrives.
     */
    fun showNoData() {
        binding.cardView.visibility = View.GONE
        (binding.rootLayout as NoDataBinding).root.visibility = View.VISIBLE
        (binding.rootLayout as NoDataBinding).noDataText.text = "No Data"
    }

    companion object {
        /**
         * The offset used for first-page requests from onResume and pull-to-refresh.
         */
        private const val DEFAULT_PAGE = 0

        /** Read by the coupon handler of the payment sheet (ClickHandler 15). */
        const val FLAG = 0
    }
}
