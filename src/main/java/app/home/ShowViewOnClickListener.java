/*
 * Makes a CouponFragment's hiddenView visible on every click and never hides it again.
 */
package app.home;

import android.view.View;

public final class ShowViewOnClickListener implements View.OnClickListener {
    
    public final CouponFragment host;

    @Override
    public final void onClick(View view){
        host.hiddenView.setVisibility(View.VISIBLE);
    }

    public ShowViewOnClickListener(CouponFragment host){
        this.host = host;
    }
}
