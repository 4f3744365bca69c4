/*
 * Holds references to a live chat screen's widgets and nested bindings, built either by bind from
 * an inflated view tree or directly by one of three constructors. bind looks views up one at a
 * time in a fixed order, first recording the id it is about to seek. A failed lookup then throws a
 * NullPointerException naming that id. The poll section is searched inside its own subtree with a
 * separate id record. Each constructor stamps a variant number (0, 1 or 2) and fills the same
 * nineteen view fields with different widget or binding classes, so the fields that vary most are
 * typed as Object or View and must be cast by the reader.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;
import views.ViewFinder;

import com.tornevo.core.youtube.YTubePlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;

public final class LiveChatBinding {

   /**
    * Records which constructor built the object: 1 for bind and the first constructor, 0 and 2 for
    * the others. getRootLayout switches on it.
    */
   public final int variant;
   public final LinearLayout bottomLayout;
   public final LinearLayout infoLayout;
   /**
    * Typed as Object because the variants store a MaterialSpinner, a nested LiveChatBinding or a
    * RelativeLayout here.
    */
   public final Object chatModeSpinner;
   /**
    * Holds the comment EditText in variants 0 and 1, and a RecyclerView in variant 2.
    */
   public final View chatList;
   public final RelativeLayout rootLayout;
   public final TextView disabledText;
   public final Object overlayText;
   public final Object pinnedLayout;
   public final ViewGroup chatLayout;
   /**
    * Holds a TestNavBinding when built by bind, an ImageView in variant 0 and a TextView in
    * variant 2.
    */
   public final Object commentBox;
   public final View simpleMarginView1;
   public final View simpleMarginView2;
   /**
    * Holds the chat list RecyclerView when built by bind, and a LinearLayout in the other
    * variants.
    */
   public final ViewGroup optionsContainer;
   public final Button sendButton;
   public final TextView hideText;
   public final TextView leaderboardText;
   public final View textLayout;
   public final Object liveChatText;
   /**
    * Holds the pinned-comment VariantItemBinding when built by bind, a MaxTestAttemptBinding in
    * variant 0 and a TextView in variant 2.
    */
   public final Object liveClassPoll;

   /**
    * Never returns null: either every required view is found or a NullPointerException names the
    * first missing one. The root must be a RelativeLayout, which is only checked by a cast once
    * bottom_layout has been found.
    */
   public static LiveChatBinding bind(View view) {
      // Set before each lookup, so that when that lookup returns null it still names the view to
      // report.
      int missingId = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout)ViewFinder.findChild(view, R.id.bottom_layout);
      // a missing view after the poll breaks out here and is reported by its id
      missing: {
         if(bottomLayout != null) {
            // Throws ClassCastException if the root view is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout)view;
            missingId = R.id.chat_list;
            RecyclerView chatList = (RecyclerView)ViewFinder.findChild(view, R.id.chat_list);
            if(chatList != null) {
               missingId = R.id.chat_mode;
               MaterialSpinner chatMode = (MaterialSpinner)ViewFinder.findChild(view, R.id.chat_mode);
               if(chatMode != null) {
                  missingId = R.id.comment_box;
                  EditText commentBox = (EditText)ViewFinder.findChild(view, R.id.comment_box);
                  if(commentBox != null) {
                     missingId = R.id.disabled_text;
                     TextView disabledText = (TextView)ViewFinder.findChild(view, R.id.disabled_text);
                     if(disabledText != null) {
                        missingId = R.id.hide;
                        TextView hide = (TextView)ViewFinder.findChild(view, R.id.hide);
                        if(hide != null) {
                           missingId = R.id.info;
                           LinearLayout info = (LinearLayout)ViewFinder.findChild(view, R.id.info);
                           if(info != null) {
                              missingId = R.id.leaderboard;
                              TextView leaderboard = (TextView)ViewFinder.findChild(view, R.id.leaderboard);
                              if(leaderboard != null) {
                                 missingId = R.id.live_chat;
                                 RelativeLayout liveChat = (RelativeLayout)ViewFinder.findChild(view, R.id.live_chat);
                                 if(liveChat != null) {
                                    missingId = R.id.live_chat_text;
                                    TextView liveChatText = (TextView)ViewFinder.findChild(view, R.id.live_chat_text);
                                    if(liveChatText != null) {
                                       missingId = R.id.live_class_poll;
                                       // The poll's children are looked up inside the poll view,
                                       // not the root. A miss there is reported from within this
                                       // branch using missingPollId and never reaches the outer
                                       // report.
                                       View pollView = ViewFinder.findChild(view, R.id.live_class_poll);
                                       if(pollView != null) {
                                          int missingPollId = R.id.options;
                                          RecyclerView options = (RecyclerView)ViewFinder.findChild(pollView, R.id.options);
                                          if(options != null) {
                                             missingPollId = R.id.question_text;
                                             TextView questionText = (TextView)ViewFinder.findChild(pollView, R.id.question_text);
                                             if(questionText != null) {
                                                missingPollId = R.id.timer;
                                                TextView timer = (TextView)ViewFinder.findChild(pollView, R.id.timer);
                                                if(timer != null) {
                                                   missingPollId = R.id.view;
                                                   ImageView pollImage = (ImageView)ViewFinder.findChild(pollView, R.id.view);
                                                   if(pollImage != null) {
                                                      // Wraps the poll root and its four child views in a
                                                      // TestNavBinding; the trailing 4 is passed through
                                                      // unchanged.
                                                      TestNavBinding poll = new TestNavBinding((LinearLayout)pollView, options, questionText, timer, pollImage, 4);
                                                      missingId = R.id.overlay_text;
                                                      TextView overlayText = (TextView)ViewFinder.findChild(view, R.id.overlay_text);
                                                      if(overlayText != null) {
                                                         missingId = R.id.pinned_layout;
                                                         View pinnedView = ViewFinder.findChild(view, R.id.pinned_layout);
                                                         if(pinnedView != null) {
                                                            // The pinned area is handed to
                                                            // VariantItemBinding.bindCommentLayout, which
                                                            // receives the found pinned view rather than the
                                                            // root.
                                                            VariantItemBinding pinned = VariantItemBinding.bindCommentLayout(pinnedView);
                                                            missingId = R.id.send;
                                                            Button send = (Button)ViewFinder.findChild(view, R.id.send);
                                                            if(send != null) {
                                                               missingId = R.id.simple_margin_view_1;
                                                               View marginView1 = ViewFinder.findChild(view, R.id.simple_margin_view_1);
                                                               if(marginView1 != null) {
                                                                  missingId = R.id.simple_margin_view_2;
                                                                  View marginView2 = ViewFinder.findChild(view, R.id.simple_margin_view_2);
                                                                  if(marginView2 != null) {
                                                                     missingId = R.id.text_layout;
                                                                     RelativeLayout textLayout = (RelativeLayout)ViewFinder.findChild(view, R.id.text_layout);
                                                                     if(textLayout != null) {
                                                                        // Arguments map to fields by position, so the root
                                                                        // is passed twice and is stored in both rootLayout
                                                                        // and chatLayout. The chat list RecyclerView lands
                                                                        // in optionsContainer and the comment EditText in
                                                                        // chatList. hide goes to leaderboardText and
                                                                        // leaderboard to hideText. The poll binding goes to
                                                                        // commentBox and the pinned binding to
                                                                        // liveClassPoll, so readers must follow this order,
                                                                        // not the field names.
                                                                        return new LiveChatBinding(rootLayout, bottomLayout, rootLayout, chatList, chatMode, commentBox, disabledText, hide, info, leaderboard, liveChat, liveChatText, poll, overlayText, pinned, send, marginView1, marginView2, textLayout);
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }

                                                      // Needed because a miss after the poll would
                                                      // otherwise fall into the poll error below and
                                                      // report a poll child instead of the view that is
                                                      // missing. Misses before the poll never come here,
                                                      // since their if blocks simply end.
                                                      break missing;
                                                   }
                                                }
                                             }
                                          }

                                          // missingPollId still holds the id of the first poll
                                          // child that came back null, and its name is resolved
                                          // through the poll view's resources.
                                          String pollResourceName = pollView.getResources().getResourceName(missingPollId);
                                          throw new NullPointerException("Missing required view with ID: ".concat(pollResourceName));
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reports the last id stored in missingId, which is the first required view that was not
      // found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Every case returns rootLayout with the same cast, and each constructor accepts a
    * RelativeLayout for it, so the result does not depend on variant.
    */
   public final RelativeLayout getRootLayout() {
      switch(this.variant) {
      case 0:
         return (RelativeLayout)this.rootLayout;
      case 1:
         return (RelativeLayout)this.rootLayout;
      case 2:
         return (RelativeLayout)this.rootLayout;
      default:
         return (RelativeLayout)this.rootLayout;
      }
   }

   /**
    * Variant 1, the only constructor bind calls. It stores nested bindings (TestNavBinding,
    * VariantItemBinding) in the Object-typed commentBox and liveClassPoll fields.
    */
   public LiveChatBinding(RelativeLayout rootLayout, LinearLayout bottomLayout, RelativeLayout chatLayout, RecyclerView optionsContainer, MaterialSpinner chatModeSpinner, EditText chatList, TextView disabledText, TextView leaderboardText, LinearLayout infoLayout, TextView hideText, RelativeLayout overlayText, TextView pinnedLayout, TestNavBinding commentBox, TextView liveChatText, VariantItemBinding liveClassPoll, Button sendButton, View simpleMarginView1, View simpleMarginView2, RelativeLayout textLayout) {
      this.variant = 1;
      this.rootLayout = rootLayout;
      this.bottomLayout = bottomLayout;
      this.chatLayout = chatLayout;
      this.optionsContainer = optionsContainer;
      this.chatModeSpinner = chatModeSpinner;
      this.chatList = chatList;
      this.disabledText = disabledText;
      this.leaderboardText = leaderboardText;
      this.infoLayout = infoLayout;
      this.hideText = hideText;
      this.overlayText = overlayText;
      this.pinnedLayout = pinnedLayout;
      this.commentBox = commentBox;
      this.liveChatText = liveChatText;
      this.liveClassPoll = liveClassPoll;
      this.sendButton = sendButton;
      this.simpleMarginView1 = simpleMarginView1;
      this.simpleMarginView2 = simpleMarginView2;
      this.textLayout = textLayout;
   }

   /**
    * Variant 0 stores several non-view objects: a nested LiveChatBinding, a PlayerOverlayBinding,
    * a ChatHeaderBinding, a MaxTestAttemptBinding and a ClickHandler. The YTubePlayerView must be
    * a View for its assignment to textLayout to compile.
    */
   public LiveChatBinding(LinearLayout bottomLayout, LinearLayout infoLayout, LiveChatBinding chatModeSpinner, EditText chatList, RelativeLayout rootLayout, TextView disabledText, PlayerOverlayBinding overlayText, ChatHeaderBinding pinnedLayout, LinearLayout chatLayout, ImageView commentBox, Button sendButton, View simpleMarginView1, View simpleMarginView2, TextView leaderboardText, LinearLayout optionsContainer, TextView hideText, ClickHandler liveChatText, MaxTestAttemptBinding liveClassPoll, YTubePlayerView textLayout) {
      this.variant = 0;
      this.bottomLayout = bottomLayout;
      this.infoLayout = infoLayout;
      this.chatModeSpinner = chatModeSpinner;
      this.chatList = chatList;
      this.rootLayout = rootLayout;
      this.disabledText = disabledText;
      this.overlayText = overlayText;
      this.pinnedLayout = pinnedLayout;
      this.chatLayout = chatLayout;
      this.commentBox = commentBox;
      this.sendButton = sendButton;
      this.simpleMarginView1 = simpleMarginView1;
      this.simpleMarginView2 = simpleMarginView2;
      this.leaderboardText = leaderboardText;
      this.optionsContainer = optionsContainer;
      this.hideText = hideText;
      this.liveChatText = liveChatText;
      this.liveClassPoll = liveClassPoll;
      this.textLayout = textLayout;
   }

   /**
    * Variant 2 holds only views, with Buttons in sendButton and pinnedLayout, and TextViews in
    * commentBox, simpleMarginView2, liveChatText, liveClassPoll and textLayout.
    */
   public LiveChatBinding(RelativeLayout rootLayout, LinearLayout bottomLayout, LinearLayout infoLayout, LinearLayout chatLayout, TextView disabledText, RelativeLayout chatModeSpinner, TextView leaderboardText, TextView hideText, RecyclerView chatList, LinearLayout optionsContainer, View simpleMarginView1, LinearLayout overlayText, Button sendButton, Button pinnedLayout, TextView commentBox, TextView simpleMarginView2, TextView liveChatText, TextView liveClassPoll, TextView textLayout) {
      this.variant = 2;
      this.rootLayout = rootLayout;
      this.bottomLayout = bottomLayout;
      this.infoLayout = infoLayout;
      this.chatLayout = chatLayout;
      this.disabledText = disabledText;
      this.chatModeSpinner = chatModeSpinner;
      this.leaderboardText = leaderboardText;
      this.hideText = hideText;
      this.chatList = chatList;
      this.optionsContainer = optionsContainer;
      this.simpleMarginView1 = simpleMarginView1;
      this.overlayText = overlayText;
      this.sendButton = sendButton;
      this.pinnedLayout = pinnedLayout;
      this.commentBox = commentBox;
      this.simpleMarginView2 = simpleMarginView2;
      this.liveChatText = liveChatText;
      this.liveClassPoll = liveClassPoll;
      this.textLayout = textLayout;
   }
}
