/*
 * Watches scroll events on one of several fragments' scroll containers and loads more list content
 * once the last child's bottom edge exactly meets the visible bottom. The constructor's type picks
 * both the fragment class the owner is cast to and the loading strategy. Types 0 to 3 ask the
 * owner to fetch the next page, guarded by a busy flag on the owner. Any other type copies the
 * next slice of an in-memory list into the adapter. The busy flags are set here but never cleared
 * here, so the owner must clear them before another page can load.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

/**
 * The type must match the owner's class (0 HomeFragment4, 1 TestPdfFragment, 2
 * TestSubjectiveFragment, 3 TestSeriesDetailFragment, anything else TestNavFragment); a mismatch
 * throws ClassCastException on the first scroll, outside any try.
 */
class ScrollChangedListener(val owner: BaseFragment,val type: Int) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when(type) {0-> {
            (owner as HomeFragment4).binding.scrollRoot.let {
                // Bottom test example: last child bottom 2400, view height 800 and scrollY 1600
                // give 0 and trigger a load, while being one pixel short gives 1 and does nothing;
                // instructorsLoading stops repeated events at the bottom from sending duplicate
                // requests.
                if (it.getChildAt(it.childCount - 1).bottom - (it.height + it.scrollY) == 0 && !owner.instructorsLoading) {
                    owner.instructorsLoading = true
                    // The adapter's current item count is passed as the offset for the next batch.
                    owner.dashboardViewModel3.getInstructors(owner, owner.instructorAdapter.itemCount)
                }
            }
         return
        }
            1-> {
                (owner as TestPdfFragment).binding.scrollRoot.let {
                if (it.getChildAt(it.childCount - 1).bottom - (it.height + it.scrollY) == 0) {
                    if (!owner.isLoadingMore) {
                        try {
                            // More rows are requested only while the adapter's row count differs
                            // from recyclerList's size.
                            if (owner.recyclerAdapter.itemCount != owner.recyclerList.size) {
                                // null row is the loading placeholder shown until the next page arrives
                                owner.recyclerAdapter.items.add(null)
                                owner.recyclerAdapter.notifyItemInserted(owner.recyclerAdapter.itemCount - 1)
                                // Set before the delayed call so scroll events during the
                                // one-second wait add no second placeholder.
                                owner.isLoadingMore = true
                                Handler(Looper.getMainLooper()).postDelayed({
                                    // itemCount is read when the block runs a second later, so it
                                    // also counts the null placeholder row.
                                    owner.loadMore(
                                        owner.recyclerAdapter.itemCount,
                                        10,
                                        true
                                    )
                                }, 1000)
                            }
                        } catch (_: java.lang.Exception) {
                        }
                    }
                }
            }
            return
        }
            2-> {
                (owner as TestSubjectiveFragment).binding.scrollRoot.let {
                    if (it.getChildAt(it.childCount - 1).bottom - (it.height + it.scrollY) == 0) {
                        if (!owner.isLoadingMore) {
                            try {
                                if (owner.recyclerAdapter.itemCount != owner.recyclerList.size) {
                                    // Same flow as type 1: placeholder row, busy flag, then
                                    // loadMore after one second.
                                    owner.recyclerAdapter.items.add(null)
                                    owner.recyclerAdapter.notifyItemInserted(owner.recyclerAdapter.itemCount - 1)
                                    owner.isLoadingMore = true
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        owner.loadMore(
                                            owner.recyclerAdapter.itemCount, 10, true
                                        )
                                    }, 1000)
                                }
                            } catch (_: java.lang.Exception) {
                            }
                        }
                    }
                }
                return
            }
            3-> {
                (owner as TestSeriesDetailFragment).binding.scrollView.let {
                    if (it.getChildAt(it.childCount - 1).bottom - (it.height + it.scrollY) == 0) {
                        if (!owner.isFetching) {
                            try {
                                if (owner.recyclerAdapter.itemCount != owner.recyclerList.size) {
                                    owner.recyclerAdapter.items.add(null)
                                    owner.recyclerAdapter.notifyItemInserted(owner.recyclerAdapter.itemCount - 1)
                                    owner.isFetching = true
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // This owner's loadMore takes only the offset and a flag,
                                        // with no count argument.
                                        owner.loadMore(
                                            owner.recyclerAdapter.itemCount, true
                                        )
                                    }, 1000)
                                }
                            } catch (_: java.lang.Exception) {
                            }
                        }
                    }
                }
                return
            }

            else-> (owner as TestNavFragment).binding.navSecond.let {
                if (it.getChildAt(it.childCount - 1).bottom - (it.height + it.scrollY) == 0) {
                    // No busy flag is used here because rows come from recyclerList synchronously,
                    // so each bottom event appends at most 15 rows.
                    try {
                        if (owner.recyclerAdapter.itemCount != owner.recyclerList.size) {
                            val currentSize: Int = owner.recyclerAdapter.itemCount
                            val nextLimit: Int = currentSize + 15
                            // Example: with 20 rows shown and a list of 50, nextLimit is 35, so
                            // rows 20 to 34 are added; with a list of 30, the else branch adds
                            // rows 20 to 29.
                            if (owner.recyclerList.size > nextLimit) {
                                owner.recyclerAdapter.addItems(
                                    owner.recyclerList.subList(owner.recyclerAdapter.itemCount, nextLimit)
                                )
                            } else {
                                owner.recyclerAdapter.addItems(
                                    owner.recyclerList.subList(
                                        owner.recyclerAdapter.itemCount,
                                        owner.recyclerList.size
                                    )
                                )
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }
    }
}
