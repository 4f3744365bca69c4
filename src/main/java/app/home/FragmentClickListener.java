/*
 * One click listener class serves several buttons of a HomeFragment and chooses its action by
 * variant. Variant 0 opens UploadImageActivity, variant 2 calls CommonUtils.launchDefaultAction,
 * and variant 1 and any other value call CommonUtils.launchAction with an empty string. Every
 * branch uses the owner's context.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.common.CommonUtils;
import app.util.AppUtils;

import com.tornevo.core.activity.UploadImageActivity;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick. Values other than 0, 1 and 2 behave like 1.
     */
    public final int variant;
    public final HomeFragment owner;

    public FragmentClickListener(HomeFragment owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                // The owner is read as a BaseFragment to reach its context field.
                BaseFragment fragment = (BaseFragment) this.owner;
                int unused = HomeFragment.ZERO;
                AppUtils.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.context, UploadImageActivity.class));
                break;
            }
            case 1: {
                BaseFragment fragment = (BaseFragment) this.owner;
                int unused = HomeFragment.ZERO;
                AppUtils.checkNotNullParameter(fragment, "this$0");
                CommonUtils.launchAction(fragment.context, "");
                break;
            }
            case 2: {
                BaseFragment fragment = (BaseFragment) this.owner;
                int unused = HomeFragment.ZERO;
                AppUtils.checkNotNullParameter(fragment, "this$0");
                CommonUtils.launchDefaultAction(fragment.context);
                break;
            }
            default: {
                BaseFragment fragment = (BaseFragment) this.owner;
                int unused = HomeFragment.ZERO;
                AppUtils.checkNotNullParameter(fragment, "this$0");
                CommonUtils.launchAction(fragment.context, "");
                break;
            }
        }
    }
}
