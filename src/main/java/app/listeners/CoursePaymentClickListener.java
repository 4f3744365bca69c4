/*
 * Starts a course payment when clicked. The activity's payment dialog is closed first. The stored
 * price key is then turned into a transaction price by the activity's price calculator, and that
 * price goes to its payment call with the item details captured at construction.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;

public final class CoursePaymentClickListener implements View.OnClickListener {

  public final CategorizedCourseActivity activity;
  public final int itemId;
  public final int itemType;
  public final String title;
  public final String priceKey;
  public final Activity callerActivity;
  /**
   * Fixed at 0 for every instance and forwarded unchanged as the payment mode argument.
   */
  public final int paymentMode = 0;
  public final int position;

  public CoursePaymentClickListener(CategorizedCourseActivity categorizedCourseActivity, int itemId, int itemType, String title, String priceKey, Activity activity, int position) {
    this.activity = categorizedCourseActivity;
    this.itemId = itemId;
    this.itemType = itemType;
    this.title = title;
    this.priceKey = priceKey;
    this.callerActivity = activity;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    CategorizedCourseActivity categorizedCourseActivity = this.activity;
    int itemId = this.itemId;
    int itemType = this.itemType;
    String title = this.title;
    String priceKey = this.priceKey;
    Activity activity = this.callerActivity;
    int paymentMode = this.paymentMode;
    int position = this.position;
    // Dismissing first means the dialog is already closed even if the payment call below throws.
    categorizedCourseActivity.paymentDialog.dismiss();
    // The price is looked up from the key at click time, not at construction, so it follows the
    // calculator's state when the button is pressed. A literal 0 is passed just before
    // paymentMode, which is also 0.
    categorizedCourseActivity.priceCalculator.callPaymentApi(categorizedCourseActivity.paymentItem, itemId, itemType, title, categorizedCourseActivity.priceCalculator.getTransactionPrice(priceKey), activity, 0, paymentMode, position);
  }
}
