/*
 * Picks the data-binding class to build for an inflated Android layout. A caller passes an
 * R.layout id and a root view. getDataBinder turns the id into a dense local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, compares the view's tag with the tag strings listed for that layout,
 * and then either builds the matching binding or throws. getLayoutId goes the other way, from a
 * tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable ids through InnerBrLookup. All three tables are static, filled in class initializers
 * and only read by the methods shown, while collectDependencies hands the data-binding runtime two
 * further mappers.
 */
package com.obdafen.boighor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.databinding.ActivityAudioBookBindingImpl;
import com.obdafen.boighor.databinding.ActivityAudioBookCuratedBindingImpl;
import com.obdafen.boighor.databinding.ActivityAuthorDetailsBindingImpl;
import com.obdafen.boighor.databinding.ActivityBookDetailsBindingImpl;
import com.obdafen.boighor.databinding.ActivityBookDetailsBindingSw600dpImpl;
import com.obdafen.boighor.databinding.ActivityBookDetailsOfflineBindingImpl;
import com.obdafen.boighor.databinding.ActivityBookPreviewBindingImpl;
import com.obdafen.boighor.databinding.ActivityBundleBookBindingImpl;
import com.obdafen.boighor.databinding.ActivityBundleSeeAllBindingImpl;
import com.obdafen.boighor.databinding.ActivityCart2BindingImpl;
import com.obdafen.boighor.databinding.ActivityCartBindingImpl;
import com.obdafen.boighor.databinding.ActivityContactUsBindingImpl;
import com.obdafen.boighor.databinding.ActivityCredentialsBindingImpl;
import com.obdafen.boighor.databinding.ActivityHistoryBindingImpl;
import com.obdafen.boighor.databinding.ActivityInfoBindingImpl;
import com.obdafen.boighor.databinding.ActivityInfoBindingSw600dpImpl;
import com.obdafen.boighor.databinding.ActivityMainBindingImpl;
import com.obdafen.boighor.databinding.ActivityMyBookBindingImpl;
import com.obdafen.boighor.databinding.ActivityNotificationBindingImpl;
import com.obdafen.boighor.databinding.ActivityPasswordChangeBindingImpl;
import com.obdafen.boighor.databinding.ActivityPasswordChangeBindingSw600dpImpl;
import com.obdafen.boighor.databinding.ActivityPaymentBindingImpl;
import com.obdafen.boighor.databinding.ActivityProfileBindingImpl;
import com.obdafen.boighor.databinding.ActivityQuoteEditorBindingImpl;
import com.obdafen.boighor.databinding.ActivityRefundBindingImpl;
import com.obdafen.boighor.databinding.ActivityReviewBindingImpl;
import com.obdafen.boighor.databinding.ActivitySearchBindingImpl;
import com.obdafen.boighor.databinding.ActivitySeeAllBindingImpl;
import com.obdafen.boighor.databinding.ActivityStorySubmitBindingImpl;
import com.obdafen.boighor.databinding.ActivitySubscribeBindingImpl;
import com.obdafen.boighor.databinding.ActivityVerifyOtpBindingImpl;
import com.obdafen.boighor.databinding.ActivityWishListBindingImpl;
import com.obdafen.boighor.databinding.AudioPlayerNewDesignBindingImpl;
import com.obdafen.boighor.databinding.BookDetailsContentOfflineScrollingBindingImpl;
import com.obdafen.boighor.databinding.BookDetailsContentScrollingBindingImpl;
import com.obdafen.boighor.databinding.ContentBindingImpl;
import com.obdafen.boighor.databinding.ContentMainBindingImpl;
import com.obdafen.boighor.databinding.ErrorLayoutBindingImpl;
import com.obdafen.boighor.databinding.ErrorLayoutBindingSw600dpImpl;
import com.obdafen.boighor.databinding.FragmentAudioBindingImpl;
import com.obdafen.boighor.databinding.FragmentBookReadingActionBottomDialogBindingImpl;
import com.obdafen.boighor.databinding.FragmentBookReviewBindingImpl;
import com.obdafen.boighor.databinding.FragmentBookReviewBindingSw600dpImpl;
import com.obdafen.boighor.databinding.FragmentBookSummeryBindingImpl;
import com.obdafen.boighor.databinding.FragmentDiscoverBindingImpl;
import com.obdafen.boighor.databinding.FragmentEBookBindingImpl;
import com.obdafen.boighor.databinding.FragmentFilterBindingImpl;
import com.obdafen.boighor.databinding.FragmentMoreBindingImpl;
import com.obdafen.boighor.databinding.FragmentMyBookBindingImpl;
import com.obdafen.boighor.databinding.FragmentPlayerBindingImpl;
import com.obdafen.boighor.databinding.FragmentSubscriptionBindingImpl;
import com.obdafen.boighor.databinding.LayoutForgotPassBindingImpl;
import com.obdafen.boighor.databinding.LayoutMiniplayerBindingImpl;
import com.obdafen.boighor.databinding.SlidingpanelAudioPlayerLayoutBindingImpl;
import com.obdafen.boighor.databinding.VoucherApplyLayoutBindingImpl;
import com.obdafen.boighor.databinding.VoucherLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for bindings by
 * layout id; it declares no instance fields, so every instance works from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run 1 to 51 without gaps, in the same order as the puts in the
   * static block. Zero is never used because the lookup returns 0 for a missing key.
   */
  private static final int LAYOUT_ACTIVITYAUDIOBOOK = 1;

  private static final int LAYOUT_ACTIVITYAUDIOBOOKCURATED = 2;

  private static final int LAYOUT_ACTIVITYAUTHORDETAILS = 3;

  /**
   * One of five constants (4, 14, 18, 34 and 37) whose case accepts both a layout/ tag and a
   * layout-sw600dp/ tag and builds a different binding class for each.
   */
  private static final int LAYOUT_ACTIVITYBOOKDETAILS = 4;

  private static final int LAYOUT_ACTIVITYBOOKDETAILSOFFLINE = 5;

  private static final int LAYOUT_ACTIVITYBOOKPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYBUNDLEBOOK = 7;

  private static final int LAYOUT_ACTIVITYBUNDLESEEALL = 8;

  private static final int LAYOUT_ACTIVITYCART = 9;

  /**
   * Distinct from LAYOUT_ACTIVITYCART (9): its layout is activity_cart_2, its tag is
   * "layout/activity_cart_2_0" and its class is ActivityCart2BindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCART2 = 10;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 11;

  private static final int LAYOUT_ACTIVITYCREDENTIALS = 12;

  private static final int LAYOUT_ACTIVITYHISTORY = 13;

  private static final int LAYOUT_ACTIVITYINFO = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMYBOOK = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 17;

  private static final int LAYOUT_ACTIVITYPASSWORDCHANGE = 18;

  private static final int LAYOUT_ACTIVITYPAYMENT = 19;

  private static final int LAYOUT_ACTIVITYPROFILE = 20;

  private static final int LAYOUT_ACTIVITYQUOTEEDITOR = 21;

  private static final int LAYOUT_ACTIVITYREFUND = 22;

  private static final int LAYOUT_ACTIVITYREVIEW = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSEEALL = 25;

  private static final int LAYOUT_ACTIVITYSTORYSUBMIT = 26;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 27;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 28;

  private static final int LAYOUT_ACTIVITYWISHLIST = 29;

  private static final int LAYOUT_BOOKDETAILSCONTENTOFFLINESCROLLING = 30;

  /**
   * Of the two book-details content layouts, the offline one (30) is accepted only with a layout/
   * tag and this one only with a layout-sw600dp/ tag.
   */
  private static final int LAYOUT_BOOKDETAILSCONTENTSCROLLING = 31;

  private static final int LAYOUT_CONTENT = 32;

  private static final int LAYOUT_CONTENTMAIN = 33;

  private static final int LAYOUT_ERRORLAYOUT = 34;

  private static final int LAYOUT_FRAGMENTAUDIO = 35;

  private static final int LAYOUT_FRAGMENTBOOKREADINGACTIONBOTTOMDIALOG = 36;

  private static final int LAYOUT_FRAGMENTBOOKREVIEW = 37;

  private static final int LAYOUT_FRAGMENTBOOKSUMMERY = 38;

  private static final int LAYOUT_FRAGMENTDISCOVER = 39;

  private static final int LAYOUT_FRAGMENTEBOOK = 40;

  private static final int LAYOUT_FRAGMENTFILTER = 41;

  private static final int LAYOUT_FRAGMENTMORE = 42;

  private static final int LAYOUT_FRAGMENTMYBOOK = 43;

  private static final int LAYOUT_FRAGMENTPLAYER = 44;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 45;

  private static final int LAYOUT_LAYOUTFORGOTPASS = 46;

  private static final int LAYOUT_LAYOUTMINIPLAYER = 47;

  private static final int LAYOUT_SLIDINGPANELAUDIOPLAYERLAYOUT = 48;

  private static final int LAYOUT_VOUCHERAPPLYLAYOUT = 49;

  private static final int LAYOUT_VOUCHERLAYOUT = 50;

  /**
   * Numbered last even though its name sorts among the activity entries; its case builds
   * AudioPlayerNewDesignBindingImpl, so follow this constant rather than the class name when
   * tracing the binding for activity_audio_player.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 51;

  /**
   * Maps an R.layout id to the dense local constants 1 to 51 used by the switch below. The
   * capacity of 51 matches the 51 puts in the static block. Adding a layout means adding a
   * constant, a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups; a second put for the same R.layout id would overwrite the
    // first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_book, LAYOUT_ACTIVITYAUDIOBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_book_curated, LAYOUT_ACTIVITYAUDIOBOOKCURATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_details, LAYOUT_ACTIVITYAUTHORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_details, LAYOUT_ACTIVITYBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_details_offline, LAYOUT_ACTIVITYBOOKDETAILSOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_preview, LAYOUT_ACTIVITYBOOKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bundle_book, LAYOUT_ACTIVITYBUNDLEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bundle_see_all, LAYOUT_ACTIVITYBUNDLESEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart_2, LAYOUT_ACTIVITYCART2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credentials, LAYOUT_ACTIVITYCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_book, LAYOUT_ACTIVITYMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_change, LAYOUT_ACTIVITYPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote_editor, LAYOUT_ACTIVITYQUOTEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_all, LAYOUT_ACTIVITYSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_submit, LAYOUT_ACTIVITYSTORYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_details_content_offline_scrolling, LAYOUT_BOOKDETAILSCONTENTOFFLINESCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_details_content_scrolling, LAYOUT_BOOKDETAILSCONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content, LAYOUT_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_reading_action_bottom_dialog, LAYOUT_FRAGMENTBOOKREADINGACTIONBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_review, LAYOUT_FRAGMENTBOOKREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_summery, LAYOUT_FRAGMENTBOOKSUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_book, LAYOUT_FRAGMENTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_book, LAYOUT_FRAGMENTMYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forgot_pass, LAYOUT_LAYOUTFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_miniplayer, LAYOUT_LAYOUTMINIPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slidingpanel_audio_player_layout, LAYOUT_SLIDINGPANELAUDIOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_apply_layout, LAYOUT_VOUCHERAPPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_layout, LAYOUT_VOUCHERLAYOUT);
    // Last of the 51 puts; the capacity passed to the constructor is only an initial size, so an
    // extra put would grow the arrays rather than fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
  }

  /**
   * Builds a new binding on each call and caches nothing. Trace: R.layout.activity_info with tag
   * "layout-sw600dp/activity_info_0" maps to 14 and reaches the LAYOUT_ACTIVITYINFO case, where
   * the first literal misses and the second matches, so an ActivityInfoBindingSw600dpImpl is built
   * over the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the 51 registered layouts yields 0 here and skips straight to the final return
    // null, so the view's tag is never read for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so a view of an unregistered layout with a
      // null tag is not an error in this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag stops here with a plain RuntimeException,
        // before any case can build its own message naming the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every value put into the lookup has a case here, and each case either returns a new
      // binding or throws IllegalArgumentException, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOBOOK: {
          // The literal is the receiver of equals, so a tag that is not a String fails the match
          // and reaches the throw, whose message shows the tag's toString value.
          if("layout/activity_audio_book_0".equals(tag)) {
            return new ActivityAudioBookBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_cart_0" passed with
          // R.layout.activity_audio_book lands in this case and throws, because a tag is only
          // checked against the strings of the layout id it came with.
          throw new IllegalArgumentException("The tag for activity_audio_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOBOOKCURATED: {
          if("layout/activity_audio_book_curated_0".equals(tag)) {
            return new ActivityAudioBookCuratedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_book_curated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORDETAILS: {
          if("layout/activity_author_details_0".equals(tag)) {
            return new ActivityAuthorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_details is invalid. Received: " + tag);
        }
        // Two layout variants share this one R.layout id; the tag on the root view tells which
        // variant was inflated, and each variant gets its own binding class.
        case  LAYOUT_ACTIVITYBOOKDETAILS: {
          if("layout/activity_book_details_0".equals(tag)) {
            return new ActivityBookDetailsBindingImpl(component, view);
          }
          // Reached only when the plain tag missed; a tag can equal at most one literal, so
          // swapping these two checks would not change the result.
          if("layout-sw600dp/activity_book_details_0".equals(tag)) {
            return new ActivityBookDetailsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKDETAILSOFFLINE: {
          if("layout/activity_book_details_offline_0".equals(tag)) {
            return new ActivityBookDetailsOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_details_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKPREVIEW: {
          if("layout/activity_book_preview_0".equals(tag)) {
            return new ActivityBookPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLEBOOK: {
          if("layout/activity_bundle_book_0".equals(tag)) {
            return new ActivityBundleBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundle_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLESEEALL: {
          if("layout/activity_bundle_see_all_0".equals(tag)) {
            return new ActivityBundleSeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundle_see_all is invalid. Received: " + tag);
        }
        // Trace: tag "layout/activity_cart_0" with R.layout.activity_cart gives constant 9 and
        // returns ActivityCartBindingImpl, while "layout/activity_cart_2_0" throws here because
        // equals needs the whole string to match, not a prefix.
        case  LAYOUT_ACTIVITYCART: {
          if("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART2: {
          if("layout/activity_cart_2_0".equals(tag)) {
            return new ActivityCart2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDENTIALS: {
          if("layout/activity_credentials_0".equals(tag)) {
            return new ActivityCredentialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credentials is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        // With tag "layout/activity_info_0" the first check matches and ActivityInfoBindingImpl is
        // returned, so the sw600dp literal is never compared.
        case  LAYOUT_ACTIVITYINFO: {
          if("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          if("layout-sw600dp/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBOOK: {
          if("layout/activity_my_book_0".equals(tag)) {
            return new ActivityMyBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // Here the layout-sw600dp tag is tested before the layout tag, the reverse of the other
        // two-variant cases; since the literals differ, either order yields the same binding.
        case  LAYOUT_ACTIVITYPASSWORDCHANGE: {
          if("layout-sw600dp/activity_password_change_0".equals(tag)) {
            return new ActivityPasswordChangeBindingSw600dpImpl(component, view);
          }
          if("layout/activity_password_change_0".equals(tag)) {
            return new ActivityPasswordChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTEEDITOR: {
          if("layout/activity_quote_editor_0".equals(tag)) {
            return new ActivityQuoteEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quote_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEW: {
          if("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEALL: {
          if("layout/activity_see_all_0".equals(tag)) {
            return new ActivitySeeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYSUBMIT: {
          if("layout/activity_story_submit_0".equals(tag)) {
            return new ActivityStorySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if("layout/activity_verify_otp_0".equals(tag)) {
            return new ActivityVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHLIST: {
          if("layout/activity_wish_list_0".equals(tag)) {
            return new ActivityWishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
        }
        // The offline content layout accepts only its layout/ tag, so a root carrying any other
        // tag ends at the throw below.
        case  LAYOUT_BOOKDETAILSCONTENTOFFLINESCROLLING: {
          if("layout/book_details_content_offline_scrolling_0".equals(tag)) {
            return new BookDetailsContentOfflineScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_details_content_offline_scrolling is invalid. Received: " + tag);
        }
        // Only the layout-sw600dp tag is accepted here, as in the single entry for this layout in
        // InnerLayoutIdLookup; a root tagged "layout/book_details_content_scrolling_0" reaches the
        // IllegalArgumentException.
        case  LAYOUT_BOOKDETAILSCONTENTSCROLLING: {
          if("layout-sw600dp/book_details_content_scrolling_0".equals(tag)) {
            return new BookDetailsContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_details_content_scrolling is invalid. Received: " + tag);
        }
        // The tag is compared whole, so "layout/content_main_0" never matches here even though it
        // starts with the same text; a view carrying it belongs with R.layout.content_main and the
        // next case.
        case  LAYOUT_CONTENT: {
          if("layout/content_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        // error_layout has both a default and an sw600dp variant, each with its own binding class,
        // and either tag is accepted for the one R.layout id.
        case  LAYOUT_ERRORLAYOUT: {
          if("layout/error_layout_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(component, view);
          }
          if("layout-sw600dp/error_layout_0".equals(tag)) {
            return new ErrorLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKREADINGACTIONBOTTOMDIALOG: {
          if("layout/fragment_book_reading_action_bottom_dialog_0".equals(tag)) {
            return new FragmentBookReadingActionBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_reading_action_bottom_dialog is invalid. Received: " + tag);
        }
        // Same two-variant pattern as activity_book_details: the default tag builds
        // FragmentBookReviewBindingImpl and the sw600dp tag builds
        // FragmentBookReviewBindingSw600dpImpl.
        case  LAYOUT_FRAGMENTBOOKREVIEW: {
          if("layout/fragment_book_review_0".equals(tag)) {
            return new FragmentBookReviewBindingImpl(component, view);
          }
          if("layout-sw600dp/fragment_book_review_0".equals(tag)) {
            return new FragmentBookReviewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSUMMERY: {
          if("layout/fragment_book_summery_0".equals(tag)) {
            return new FragmentBookSummeryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_summery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEBOOK: {
          if("layout/fragment_e_book_0".equals(tag)) {
            return new FragmentEBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBOOK: {
          if("layout/fragment_my_book_0".equals(tag)) {
            return new FragmentMyBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORGOTPASS: {
          if("layout/layout_forgot_pass_0".equals(tag)) {
            return new LayoutForgotPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINIPLAYER: {
          if("layout/layout_miniplayer_0".equals(tag)) {
            return new LayoutMiniplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_miniplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDINGPANELAUDIOPLAYERLAYOUT: {
          if("layout/slidingpanel_audio_player_layout_0".equals(tag)) {
            return new SlidingpanelAudioPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slidingpanel_audio_player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERAPPLYLAYOUT: {
          if("layout/voucher_apply_layout_0".equals(tag)) {
            return new VoucherApplyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_apply_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERLAYOUT: {
          if("layout/voucher_layout_0".equals(tag)) {
            return new VoucherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_layout is invalid. Received: " + tag);
        }
        // The tag and the error message use the layout name activity_audio_player while the class
        // built is AudioPlayerNewDesignBindingImpl, so a failure here is reported under the layout
        // name.
        case  LAYOUT_ACTIVITYAUDIOPLAYER: {
          if("layout/activity_audio_player_0".equals(tag)) {
            return new AudioPlayerNewDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every registered constant has a case above
    // that returns or throws.
    return null;
  }

  /**
   * Overload taking several root views. Null or empty arrays return null before any lookup. For a
   * registered id only the first view's tag is checked and a null tag throws; every other path
   * returns null, since this overload has no per-layout cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; the tags of any further views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the id was registered.
    return null;
  }

  /**
   * Reverse of getDataBinder's first step: maps a tag string to its R.layout id. Both tags of a
   * two-variant layout give the same id, so "layout-sw600dp/error_layout_0" and
   * "layout/error_layout_0" both return R.layout.error_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same not-found value that SparseIntArray.get gives for an
    // unknown id, instead of being passed on as a map key.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // so the 56-entry map is built on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so a null result is turned into 0
    // before the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id; 0, named "_all", is the only id in the table, so SparseArray.get
   * returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first call here loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding two new mapper instances on each call, the androidx base adapters
   * mapper first and then the mapper from the second package, so a caller may change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds that follow, so the list does not grow inside this
    // method.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.islamkhsh.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding variable ids, read only by convertBrIdToString; as a nested class
   * its table is filled on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The one entry fills the capacity of 1 given above.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds every tag string that getDataBinder tests, each mapped to its R.layout id; a tag
   * accepted there but missing here makes getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 56 entries outnumber the 51 layouts because five layouts are registered under both a
     * "layout/" and a "layout-sw600dp/" tag. With a capacity of 56 the table is sized to 64, so
     * its resize threshold is 64 × 0.75 = 48. The 49th put therefore grows it once to 128.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Keys are found by String hash and equals, so each must match the literal tested in
      // getDataBinder character for character.
      sKeys.put("layout/activity_audio_book_0", R.layout.activity_audio_book);
      sKeys.put("layout/activity_audio_book_curated_0", R.layout.activity_audio_book_curated);
      sKeys.put("layout/activity_author_details_0", R.layout.activity_author_details);
      sKeys.put("layout/activity_book_details_0", R.layout.activity_book_details);
      // Two keys share one value here, which HashMap allows; a repeated key would instead replace
      // the earlier entry and leave the map below 56 entries.
      sKeys.put("layout-sw600dp/activity_book_details_0", R.layout.activity_book_details);
      sKeys.put("layout/activity_book_details_offline_0", R.layout.activity_book_details_offline);
      sKeys.put("layout/activity_book_preview_0", R.layout.activity_book_preview);
      sKeys.put("layout/activity_bundle_book_0", R.layout.activity_bundle_book);
      sKeys.put("layout/activity_bundle_see_all_0", R.layout.activity_bundle_see_all);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_cart_2_0", R.layout.activity_cart_2);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_credentials_0", R.layout.activity_credentials);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout-sw600dp/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_book_0", R.layout.activity_my_book);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      // The sw600dp key is put first, as its switch case checks it first; put order has no effect
      // on HashMap lookups.
      sKeys.put("layout-sw600dp/activity_password_change_0", R.layout.activity_password_change);
      sKeys.put("layout/activity_password_change_0", R.layout.activity_password_change);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_quote_editor_0", R.layout.activity_quote_editor);
      sKeys.put("layout/activity_refund_0", R.layout.activity_refund);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_see_all_0", R.layout.activity_see_all);
      sKeys.put("layout/activity_story_submit_0", R.layout.activity_story_submit);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_verify_otp_0", R.layout.activity_verify_otp);
      sKeys.put("layout/activity_wish_list_0", R.layout.activity_wish_list);
      sKeys.put("layout/book_details_content_offline_scrolling_0", R.layout.book_details_content_offline_scrolling);
      // This layout has only the sw600dp key, so
      // getLayoutId("layout/book_details_content_scrolling_0") returns 0.
      sKeys.put("layout-sw600dp/book_details_content_scrolling_0", R.layout.book_details_content_scrolling);
      sKeys.put("layout/content_0", R.layout.content);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/error_layout_0", R.layout.error_layout);
      sKeys.put("layout-sw600dp/error_layout_0", R.layout.error_layout);
      sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
      sKeys.put("layout/fragment_book_reading_action_bottom_dialog_0", R.layout.fragment_book_reading_action_bottom_dialog);
      sKeys.put("layout/fragment_book_review_0", R.layout.fragment_book_review);
      sKeys.put("layout-sw600dp/fragment_book_review_0", R.layout.fragment_book_review);
      sKeys.put("layout/fragment_book_summery_0", R.layout.fragment_book_summery);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_e_book_0", R.layout.fragment_e_book);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_book_0", R.layout.fragment_my_book);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/layout_forgot_pass_0", R.layout.layout_forgot_pass);
      sKeys.put("layout/layout_miniplayer_0", R.layout.layout_miniplayer);
      sKeys.put("layout/slidingpanel_audio_player_layout_0", R.layout.slidingpanel_audio_player_layout);
      sKeys.put("layout/voucher_apply_layout_0", R.layout.voucher_apply_layout);
      sKeys.put("layout/voucher_layout_0", R.layout.voucher_layout);
      // Last of the 56 puts; it maps the activity_audio_player tag to
      // R.layout.activity_audio_player, the layout whose case builds
      // AudioPlayerNewDesignBindingImpl.
      sKeys.put("layout/activity_audio_player_0", R.layout.activity_audio_player);
    }
  }
}
