/*
 * Shows a paged list of free folder courses, picking one of two adapters by isNewUi() and loading
 * pages through FolderCourseViewModel, which reports each page back through onFilteredCourses. The
 * first page is requested with offset 0 when the view is created. Later pages are requested by the
 * scroll listener when the list reaches its end: it appends a null loading row and sets
 * loadingMore until the result arrives. Click handlers store the chosen course in the view model's
 * selectedCourse and then start a course activity, while onNoData shows a message and closes the
 * host activity.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CourseAdapter
import app.adapter.CourseAdapter3
import app.binding.FragmentFolderFreeCourseBinding
import app.config.isNewUi
import app.util.AppUtils
import app.view.callback.CourseFilterListView
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.jee.one.R

class FolderFreeCourseFragment : BaseFragment(), CourseFilterListView,
    CourseAdapter3.CourseListener, CourseAdapter.CourseActionListener {

    lateinit var binding: FragmentFolderFreeCourseBinding
    lateinit var folderCourseViewModel: FolderCourseViewModel

    /**
     * Only one of these two adapters is initialized, chosen by isNewUi() in onViewCreated, and
     * every later branch calls isNewUi() again, so it must keep returning the same value or the
     * untouched lateinit adapter throws on access.
     */
    lateinit var courseAdapter: CourseAdapter3
    lateinit var newUICourseAdapter: CourseAdapter
    /**
     * Set when a loading row is appended at the end of the list. It blocks further appends and
     * requests until a non-empty result arrives and clears it; an empty page leaves it set.
     */
    private var loadingMore = false
    /**
     * Assigned in onViewCreated, and onNoData and onDetailsClicked use it, so they must not run
     * before the view is created.
     */
    private lateinit var activity: CustomAppCompatActivity
    /**
     * Read once in onViewCreated, and if it is empty the title falls back to the fixed text.
     */
    var folderTitle: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFolderFreeCourseBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        activity = requireActivity() as CustomAppCompatActivity

        if (!AppUtils.isNullOrEmpty(folderTitle))
            binding.title.text = folderTitle
        else
            binding.title.text = "Folder Free Courses"

        binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())

        if (isNewUi()) {
            newUICourseAdapter = CourseAdapter(activity, this, false,this)
            binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.coursesRecycler.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter3(this,true)
            binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.coursesRecycler.adapter = courseAdapter
        }

        // Offset 0 loads the first page, and its result reaches onFilteredCourses while the
        // adapter is still empty, so no loading row is removed.
        folderCourseViewModel.getFolderFreeCourse(0, this)

        binding.coursesRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (AppUtils.isScrolledToEnd(binding.coursesRecycler)) {
                    // Without this check, repeated scroll events at the end would append several
                    // loading rows and send duplicate requests.
                    if (!loadingMore) {
                        // A null entry is shown as the loading row at the end of the list
                        if (isNewUi()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.itemCount - 1)
                        } else {
                            courseAdapter.courses.add(null)
                            courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                        }

                        loadingMore = true

                        if (isNewUi())
                            // The offset is the count of real rows, not counting the loading row
                            // just added: with 10 courses shown, itemCount is 11 after the add, so
                            // the request starts at offset 10.
                            folderCourseViewModel.getFolderFreeCourse(newUICourseAdapter.itemCount - 1, this@FolderFreeCourseFragment)
                        else
                            folderCourseViewModel.getFolderFreeCourse(courseAdapter.itemCount - 1, this@FolderFreeCourseFragment)
                    }
                }
            }
        })
    }

    override fun onFilteredCourses(filteredCourses: List<CourseModel>) {
        if (isNewUi()) {
            // The empty state is shown only when nothing has been loaded yet, and an empty later
            // page goes to the else branch instead, which keeps the shown rows.
            if (AppUtils.isListEmpty(filteredCourses) && newUICourseAdapter.itemCount == 0) {
                showEmptyState()
            } else {
                binding.coursesRecycler.visibility = View.VISIBLE
                binding.noData.root.visibility = View.GONE

                // A non-zero count means a page is already shown, so the last row is taken to be
                // the loading row from the scroll listener, while on the first page the count is 0
                // and nothing is removed.
                if (newUICourseAdapter.itemCount != 0) {
                    // Drop the loading row added when scrolling reached the end
                    newUICourseAdapter.courses.removeAt(newUICourseAdapter.itemCount - 1)
                    // After removeAt, itemCount equals the removed row's index: 11 rows with the
                    // loader at index 10 become 10 rows, so position 10 is reported removed.
                    newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                    loadingMore = AppUtils.isListEmpty(filteredCourses)
                }
                newUICourseAdapter.addCourses(filteredCourses)
            }
        } else {
            if (AppUtils.isListEmpty(filteredCourses) && courseAdapter.itemCount == 0) {
                showEmptyState()
            } else {
                binding.coursesRecycler.visibility = View.VISIBLE
                binding.noData.root.visibility = View.GONE

                if (courseAdapter.itemCount != 0) {
                    // Drop the loading row added when scrolling reached the end
                    courseAdapter.courses.removeAt(courseAdapter.itemCount - 1)
                    courseAdapter.notifyItemRemoved(courseAdapter.itemCount)
                    loadingMore = AppUtils.isListEmpty(filteredCourses)
                }
                courseAdapter.addCourses(filteredCourses)
            }
        }
    }

    override fun onDemoClicked(course: CourseModel) {

    }

    private fun showEmptyState() {
        binding.coursesRecycler.visibility = View.GONE
        binding.noData.root.visibility = View.VISIBLE
        (binding.noData.noDataText as TextView).text = "No Courses"
    }

    override fun onCourseClicked(course: CourseModel) {
        // The course is stored on the view model before the activity starts, and the Intent itself
        // carries no extras.
        folderCourseViewModel.selectedCourse = course
        if (isNewUi())
            startActivity(Intent(requireContext(), FolderCourseExploreActivity::class.java))
        else
            startActivity(Intent(requireContext(), FolderCourseDetailActivity::class.java))
    }

    override fun onCourseShared(course: CourseModel) {
        folderCourseViewModel.selectedCourse = course
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    override fun onNoData() {
        // Shows the transaction_successful string and a purchase notification, then finishes the
        // host activity, which also closes this screen.
        Toast.makeText(hostContext, resources.getString(R.string.transaction_successful), Toast.LENGTH_LONG).show()
        activity.showPurchaseNotification(AppUtils.getPurchaseNotification(hostContext))
        activity.finish()
    }

    override fun onDetailsClicked(course: CourseModel) {
        folderCourseViewModel.selectedCourse = course
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }
}
