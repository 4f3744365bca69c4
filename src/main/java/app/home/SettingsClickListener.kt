/*
 * Handles clicks on a settings screen, with the constructor's type choosing the action: toggle the
 * language and restart the activity, reset the course filter and open the course list, forward the
 * click to the coupon view, or open support or help.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tornevo.core.activity.BottomMyCourseActivity
import com.jee.one.R
import app.util.AppUtils
import payment.PaymentOption

class SettingsClickListener(val owner: HomeFragment5,val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) { 0-> {
            // Only "en" and "hi" are swapped; any other stored language is left unchanged, though
            // the activity still restarts.
            if ("en" == owner.settingViewModel.language) {
                owner.settingViewModel.language = "hi"
            } else if ("hi" == owner.settingViewModel.language) {
                owner.settingViewModel.language = "en"
            }
            // The intent is read before finish so the restarted activity receives the same intent
            // and extras.
            val intent = (owner.context as Activity).intent
            owner.requireActivity().finish()
            owner.requireActivity().startActivity(intent)
         return
        }
            1-> {
            owner.prefs.edit().putString("NEW_COURSE_FILTER", AppUtils.getDefaultCourseFilter()).apply()
            val intent = Intent(owner.requireContext(), BottomMyCourseActivity::class.java)
            intent.putExtra("title", AppUtils.getStringResource(R.string.secondary_main_tile_title))
            owner.startActivity(intent)
         return
        }
            2-> {
            (owner.binding.couponTextView as PaymentOption).root.callOnClick()
         return
        }
            3-> {
            AppUtils.openSupport(owner.requireContext(), "")
         return
        }
            4-> {
            AppUtils.openHelp(owner.requireContext())
         return
        }

            else-> AppUtils.openSupport(owner.requireContext(), "")
        }
    }
}
