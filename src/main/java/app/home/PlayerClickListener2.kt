/*
 * Switches the player between an immersive landscape layout and the normal layout, using
 * owner.isDemoPlaying as the current mode and flipping it at the end of each click. Every change
 * goes directly to the owner's binding, fullScreenButton and host activity, so the owner's view
 * must exist when a click arrives.
 */
package app.home

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.tornevo.core.activity.CustomAppCompatActivity
import com.jee.one.R

/** Toggles the player's fullscreen mode (kind 0) or shows the coupon layout. */
class PlayerClickListener2(
    private val owner: FolderCourseDetailFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // True here means the fullscreen layout is active, so this branch restores the
                // normal layout.
                if (owner.isDemoPlaying) {
                    owner.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            owner.requireActivity(),
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // The action bar is null when the activity's theme has none, and this check
                    // keeps the !! from throwing.
                    if ((owner.activity as CustomAppCompatActivity).supportActionBar != null) {
                        (owner.activity as CustomAppCompatActivity).supportActionBar!!.show()
                    }
                    // Clearing all flags brings back the status and navigation bars.
                    owner.requireActivity().window.decorView.systemUiVisibility = 0
                    owner.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    // resize mode: fit
                    owner.binding.playerView.resizeMode = 0
                    // The cast requires the player view to sit in a RelativeLayout, and any other
                    // parent would throw ClassCastException.
                    val params2 = owner.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params2.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params2.height = owner.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                    owner.binding.playerView.layoutParams = params2
                    (owner.binding.editField as RelativeLayout).layoutParams.height =
                        owner.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                    (owner.binding.editField as RelativeLayout).requestLayout()
                    owner.isDemoPlaying = false
                } else {
                    owner.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            owner.requireActivity(),
                            R.drawable.exo_controls_fullscreen_exit
                        )
                    )
                    if ((owner.activity as CustomAppCompatActivity).supportActionBar != null) {
                        (owner.activity as CustomAppCompatActivity).supportActionBar!!.hide()
                    }
                    // Sticky immersive mode lets a swipe show the bars briefly before they hide
                    // again.
                    owner.requireActivity().window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    // Allows landscape in either direction, following the device sensor.
                    owner.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    // resize mode: fixed height
                    owner.binding.playerView.resizeMode = 2
                    val params2 = owner.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    params2.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The player and editField both fill the parent so they stay the same size,
                    // just as both take potrairtsize3 in the other branch.
                    params2.height = ViewGroup.LayoutParams.MATCH_PARENT
                    owner.binding.playerView.layoutParams = params2
                    (owner.binding.editField as RelativeLayout).layoutParams.height =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    (owner.binding.editField as RelativeLayout).requestLayout()
                    owner.isDemoPlaying = true
                }
            }

            else -> {
                // Any kind other than 0 only reveals the coupon layout and leaves the player state
                // unchanged.
                owner.paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
        }
    }
}
