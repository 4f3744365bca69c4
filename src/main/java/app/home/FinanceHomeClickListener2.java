/*
 * Routes a click on a finance home fragment to one of several actions, chosen by a mode number
 * fixed when the listener is created. Mode 0 forwards the click to the pager view in the
 * fragment's binding. Modes 1 to 3 open a link through AppUtils, and any other mode opens the
 * social links held by the fragment's course repository. Every branch first checks the owner with
 * AppHelper.checkParameter.
 */
package app.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.binding.DashboardBinding;
import app.helper.AppHelper;
import app.util.AppUtils;

public final class FinanceHomeClickListener2 implements View.OnClickListener {
    /**
     * Set by the creator of the listener. Any value outside 0 to 3 takes the default branch.
     */
    public final int mode;
    public final FinanceMainHomeFragment owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                
                int defaultIndex = FinanceMainHomeFragment.defaultIndex;
                AppHelper.checkParameter(owner,"this$0");
                DashboardBinding dashboardBinding = owner.binding;
                // A null binding means the fragment's view is not set up yet. throwUninitialized
                // reports this, and the throw null ends the branch in case that call returns.
                if (dashboardBinding != null) {
                    dashboardBinding.pagerView.getView().callOnClick();
                    return;
                } else {
                    AppHelper.throwUninitialized("binding");
                    throw null;
                }
                
            case 1:
                int defaultIndex_2 = FinanceMainHomeFragment.defaultIndex;
                AppHelper.checkParameter(owner,"this$0");
                try {
                    Context context = owner.requireContext();
                    Context packageContext = owner.requireContext();
                    AppHelper.checkExpression(packageContext, "requireContext(...)");
                    PackageManager packageManager = packageContext.getPackageManager();
                    String facebookUrl;
                    // Newer Facebook app versions open pages through the facewebmodal scheme
                    try {
                        // The link prefix depends on the version code of the installed app named
                        // here, compared with a fixed threshold. If that package is not installed,
                        // NameNotFoundException leads to the plain string instead.
                        if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                            int selectedTab = MainActivity.selectedTab;
                            facebookUrl = "fb://facewebmodal/f?href=";
                        } else {
                            int selectedTab = MainActivity.selectedTab;
                            facebookUrl = "fb://page/";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        int selectedTab = MainActivity.selectedTab;
                        facebookUrl = "";
                    }
                    AppUtils.openUrl(context, facebookUrl);
                    return;
                } catch (Exception e) {
                    AppUtils.openUrl(owner.requireContext(), "");
                    e.printStackTrace();
                    return;
                }
            case 2:
                int defaultIndex_3 = FinanceMainHomeFragment.defaultIndex;
                AppHelper.checkParameter(owner,"this$0");
                AppUtils.openLink("", owner.requireContext());
                return;
            case 3:
                int defaultIndex_4 = FinanceMainHomeFragment.defaultIndex;
                AppHelper.checkParameter(owner,"this$0");
                AppUtils.openUrl(owner.requireContext(), "");
                return;
            default:
                int defaultIndex_5 = FinanceMainHomeFragment.defaultIndex;
                AppHelper.checkParameter(owner,"this$0");
                // getActivity returns null when the fragment is detached. The repository's social
                // links are passed along with the activity.
                AppUtils.openSocialLinks(owner.getActivity(), owner.courseRepository.getSocialLinks());
                return;
        }
    }
    
    /**
     * One class serves several buttons: each button gets its own instance with a different mode.
     */
    public FinanceHomeClickListener2(FinanceMainHomeFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
}
