/*
 * Holds the views of one of three differently structured dashboard layouts in 29 final fields,
 * with one constructor per layout. The same field receives a different widget type in each
 * constructor, so fields are declared as the nearest shared supertype, such as View, ViewGroup,
 * TextView or Object, and callers must cast them. No field records which constructor built an
 * instance, so the caller must already know which layout was inflated before casting. Java
 * requires each constructor to assign all 29 final fields exactly once, so a new field means
 * editing all three constructors.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.exoplayer2.ui.PlayerView;

import app.common.ClickHandler;

public final class DashboardBinding2 {
   public final LinearLayout headerLayout;
   public final Button actionButton;
   public final TextView titleText;
   public final TextView captionText;
   public final TextView subtitleText;
   public final LinearLayout contentLayout;
   public final RecyclerView listView;
   public final LinearLayout footerLayout;
   /**
    * Holds a TextView from the first constructor and a RecyclerView from the other two.
    */
   public final View sectionView;
   /**
    * Holds a TextView, a FrameLayout or a NestedScrollView, in constructor order.
    */
   public final View panelView;
   public final ImageView iconImage;
   /**
    * Declared as Object because it receives an IncludedBinding, a FrameLayout or a TextView, so it
    * is not always a View.
    */
   public final Object chartData;
   /**
    * Holds a PieChart in the first constructor and a Button in the other two.
    */
   public final View chartView;
   public final LinearLayout buttonBar;
   public final TextView valueText;
   /**
    * Holds an ImageView in the first constructor and a RecyclerView in the other two.
    */
   public final View secondListView;
   public final LinearLayout summaryLayout;
   /**
    * Holds a CardView, an ImageButton or a TextView, in constructor order.
    */
   public final View playerView;
   public final View overlayLayout;
   /**
    * Holds a TextView in the first constructor and an ExoPlayer PlayerView in the other two.
    */
   public final View bottomView;
   public final TextView labelText;
   /**
    * Holds a NestedScrollView, a LinearLayout or a CardView, in constructor order; ViewGroup is
    * their shared type.
    */
   public final ViewGroup scrollContainer;
   /**
    * Holds a BarChart, a LinearLayout or an ImageView, in constructor order.
    */
   public final View pieChartView;
   public final TextView statusText;
   public final TextView detailText;
   /**
    * Declared as Object because it receives a TextView, a ClickHandler or an ImageView.
    */
   public final Object extraView;
   /**
    * Holds a plain TextView in the first constructor and a Button, which extends TextView, in the
    * other two.
    */
   public final TextView firstButtonText;
   public final TextView secondButtonText;
   public final View toolbarView;

   /**
    * Builds the variant whose container is a NestedScrollView and which carries both charts. The
    * BarChart goes into pieChartView and the PieChart into chartView, while chartData gets an
    * included binding instead of a view.
    */
   public DashboardBinding2(NestedScrollView scrollContainer, TextView titleText, ImageView iconImage, TextView captionText, BarChart pieChartView, PieChart chartView, TextView subtitleText, TextView valueText, TextView labelText, TextView statusText, TextView detailText, LinearLayout headerLayout, TextView firstButtonText, LinearLayout contentLayout, TextView secondButtonText, LinearLayout footerLayout, LinearLayout buttonBar, RecyclerView listView, TextView sectionView, LinearLayout summaryLayout, ImageView secondListView, TextView panelView, IncludedBinding chartData, CardView playerView, TextView overlayLayout, TextView toolbarView, TextView bottomView, Button actionButton, TextView extraView) {
      this.scrollContainer = scrollContainer;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.captionText = captionText;
      this.pieChartView = pieChartView;
      this.chartView = chartView;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.labelText = labelText;
      this.statusText = statusText;
      this.detailText = detailText;
      this.headerLayout = headerLayout;
      this.firstButtonText = firstButtonText;
      this.contentLayout = contentLayout;
      this.secondButtonText = secondButtonText;
      this.footerLayout = footerLayout;
      this.buttonBar = buttonBar;
      this.listView = listView;
      this.sectionView = sectionView;
      this.summaryLayout = summaryLayout;
      this.secondListView = secondListView;
      this.panelView = panelView;
      this.chartData = chartData;
      this.playerView = playerView;
      this.overlayLayout = overlayLayout;
      this.toolbarView = toolbarView;
      this.bottomView = bottomView;
      this.actionButton = actionButton;
      this.extraView = extraView;
   }

   /**
    * Builds the variant whose outer pieces are LinearLayouts. It is the only one that stores a
    * ClickHandler, in extraView, and a FrameLayout, in chartData.
    */
   public DashboardBinding2(LinearLayout headerLayout, Button actionButton, TextView titleText, TextView captionText, TextView subtitleText, LinearLayout contentLayout, RecyclerView listView, LinearLayout footerLayout, RecyclerView sectionView, FrameLayout panelView, ImageView iconImage, FrameLayout chartData, Button chartView, LinearLayout buttonBar, TextView valueText, RecyclerView secondListView, LinearLayout summaryLayout, ImageButton playerView, RelativeLayout overlayLayout, PlayerView bottomView, TextView labelText, LinearLayout scrollContainer, LinearLayout pieChartView, TextView statusText, TextView detailText, ClickHandler extraView, Button firstButtonText, Button secondButtonText, RelativeLayout toolbarView) {
      this.headerLayout = headerLayout;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.captionText = captionText;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.listView = listView;
      this.footerLayout = footerLayout;
      this.sectionView = sectionView;
      this.panelView = panelView;
      this.iconImage = iconImage;
      this.chartData = chartData;
      this.chartView = chartView;
      this.buttonBar = buttonBar;
      this.valueText = valueText;
      this.secondListView = secondListView;
      this.summaryLayout = summaryLayout;
      this.playerView = playerView;
      this.overlayLayout = overlayLayout;
      this.bottomView = bottomView;
      this.labelText = labelText;
      this.scrollContainer = scrollContainer;
      this.pieChartView = pieChartView;
      this.statusText = statusText;
      this.detailText = detailText;
      this.extraView = extraView;
      this.firstButtonText = firstButtonText;
      this.secondButtonText = secondButtonText;
      this.toolbarView = toolbarView;
   }

   /**
    * Builds the variant wrapped in a CardView, with a NestedScrollView in panelView and plain text
    * views in chartData and playerView.
    */
   public DashboardBinding2(RelativeLayout overlayLayout, RelativeLayout toolbarView, ImageView iconImage, Button actionButton, TextView titleText, TextView captionText, CardView scrollContainer, ImageView pieChartView, LinearLayout headerLayout, TextView subtitleText, TextView valueText, TextView labelText, TextView statusText, LinearLayout contentLayout, RecyclerView listView, LinearLayout footerLayout, RecyclerView sectionView, LinearLayout buttonBar, Button chartView, Button firstButtonText, TextView detailText, TextView secondButtonText, RecyclerView secondListView, NestedScrollView panelView, PlayerView bottomView, LinearLayout summaryLayout, TextView chartData, TextView playerView, ImageView extraView) {
      this.overlayLayout = overlayLayout;
      this.toolbarView = toolbarView;
      this.iconImage = iconImage;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.captionText = captionText;
      this.scrollContainer = scrollContainer;
      this.pieChartView = pieChartView;
      this.headerLayout = headerLayout;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.labelText = labelText;
      this.statusText = statusText;
      this.contentLayout = contentLayout;
      this.listView = listView;
      this.footerLayout = footerLayout;
      this.sectionView = sectionView;
      this.buttonBar = buttonBar;
      this.chartView = chartView;
      this.firstButtonText = firstButtonText;
      this.detailText = detailText;
      this.secondButtonText = secondButtonText;
      this.secondListView = secondListView;
      this.panelView = panelView;
      this.bottomView = bottomView;
      this.summaryLayout = summaryLayout;
      this.chartData = chartData;
      this.playerView = playerView;
      this.extraView = extraView;
   }
}
