/*
 * Holds the views of two different home screen layouts in one set of final fields, with layoutType
 * 0 for the first constructor and 1 for the second. Java makes each constructor assign every final
 * field. The two constructors put different widget classes into the same field, so many fields are
 * declared with a wide type such as View or ViewGroup. A caller must check layoutType before
 * casting such a field to a concrete class.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;

import io.github.kexanie.library.MathView;

/** View holder for two layouts; layoutType tells which constructor filled it. */
public final class HomeScreenBinding {
  /**
   * Check this before any cast: (MathView) mathViewA works when it is 0, but throws
   * ClassCastException when it is 1, because that field then holds a RecyclerView.
   */
  public final int layoutType;

  public final LinearLayout rootLayout;

  /**
   * Object, because under layoutType 1 it holds a CardSliderBinding, which is not a View.
   */
  public final Object questionMath;

  public final RecyclerView listView;

  /**
   * A ProgressBar under layoutType 0 and a SliderView under 1.
   */
  public final View progressBar;

  /**
   * An ImageView under layoutType 0 and a TextView under 1.
   */
  public final View headerImage;

  /**
   * mathViewA through mathViewE hold a MathView under layoutType 0 and a RecyclerView under 1;
   * ViewGroup is the declared type that both fit.
   */
  public final ViewGroup mathViewA;

  public final ViewGroup mathViewB;

  public final ViewGroup mathViewC;

  public final ViewGroup mathViewD;

  public final ViewGroup mathViewE;

  public final LinearLayout containerA;

  public final LinearLayout containerB;

  public final LinearLayout containerC;

  public final LinearLayout containerD;

  public final LinearLayout containerE;

  /**
   * imageA through imageE are ImageViews under layoutType 0; under 1 they hold, in order, a
   * LinearLayout, a RecyclerView, a TextView, a LinearLayout and a RecyclerView.
   */
  public final View imageA;

  public final View imageB;

  public final View imageC;

  public final View imageD;

  public final View imageE;

  public final LinearLayout containerF;

  /**
   * imageF and imageG are ImageViews under layoutType 0; under 1, imageF is a TextView and imageG
   * a SwipeRefreshLayout.
   */
  public final View imageF;

  public final View imageG;

  public final TextView titleText;

  /**
   * A RelativeLayout under layoutType 0 and a RecyclerView under 1.
   */
  public final ViewGroup relativeLayout;

  /**
   * A MathView under layoutType 0 and a TextView under 1, the same as mathViewG.
   */
  public final View mathViewF;

  /**
   * A ProgressBar under layoutType 0 and a RecyclerView under 1.
   */
  public final View progressBarB;

  public final TextView textA;

  public final TextView textB;

  /**
   * An ImageView under layoutType 0 and a LinearLayout under 1.
   */
  public final View imageH;

  /**
   * A ScrollView under layoutType 0 and a TextView under 1.
   */
  public final View scrollView;

  public final LinearLayout containerG;

  public final TextView textC;

  public final View mathViewG;

  public final LinearLayout containerH;

  public final TextView textD;

  public final TextView textE;

  public final TextView textF;

  /**
   * Fills the first layout and sets layoutType 0; each field takes the argument of the same name,
   * so the widened fields hold the concrete classes declared in this parameter list.
   */
  public HomeScreenBinding(LinearLayout rootLayout, MathView questionMath,
      RecyclerView listView, ProgressBar progressBar, ImageView headerImage,
      MathView mathViewA, MathView mathViewB, MathView mathViewC,
      MathView mathViewD, MathView mathViewE, LinearLayout containerA,
      LinearLayout containerB, LinearLayout containerC, LinearLayout containerD,
      LinearLayout containerE, ImageView imageA, ImageView imageB,
      ImageView imageC, ImageView imageD, ImageView imageE,
      LinearLayout containerF, ImageView imageF, ImageView imageG,
      TextView titleText, RelativeLayout relativeLayout, MathView mathViewF,
      ProgressBar progressBarB, TextView textA, TextView textB,
      ImageView imageH, ScrollView scrollView, LinearLayout containerG,
      TextView textC, MathView mathViewG, LinearLayout containerH,
      TextView textD, TextView textE, TextView textF) {
    this.layoutType = 0;
    this.rootLayout = rootLayout;
    this.questionMath = questionMath;
    this.listView = listView;
    this.progressBar = progressBar;
    this.headerImage = headerImage;
    this.mathViewA = mathViewA;
    this.mathViewB = mathViewB;
    this.mathViewC = mathViewC;
    this.mathViewD = mathViewD;
    this.mathViewE = mathViewE;
    this.containerA = containerA;
    this.containerB = containerB;
    this.containerC = containerC;
    this.containerD = containerD;
    this.containerE = containerE;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.containerF = containerF;
    this.imageF = imageF;
    this.imageG = imageG;
    this.titleText = titleText;
    this.relativeLayout = relativeLayout;
    this.mathViewF = mathViewF;
    this.progressBarB = progressBarB;
    this.textA = textA;
    this.textB = textB;
    this.imageH = imageH;
    this.scrollView = scrollView;
    this.containerG = containerG;
    this.textC = textC;
    this.mathViewG = mathViewG;
    this.containerH = containerH;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
  }

  /**
   * Fills the second layout and sets layoutType 1. Argument names match field names but not the
   * widget classes of the first layout: for example, mathViewA is a RecyclerView and scrollView is
   * a TextView here.
   */
  public HomeScreenBinding(LinearLayout rootLayout, CardSliderBinding questionMath,
      LinearLayout containerA, RecyclerView listView, TextView titleText,
      TextView textA, LinearLayout containerB, RecyclerView mathViewA,
      TextView textB, LinearLayout containerC, RecyclerView mathViewB,
      TextView textC, TextView textD, LinearLayout containerD,
      RecyclerView mathViewC, TextView textE, LinearLayout containerE,
      RecyclerView mathViewD, TextView textF, LinearLayout containerF,
      RecyclerView mathViewE, TextView mathViewF, TextView mathViewG,
      SliderView progressBar, LinearLayout containerG,
      RecyclerView progressBarB, TextView headerImage, LinearLayout containerH,
      LinearLayout imageA, RecyclerView imageB, TextView imageC,
      LinearLayout imageD, RecyclerView imageE, TextView imageF,
      SwipeRefreshLayout imageG, LinearLayout imageH,
      RecyclerView relativeLayout, TextView scrollView) {
    this.layoutType = 1;
    this.rootLayout = rootLayout;
    this.questionMath = questionMath;
    this.containerA = containerA;
    this.listView = listView;
    this.titleText = titleText;
    this.textA = textA;
    this.containerB = containerB;
    this.mathViewA = mathViewA;
    this.textB = textB;
    this.containerC = containerC;
    this.mathViewB = mathViewB;
    this.textC = textC;
    this.textD = textD;
    this.containerD = containerD;
    this.mathViewC = mathViewC;
    this.textE = textE;
    this.containerE = containerE;
    this.mathViewD = mathViewD;
    this.textF = textF;
    this.containerF = containerF;
    this.mathViewE = mathViewE;
    this.mathViewF = mathViewF;
    this.mathViewG = mathViewG;
    this.progressBar = progressBar;
    this.containerG = containerG;
    this.progressBarB = progressBarB;
    this.headerImage = headerImage;
    this.containerH = containerH;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.imageG = imageG;
    this.imageH = imageH;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
  }
}
