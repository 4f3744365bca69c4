/*
 * Shows the PDF tests of one test series: the layout's views are bound by hand, the series header
 * and PDF list come from TestSeriesViewModel, and taps on a PDF go through TestOmrViewModel into
 * the OMR instruction or result screens. The view models and the adapter call back into the
 * fragment through the TestPaperView, DiscountCouponView, OmrView and TestPdfActionListener
 * methods. recyclerList keeps the full copy of the list, while the adapter starts with at most the
 * first 15 rows and the scroll listener appends the rest. Any bottom sheet is dismissed in
 * onPause, onStop and onDestroy.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapter.TestPdfAdapter
import app.binding.MaxTestAttemptBinding
import app.binding.PaymentsDialogBinding
import app.binding.QuizQuestionBinding
import app.listeners.DialogButtonClickListener
import app.util.AppUtils
import app.view.callback.DiscountCouponView
import app.view.callback.OmrView
import app.view.callback.PlaybackView
import app.view.callback.TestPaperView
import com.tornevo.core.activity.TestOmrInstructionsActivity
import com.tornevo.core.activity.TestOmrResultActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestOmrModel
import com.tornevo.core.model.TestOmrTestStatus
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.TestOmrViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jee.one.R
import helpers.StringHelper
import viewbinding.ViewBindingUtils

class TestPdfFragment() : BaseFragment(), TestPaperView, DiscountCouponView, TestPdfAdapter.TestPdfActionListener, OmrView {

    /**
     * lateinit, so it must be assigned before onViewCreated builds the adapter, or reading it
     * throws UninitializedPropertyAccessException. onTestSeriesOpened overwrites it, and
     * onTestContentLoaded reads isPaid and the offer price from it.
     */
    lateinit var seriesModel: TestSeriesModel
    /**
     * Given to the adapter only when stack purchase is off. Otherwise the stored
     * STACK_PURCHASE_STATUS preference is used, and this value may stay null.
     */
    var purchaseStatus: String? = null
    var playbackView: PlaybackView? = null;
    var currentFragment: TestPdfFragment? = null
    var pdfTitle: String? = null
    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var testOmrViewModel: TestOmrViewModel
    /**
     * Built in onCreateView, so no lifecycle method that runs before it may touch it.
     */
    lateinit var binding: QuizQuestionBinding
    lateinit var recyclerAdapter: TestPdfAdapter
    /**
     * onCouponApplied passes this to applyDiscount, so it must be assigned before any coupon
     * callback arrives.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    /**
     * dismissBottomSheet closes this only while it is showing, and a null value is skipped.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Written by startTest and read by onViewPdf, which opens the OMR instructions when it is true
     * and otherwise loads the OMR by URL.
     */
    var omrSelected = false
    /** Set while a loading row waits at the end of the list for the next page (ScrollChangedListener). */
    var isLoadingMore = false
    var pendingFlag = false
    /**
     * While this stays false, onTestContentLoaded hides the buy button whatever the series' paid
     * state or price.
     */
    var buyNowEnabled = false
    /**
     * Full list behind the adapter, read by the scroll listener and loadMore. It is assigned by
     * onTestContentLoaded and by the posted result of the background JSON parse, whichever runs
     * later.
     */
    lateinit var recyclerList: List<TestPdfModel>

    companion object {

        const val ZERO = 0;

    }

    /**
     * With true, the network-error state is shown and showLoading is skipped. With false, only
     * showLoading runs.
     */
    override fun setBusy(isBusy: Boolean) {
        if (isBusy) {
            onNetworkError()
            return;
        }
        showLoading()
    }

    /**
     * true marks the test ENDED before opening the result screen. false leaves the status as it is
     * and opens the instructions screen.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            testOmrViewModel.testStatus = TestOmrTestStatus.ENDED
            hostContext.startActivity(Intent(hostContext, TestOmrResultActivity::class.java))
            return;
        }
        hostContext.startActivity(Intent(hostContext, TestOmrInstructionsActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismissBottomSheet runs from onPause, onStop and here. Because it only dismisses a
        // showing sheet, the later calls find nothing to close, but each one still calls
        // showLoading.
        dismissBottomSheet()
    }

    override fun onPause() {
        super.onPause()
        dismissBottomSheet()
    }

    override fun onResume() {
        super.onResume()
        // Clears the payment view model's discount state on every resume, before any new coupon
        // callback can apply a discount.
        paymentViewModel.resetDiscountModel()
    }

    override fun onStop() {
        super.onStop()
        dismissBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent and attachToRoot false, so the view is returned detached and
        // the system adds it to the container.
        val view = inflater.inflate(R.layout.fragment_new_test_pdf_layout, null, false)

        // Names the first view of the layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup casts to a nullable type: a view of another type throws ClassCastException,
        // and a missing view throws the missingView exception.
        val buyNow = ViewBindingUtils.findChildViewById(view, R.id.buy_now) as LinearLayout?
            ?: throw missingView(R.id.buy_now)
        val buyNowText = ViewBindingUtils.findChildViewById(view, R.id.buy_now_text) as TextView?
            ?: throw missingView(R.id.buy_now_text)
        val feature1 = ViewBindingUtils.findChildViewById(view, R.id.feature_1) as TextView?
            ?: throw missingView(R.id.feature_1)
        val feature2 = ViewBindingUtils.findChildViewById(view, R.id.feature_2) as TextView?
            ?: throw missingView(R.id.feature_2)
        val feature3 = ViewBindingUtils.findChildViewById(view, R.id.feature_3) as TextView?
            ?: throw missingView(R.id.feature_3)
        val fragmentContainer = ViewBindingUtils.findChildViewById(view, R.id.fragment_container) as FrameLayout?
            ?: throw missingView(R.id.fragment_container)
        val mockTestLayout = ViewBindingUtils.findChildViewById(view, R.id.mock_test_layout) as LinearLayout?
            ?: throw missingView(R.id.mock_test_layout)
        val name = ViewBindingUtils.findChildViewById(view, R.id.name) as TextView?
            ?: throw missingView(R.id.name)
        val nestedScroll = ViewBindingUtils.findChildViewById(view, R.id.nested_scroll) as NestedScrollView?
            ?: throw missingView(R.id.nested_scroll)
        val noDataImage = ViewBindingUtils.findChildViewById(view, R.id.no_data_image) as ImageView?
            ?: throw missingView(R.id.no_data_image)
        val noDataLayout = ViewBindingUtils.findChildViewById(view, R.id.no_data_layout) as RelativeLayout?
            ?: throw missingView(R.id.no_data_layout)
        val noDataText = ViewBindingUtils.findChildViewById(view, R.id.no_data_text) as TextView?
            ?: throw missingView(R.id.no_data_text)
        val noNetworkLayout = ViewBindingUtils.findChildViewById(view, R.id.no_network_layout) as LinearLayout?
            ?: throw missingView(R.id.no_network_layout)
        val offerPrice = ViewBindingUtils.findChildViewById(view, R.id.offer_price) as TextView?
            ?: throw missingView(R.id.offer_price)
        val packageImage = ViewBindingUtils.findChildViewById(view, R.id.package_image) as ImageView?
            ?: throw missingView(R.id.package_image)
        val price = ViewBindingUtils.findChildViewById(view, R.id.price) as TextView?
            ?: throw missingView(R.id.price)
        val share = ViewBindingUtils.findChildViewById(view, R.id.share) as ImageButton?
            ?: throw missingView(R.id.share)
        val shareLayout = ViewBindingUtils.findChildViewById(view, R.id.share_layout) as LinearLayout?
            ?: throw missingView(R.id.share_layout)
        val shareTv = ViewBindingUtils.findChildViewById(view, R.id.share_tv) as TextView?
            ?: throw missingView(R.id.share_tv)
        val swipeRefresh = ViewBindingUtils.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: throw missingView(R.id.swipe_refresh)
        val testPdfList = ViewBindingUtils.findChildViewById(view, R.id.test_pdf_list) as RecyclerView?
            ?: throw missingView(R.id.test_pdf_list)

        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        // Views are passed by position, so this order has to match the QuizQuestionBinding
        // constructor's parameter order.
        binding = QuizQuestionBinding(
            root,
            buyNow,
            buyNowText,
            feature1,
            feature2,
            feature3,
            fragmentContainer,
            mockTestLayout,
            name,
            nestedScroll,
            noDataImage,
            noDataLayout,
            noDataText,
            noNetworkLayout,
            offerPrice,
            packageImage,
            price,
            share,
            shareLayout,
            shareTv,
            swipeRefresh,
            testPdfList,
        )

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement PlaybackView, or this cast throws ClassCastException.
        playbackView = activity as PlaybackView
        this.currentFragment = this
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes but are not shared with the activity.
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        testOmrViewModel = ViewModelProvider(this).get(TestOmrViewModel::class.java)
        // The fragment is passed as the callback, so the result comes back through
        // onTestSeriesOpened.
        testSeriesViewModel.getSelectedTestSeries(this)
        (binding.optionFiveImage as SwipeRefreshLayout).setOnRefreshListener { testSeriesViewModel.refreshTestSeries(this) }
        // The adapter's purchase status is the stored preference, defaulting to "0", when stack
        // purchase is on. Otherwise it is purchaseStatus.
        this.recyclerAdapter = TestPdfAdapter(
            activity,
            seriesModel,
            if (AppUtils.isStackPurchaseEnabled()) preferenceStore.getString("STACK_PURCHASE_STATUS", "0") else purchaseStatus,
            this
        )
        this.recyclerAdapter.setup()

        (binding.questionImage as RecyclerView).setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        (binding.questionImage as RecyclerView).setAdapter(this.recyclerAdapter)
        // The JSON is parsed off the main thread. view.post moves the assignment back onto it, so
        // the scroll listener never reads recyclerList while another thread writes it. A null JSON
        // leaves recyclerList as it is.
        Thread({
            val gson = Gson()
            val json = testSeriesViewModel.getTestPdfjson(seriesModel)
            if(json != null) {
                val parsed: List<TestPdfModel> = gson.fromJson(json, object : TypeToken<List<TestPdfModel>>() {}.type)
                // This runs only after onViewCreated returns, so it replaces the list stored by
                // the onTestContentLoaded call below. A later onTestContentLoaded replaces it
                // again.
                view.post { recyclerList = parsed }
            }
        }).start()

        // This first fill also assigns recyclerList, which the scroll listener reads once it is
        // registered below. The title and subjective lists are not used by this method, so empty
        // lists are passed.
        this.onTestContentLoaded(ArrayList(), testSeriesViewModel.getTestPDF(), ArrayList())

        binding.chooseOptionText.setText(StringHelper.getBuyNowText())
        // Both the button and the image below open a fresh OptionsDialogFragment. Its tag is still
        // null when passed to show, so the dialog is added without a tag.
        binding.optionOneButton.setEnabled(true)

        binding.optionOneButton.setOnClickListener {
            val optionsDialog = OptionsDialogFragment()
            optionsDialog.show(parentFragmentManager, optionsDialog.tag)
        }

        binding.optionThreeImage.setOnClickListener {
            val optionsDialog = OptionsDialogFragment()
            optionsDialog.show(parentFragmentManager, optionsDialog.tag) }

        // Paging trigger: canScrollVertically(1) is false once the scroll view can move no further
        // down. If the adapter then holds fewer than size items, everything from index 15 on
        // is appended. Example: 40 items, adapter at 15, and 15 < 40, so items 15..39 are added;
        // after that 40 < 40 fails and nothing more is added.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            if (binding.optionFiveButton.canScrollVertically(1).not()) {
                if (this.recyclerAdapter.getItemCount() < this.recyclerList.size) {
                    this.recyclerAdapter.addItems(this.recyclerList.subList(15, recyclerList.size))
                }
            }
        }
        // The listener is registered through AppUtils on the same view whose downward scroll it
        // checks.
        AppUtils.listenToScrollWhileAttached(binding.optionFiveButton, scrollListener)
    }

    /**
     * Stores the series and fills the header: title, offer price after the currency string, the
     * three features and the logo.
     */
    override fun onTestSeriesOpened(testSeriesModel: TestSeriesModel) {
        seriesModel = testSeriesModel
        binding.optionThreeText.setText(testSeriesModel.getTitle())
        binding.optionFiveText.setText("${requireActivity().resources.getString(R.string.rs)} ${testSeriesModel.offerPrice}")
        // Both prices are parsed as doubles, and a non-numeric string throws
        // NumberFormatException. Example: price 999 and offer 499 shows the struck-through 999;
        // price 499 and offer 499 hides it.
        if (testSeriesModel.price.toDouble() > testSeriesModel.offerPrice.toDouble()) {
            binding.questionText.visibility = View.VISIBLE;
            val str: Spannable
            val text = StrikethroughSpan()
            // BufferType.SPANNABLE makes getText return a Spannable, which the cast below depends
            // on.
            binding.questionText.setText(
                "${requireActivity().resources.getString(R.string.rs)} ${
                    AppUtils.getDisplayPrice(
                        testSeriesModel.price,
                        testSeriesModel.getPriceWithoutGst(),
                        true
                    )
                }", TextView.BufferType.SPANNABLE
            )
            str = binding.questionText.getText() as Spannable
            // The strikethrough spans the whole displayed text, from index 0 to its length.
            str.setSpan(text, 0, binding.questionText.getText().toString().length, 33)
        } else {
            binding.questionText.visibility = View.GONE
        }
        binding.messageText.setText(testSeriesModel.feature1)
        binding.optionOneText.setText(testSeriesModel.feature2)
        binding.optionTwoText.setText(testSeriesModel.feature3)
        // Memory cache is skipped and everything is cached on disk, so each load of the logo comes
        // from disk or the network.
        Glide.with(this)
            .load(testSeriesModel.logo)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(binding.optionTwoImage)
    }

    /**
     * An empty list on a series whose isPaid is not "0" hides the list, shows the options holder
     * and returns. An empty list on a free series falls through and shows an empty list.
     */
    override fun onTestContentLoaded(
        testPdfList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        (binding.optionFiveImage as SwipeRefreshLayout).isRefreshing = false
        if (AppUtils.isListEmpty(testPdfModelList)) {
            if ("0" != seriesModel.isPaid()) {
                binding.questionImage.visibility = View.GONE;
                binding.optionsHolder.visibility = View.VISIBLE
                return
            }
        }
        binding.questionImage.visibility = View.VISIBLE;
        // Hides the view that onRetry shows, now that content has arrived.
        binding.optionThreeButton.visibility = View.GONE;
        // The buy button shows only when buyNowEnabled is set, stack purchase is off, isPaid is
        // "0" and the offer price is above 0. Example: isPaid "0" with offer price 0 is made
        // visible, then hidden again by the price check.
        if (buyNowEnabled) {
            if (AppUtils.isStackPurchaseEnabled()) {
                binding.optionOneButton.visibility = View.GONE;
            } else {
                if ("0" == seriesModel.isPaid()) {
                    binding.optionOneButton.visibility = View.VISIBLE;
                } else {
                    binding.optionOneButton.visibility = View.GONE;
                }
                if (seriesModel.getOfferPrice().toInt() <= 0) {
                    binding.optionOneButton.visibility = View.GONE;
                }
            }
        } else {
            binding.optionOneButton.visibility = View.GONE;
        }
        val originalList = testPdfModelList
        // Shallow copy: a new list holding the same TestPdfModel objects, so later changes to the
        // caller's list do not change recyclerList.
        var list = copyPdfModels(originalList)
        recyclerList = list
        // Without this clear, a refresh would add the new rows after the old ones.
        recyclerAdapter.items.clear() // Always clear first

        // Example: 40 items puts rows 0..14 in the adapter and leaves 15..39 to the scroll
        // listener, while 10 items puts all ten in at once.
        if (list.size > 15) {
            recyclerAdapter.addItems(list.subList(0, 15))
        } else {
            recyclerAdapter.items = list
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The next page for the scroll listener: the loading row (the last of offset rows) gives way to
     * up to limit more rows of recyclerList.
     */
    fun loadMore(offset: Int, limit: Int, append: Boolean) {
        // Example: offset 16, limit 15, 40 items. start is 15, so a null loading row at index 15
        // is removed, end is min(40, 30) = 30, and rows 15..29 are appended. With offset 0, start
        // is -1, so nothing is removed or added, and only the refresh and flag reset run.
        val start = offset - 1
        if (start >= 0 && start < recyclerAdapter.items.size && recyclerAdapter.items[start] == null) {
            recyclerAdapter.items.removeAt(start)
        }
        val end = minOf(recyclerList.size, start + limit)
        if (append && start in 0 until end) {
            recyclerAdapter.items.addAll(recyclerList.subList(start, end))
        }
        recyclerAdapter.notifyDataSetChanged()
        isLoadingMore = false
    }

    /**
     * Copies element by element into a new ArrayList, keeping the same objects in the same order.
     */
    fun copyPdfModels(original: List<TestPdfModel>): List<TestPdfModel> {
        val copy = ArrayList<TestPdfModel>()
        for (item in original) {
            copy.add(item)
        }
        return copy
    }

    override fun onQuizOpened(testSeriesModel: QuizTestSeriesDataModel) {
    }
    override fun onQuestionJump(position: Int) {
    }

    override fun onTestTitleOpened(testTitleModel: TestTitleModel) {
    }

    override fun onSubjectiveSubmitted(testSubjectiveModel: TestSubjectiveModel) {
    }

    /**
     * Stops the refresh spinner and hides the list and buy button, showing the view that
     * onTestContentLoaded hides.
     */
    override fun onRetry() {
        (binding.optionFiveImage as SwipeRefreshLayout).isRefreshing = false;
        binding.questionImage.visibility = View.GONE;
        binding.optionThreeButton.visibility = View.VISIBLE;
        binding.optionOneButton.visibility = View.GONE;
    }

    override fun updateTestTitle(testTitleModel: TestTitleModel, isCompleted: Boolean) {
        // Passes this fragment as the callback for the attempt-count lookup.
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, isCompleted)
    }

    /**
     * Both lookups go straight to the view model with the title, and nothing here changes their
     * result.
     */
    override fun loadTestPaper(testTitleModel: TestTitleModel): TestPaperModel =
        testSeriesViewModel.getTestAttemptPresent(testTitleModel)

    override fun isTestLocked(testTitleModel: TestTitleModel): Boolean =
        testSeriesViewModel.isTestAttemptPresent(testTitleModel)

    override fun close() {
        TODO("Not yet implemented")
    }

    override fun showTestTitle(testTitleModel: TestTitleModel, isCompleted: Boolean) {
    }

    /**
     * Shows loading before handing the discount to applyDiscount with paymentsBinding.
     */
    override fun onCouponApplied(discount: DiscountModel) {
        showLoading();
        applyDiscount(paymentsBinding, discount)
    }

    override fun onCouponCleared() {
        showLoading();
    }

    override fun onCouponError() {
        onNetworkError()
    }

    override fun reset() {
        TODO("Not yet implemented")
    }

    override fun onTestTitleSelected(testTitleModel: TestTitleModel) {
    }

    /**
     * With showDialog set, a titleless dialog with a transparent window opens, and its button
     * listener gets the PDF, this fragment and the dialog, so the next step runs from that
     * listener. Otherwise an OMR choice reattempts through the view model, and a non-OMR choice
     * picks a status from the attempt state.
     */
    override fun startTest(testPdfModel: TestPdfModel, isOmrSelected: Boolean, showDialog: Boolean) {
        omrSelected = isOmrSelected
        if (showDialog) {
            val mp = Dialog(hostContext)
            mp.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val win = mp.getWindow()
            win!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val inflater = layoutInflater
            val binding = MaxTestAttemptBinding.inflate(inflater)
            mp.setContentView(binding.root)
            val listener = DialogButtonClickListener(
                testPdfModel,
                this,
                mp,
                19
            )
            binding.messageView.setOnClickListener(listener)
            mp.show()
        } else {
            if (isOmrSelected) {
                testOmrViewModel.reattemptTestOmr(testPdfModel, this)
            } else {
                onNetworkError()
                // The !! relies on getOmrResult returning a value whenever isTestAttempted is
                // true; a null result throws NullPointerException. A completed attempt goes to the
                // result screen; an unfinished one resumes; no attempt starts fresh.
                if (isTestAttempted(testPdfModel) && getOmrResult(testPdfModel)!!.getCompleted()) {
                    testOmrViewModel.testStatus = TestOmrTestStatus.ENDED
                    showLoading()
                    onTestClicked(testPdfModel)
                } else if (isTestAttempted(testPdfModel)) {
                    testOmrViewModel.testStatus = TestOmrTestStatus.RESUME
                    showLoading()
                    // omrSelected is false on this branch, so onViewPdf goes on to
                    // getTestOmrWithUrl rather than the instructions screen.
                    onViewPdf(testPdfModel)
                } else {
                    testOmrViewModel.testStatus = TestOmrTestStatus.START
                    showLoading()
                    onViewPdf(testPdfModel)
                }
            }
        }
    }

    override fun showOmr(testOmrModel: TestOmrModel) {
        TODO("Not yet implemented")
    }

    override fun onPdfToggled(testPdfModel: TestPdfModel, omrSelected: Boolean) {
        // The selection is stored before the attempt check, so later callbacks from checkAttempts
        // can read it.
        testOmrViewModel.selectedTestPdfModel = testPdfModel
        testOmrViewModel.checkAttempts(testPdfModel, omrSelected, this)
    }

    override fun onViewPdf(testPdfModel: TestPdfModel) {
        // The PDF is stored in the series view model on both paths. The OMR path sets START and
        // opens the instructions. The other path requests the OMR by URL with this fragment as
        // callback.
        testSeriesViewModel.setSelectedTestPdfModel(testPdfModel)
        if (omrSelected) {
            testOmrViewModel.testStatus = TestOmrTestStatus.START
            startActivity(Intent(hostContext,TestOmrInstructionsActivity::class.java))
            return
        }
        testOmrViewModel.getTestOmrWithUrl(this, true)
    }

    override fun onTestClicked(testPdfModel: TestPdfModel) {
        // The selection is set before the result screen starts, so it is already in the view model
        // when that screen opens.
        testOmrViewModel.selectedTestPdfModel = testPdfModel
        startActivity(Intent(hostContext,TestOmrResultActivity::class.java))
    }

    override fun getOmrResult(testPdfModel: TestPdfModel): TestOmrModel? =
        testOmrViewModel.getTestOmrFromList(testPdfModel)

    override fun isTestAttempted(testPdfModel: TestPdfModel): Boolean =
        testOmrViewModel.isTestOmrPresentInList(testPdfModel)

    /**
     * Lets the view model's callback set the status directly.
     */
    override fun onOmrStatus(testOmrTestStatus: TestOmrTestStatus) {
        testOmrViewModel.testStatus = testOmrTestStatus
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Dismisses the sheet only while it is showing. showLoading runs every time, even when no
     * sheet exists.
     */
    fun dismissBottomSheet() {
        bottomSheetDialog?.let {
            if (it.isShowing) {
                bottomSheetDialog!!.dismiss()
            }
        }
        showLoading()
    }
}
