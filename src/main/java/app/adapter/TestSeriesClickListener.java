/*
 * Routes taps on test-series rows for two adapters, chosen by action code. Code 0 treats the
 * adapter and item as QuizTestSeriesAdapter and QuizTestSeriesDataModel; every other code treats
 * them as TestSeriesAdapter3 and TestSeriesModel. In both cases a premium item goes to the premium
 * callback only when the premium flow is enabled. Otherwise the adapter's onItemClick handles the
 * tap.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppHelper;
import app.home.QuizTestSeriesHandler;
import app.logging.Logger2;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

public final class TestSeriesClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final boolean premium;
    public final Object item;
    public final int action;
    
    public TestSeriesClickListener(RecyclerView.Adapter adapter, boolean premium, Object item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.premium = premium;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // These casts throw ClassCastException if the adapter or item does not match the
                // action code.
                QuizTestSeriesAdapter item1 = (QuizTestSeriesAdapter) adapter;
                boolean premium1 = premium;
                QuizTestSeriesDataModel model1 = (QuizTestSeriesDataModel) item;
                if(AppHelper.isPremiumFlowEnabled() && premium1) {
                    ((QuizTestSeriesHandler) item1.handler).onPremiumQuizClick(model1);
                    return;
                }

                item1.onItemClick(model1);
                return;
            default:
                TestSeriesAdapter3 adapter = (TestSeriesAdapter3) this.adapter;
                boolean premium = this.premium;
                TestSeriesModel item = (TestSeriesModel) this.item;
                Logger2.log("jd");
                // If the premium flow is off or the item is not premium, the tap is handled as a
                // normal click.
                if (!AppHelper.isPremiumFlowEnabled() || !premium) {
                    adapter.onItemClick(item);
                    return;
                }
                adapter.clickListener.onPremiumTestClick(item);
        }	
    }
}
