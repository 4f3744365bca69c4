/*
 * Holds references to the widgets of a notification row, or to those of several other layouts,
 * built by bind or by one of seven constructors. bind looks up five children in order, recording
 * each id before its lookup so that a miss throws a NullPointerException naming it. It then wraps
 * the found views with the variant 4 constructor. Six constructors fix the variant number (0, 2,
 * 3, 4, 5 or 6) and the first takes it as an argument. getRootLayout and getContainer use the
 * variant to choose which field to cast and return.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChatAdapter;
import app.ui.ClickHandler;
import views.ViewFinder;
import holders.AdapterLinker;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotificationItemBinding {

   public final int variant;
   public final ViewGroup root;
   public final View iconView;
   public final View mainLayout;
   public final View timeText;
   /**
    * Typed as Object because the constructors store an AdapterLinker here as well as views such as
    * a TextView, ImageView, ViewPager or RelativeLayout.
    */
   public final Object viewCountText;
   public final Object titleText;

   /**
    * The only constructor whose variant comes from the caller. The value is stored as given, with
    * no check against the classes passed in.
    */
   public NotificationItemBinding(LinearLayout root, TextView timeText, View iconView, View mainLayout, View viewCountText, Object titleText, int variant) {
      this.variant = variant;
      this.root = root;
      this.timeText = timeText;
      this.iconView = iconView;
      this.mainLayout = mainLayout;
      this.viewCountText = viewCountText;
      this.titleText = titleText;
   }

   public static NotificationItemBinding bind(View view) {
      int missingId = R.id.icon;
      ImageView icon = (ImageView)ViewFinder.findChild(view, R.id.icon);
      if(icon != null) {
         missingId = R.id.main_layout;
         LinearLayout mainLayout = (LinearLayout)ViewFinder.findChild(view, R.id.main_layout);
         if(mainLayout != null) {
            missingId = R.id.time;
            TextView time = (TextView)ViewFinder.findChild(view, R.id.time);
            if(time != null) {
               missingId = R.id.title;
               TextView title = (TextView)ViewFinder.findChild(view, R.id.title);
               if(title != null) {
                  missingId = R.id.view;
                  TextView viewCount = (TextView)ViewFinder.findChild(view, R.id.view);
                  if(viewCount != null) {
                     // Casts the root to LinearLayout. Arguments are stored by position, so the
                     // title view ends up in viewCountText and the view-count view in titleText.
                     return new NotificationItemBinding((LinearLayout)view, icon, mainLayout, time, title, viewCount);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Every branch casts root to LinearLayout, so the result is the same for every variant. The
    * cast succeeds only where a LinearLayout was stored in root.
    */
   public final LinearLayout getRootLayout() {
      switch(this.variant) {
      case 0:
         return (LinearLayout)this.root;
      case 1:
         return (LinearLayout)this.root;
      case 2:
         return (LinearLayout)this.root;
      case 3:
      default:
         return (LinearLayout)this.root;
      case 4:
         return (LinearLayout)this.root;
      }
   }

   /**
    * Variant 3 returns root, which its constructor stores as a RelativeLayout. Every other variant
    * returns viewCountText cast to RelativeLayout, and only the variant 5 constructor stores a
    * RelativeLayout there.
    */
   public final RelativeLayout getContainer() {
      switch(this.variant) {
      case 3:
         return (RelativeLayout)this.root;
      default:
         return (RelativeLayout)this.viewCountText;
      }
   }

   /**
    * Variant 4, the constructor that bind uses.
    */
   public NotificationItemBinding(LinearLayout root, ImageView iconView, LinearLayout mainLayout, TextView timeText, TextView viewCountText, TextView titleText) {
      this.variant = 4;
      this.root = root;
      this.iconView = iconView;
      this.mainLayout = mainLayout;
      this.timeText = timeText;
      this.viewCountText = viewCountText;
      this.titleText = titleText;
   }

   public NotificationItemBinding(LinearLayout root, CircleImageView iconView, TextView timeText, TextView mainLayout, ImageView viewCountText, ClickHandler titleText) {
      this.variant = 2;
      this.root = root;
      this.iconView = iconView;
      this.timeText = timeText;
      this.mainLayout = mainLayout;
      this.viewCountText = viewCountText;
      this.titleText = titleText;
   }

   /**
    * Variant 0 stores an AdapterLinker in viewCountText and a ClickHandler in titleText.
    */
   public NotificationItemBinding(LinearLayout root, RecyclerView iconView, SwipeRefreshLayout mainLayout, AdapterLinker viewCountText, TextView timeText, ClickHandler titleText) {
      this.variant = 0;
      this.root = root;
      this.iconView = iconView;
      this.mainLayout = mainLayout;
      this.viewCountText = viewCountText;
      this.timeText = timeText;
      this.titleText = titleText;
   }

   public NotificationItemBinding(RelativeLayout root, FloatingActionButton iconView, TextView timeText, TabLayout mainLayout, ClickHandler titleText, ViewPager viewCountText) {
      this.variant = 3;
      this.root = root;
      this.iconView = iconView;
      this.timeText = timeText;
      this.mainLayout = mainLayout;
      this.titleText = titleText;
      this.viewCountText = viewCountText;
   }

   public NotificationItemBinding(LinearLayout root, RelativeLayout timeText, ImageView titleText, AdapterLinker viewCountText, RecyclerView iconView, SwipeRefreshLayout mainLayout) {
      this.variant = 6;
      this.root = root;
      this.timeText = timeText;
      this.titleText = titleText;
      this.viewCountText = viewCountText;
      this.iconView = iconView;
      this.mainLayout = mainLayout;
   }

   /**
    * Variants 6 and 5 both carry a RecyclerView and a SwipeRefreshLayout. They differ in where the
    * RelativeLayout goes (timeText versus viewCountText) and in storing an ImageView or a
    * ChatAdapter in titleText.
    */
   public NotificationItemBinding(RelativeLayout viewCountText, ChatAdapter titleText, LinearLayout root, RecyclerView iconView, SwipeRefreshLayout mainLayout, TextView timeText) {
      this.variant = 5;
      this.viewCountText = viewCountText;
      this.titleText = titleText;
      this.root = root;
      this.iconView = iconView;
      this.mainLayout = mainLayout;
      this.timeText = timeText;
   }
}
