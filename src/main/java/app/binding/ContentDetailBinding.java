/*
 * Holds direct references to the widgets of a content detail screen and has no lookup or logic of
 * its own. Each of the three constructors stores a different set of concrete widget classes into
 * the same seventeen fields. That is why most fields are typed as View, ViewGroup, TextView or
 * Object rather than a specific widget. The object does not record which constructor built it.
 * Code reading a field must therefore know which layout it came from and cast to the class that
 * constructor accepted.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

public final class ContentDetailBinding {

   public final View contentView;
   /**
    * Typed as Object because the third constructor stores a CardSliderBinding here, which is a
    * binding rather than a view. The other two constructors store a Button or an ImageView.
    */
   public final Object actionButton;
   public final ViewGroup listContainer;
   public final TextView titleText;
   public final View imageView;
   public final ViewGroup spinnerContainer;
   public final TextView subtitleText;
   /**
    * Holds a RelativeLayout in the first and third constructors. The second stores an
    * AdvancedWebView here and puts its NestedScrollView in scrollView.
    */
   public final ViewGroup root;
   public final View scrollView;
   public final View sliderView;
   public final View playerView;
   public final TextView dateText;
   public final ViewGroup webContainer;
   public final View mathContainer;
   public final TextView authorText;
   public final TextView footerText;
   public final View footerView;

   /**
    * Arguments are stored by position, not by matching names to widget kinds. The three Spinner
    * arguments land in listContainer, spinnerContainer and webContainer, and the two LinearLayouts
    * fill contentView and playerView.
    */
   public ContentDetailBinding(RelativeLayout root, Button actionButton, TextView titleText, TextView subtitleText, TextView dateText, Spinner listContainer, TextView authorText, ImageView imageView, TextView footerText, TextView footerView, Spinner spinnerContainer, Spinner webContainer, TextView mathContainer, TextView scrollView, TextView sliderView, LinearLayout contentView, LinearLayout playerView) {
      this.root = root;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
      this.listContainer = listContainer;
      this.authorText = authorText;
      this.imageView = imageView;
      this.footerText = footerText;
      this.footerView = footerView;
      this.spinnerContainer = spinnerContainer;
      this.webContainer = webContainer;
      this.mathContainer = mathContainer;
      this.scrollView = scrollView;
      this.sliderView = sliderView;
      this.contentView = contentView;
      this.playerView = playerView;
   }

   /**
    * Several fields receive a class their name would not suggest. The web views go to
    * spinnerContainer and root, the MathViews to webContainer and sliderView, and the RecyclerView
    * to listContainer.
    */
   public ContentDetailBinding(NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView dateText, ImageView contentView, ImageView actionButton, ImageView imageView, TextView authorText, AdvancedWebView spinnerContainer, MathView webContainer, ImageView mathContainer, ImageView footerView, AdvancedWebView root, MathView sliderView, RecyclerView listContainer, ImageView playerView, TextView footerText) {
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
      this.contentView = contentView;
      this.actionButton = actionButton;
      this.imageView = imageView;
      this.authorText = authorText;
      this.spinnerContainer = spinnerContainer;
      this.webContainer = webContainer;
      this.mathContainer = mathContainer;
      this.footerView = footerView;
      this.root = root;
      this.sliderView = sliderView;
      this.listContainer = listContainer;
      this.playerView = playerView;
      this.footerText = footerText;
   }

   /**
    * The only constructor that stores a nested binding (the CardSliderBinding in actionButton).
    * Its five RecyclerViews fill listContainer, imageView, spinnerContainer, webContainer and
    * mathContainer.
    */
   public ContentDetailBinding(LinearLayout contentView, CardSliderBinding actionButton, RecyclerView listContainer, TextView titleText, RecyclerView imageView, RecyclerView spinnerContainer, TextView subtitleText, RelativeLayout root, NestedScrollView scrollView, FrameLayout sliderView, SliderView playerView, TextView dateText, RecyclerView webContainer, RecyclerView mathContainer, TextView authorText, TextView footerText, TextView footerView) {
      this.contentView = contentView;
      this.actionButton = actionButton;
      this.listContainer = listContainer;
      this.titleText = titleText;
      this.imageView = imageView;
      this.spinnerContainer = spinnerContainer;
      this.subtitleText = subtitleText;
      this.root = root;
      this.scrollView = scrollView;
      this.sliderView = sliderView;
      this.playerView = playerView;
      this.dateText = dateText;
      this.webContainer = webContainer;
      this.mathContainer = mathContainer;
      this.authorText = authorText;
      this.footerText = footerText;
      this.footerView = footerView;
   }
}
