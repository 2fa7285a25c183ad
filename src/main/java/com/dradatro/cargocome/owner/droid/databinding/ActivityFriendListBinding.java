/*
 * Binds the activity_friend_list layout, which has a LinearLayout root, to a holder. The holder
 * exposes a ListView, a SearchEditText, an IndexSideBar, a LinearLayout, two TextViews and a
 * nested toolbar binding. Both inflate overloads delegate to bind. bind checks each id in order,
 * and for the toolbar it wraps the found view in LayoutAppToolBarBinding instead of keeping the
 * raw view. The first missing id stops the lookups and becomes the message of a
 * NullPointerException.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.IndexSideBar;
import com.dradatro.cargocome.owner.droid.widget.SearchEditText;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView lvContacts;

  /**
   * SearchEditText and IndexSideBar are the app's own widget classes. bind assigns the looked-up
   * views to these types, so the ids must point to views of those classes.
   */
  @NonNull
  public final SearchEditText messageSearchFriends;

  @NonNull
  public final IndexSideBar messageSidebarFirends;

  /**
   * Holds the LayoutAppToolBarBinding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final LayoutAppToolBarBinding toolbar;

  @NonNull
  public final TextView tvLetterDialog;

  @NonNull
  public final TextView tvMyFriendsNoResults;

  private ActivityFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ListView lvContacts,
      @NonNull SearchEditText messageSearchFriends, @NonNull IndexSideBar messageSidebarFirends,
      @NonNull LayoutAppToolBarBinding toolbar, @NonNull TextView tvLetterDialog,
      @NonNull TextView tvMyFriendsNoResults) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lvContacts = lvContacts;
    this.messageSearchFriends = messageSearchFriends;
    this.messageSidebarFirends = messageSidebarFirends;
    this.toolbar = toolbar;
    this.tvLetterDialog = tvLetterDialog;
    this.tvMyFriendsNoResults = tvMyFriendsNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned and can be passed to bind.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // The order of lookups decides which id is reported. If both empty_view and tv_letter_dialog
    // were missing, the error would name empty_view.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lv_contacts;
      ListView lvContacts = ViewBindings.findChildViewById(rootView, id);
      if (lvContacts == null) {
        break missingId;
      }

      id = R.id.message_search_friends;
      SearchEditText messageSearchFriends = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchFriends == null) {
        break missingId;
      }

      id = R.id.message_sidebar_firends;
      IndexSideBar messageSidebarFirends = ViewBindings.findChildViewById(rootView, id);
      if (messageSidebarFirends == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here. The nested bind call
      // below is what turns it into a typed binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tv_letter_dialog is looked up. Anything the nested bind throws therefore
      // surfaces ahead of a missing-id error for the last two views.
      LayoutAppToolBarBinding binding_toolbar = LayoutAppToolBarBinding.bind(toolbar);

      id = R.id.tv_letter_dialog;
      TextView tvLetterDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterDialog == null) {
        break missingId;
      }

      id = R.id.tv_my_friends_no_results;
      TextView tvMyFriendsNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriendsNoResults == null) {
        break missingId;
      }

      // Passes the nested toolbar binding, not the raw toolbar view, and casts the root to
      // LinearLayout.
      return new ActivityFriendListBinding((LinearLayout) rootView, emptyView, lvContacts,
          messageSearchFriends, messageSidebarFirends, binding_toolbar, tvLetterDialog,
          tvMyFriendsNoResults);
    }
    // id is the one assigned just before the failing lookup, for example R.id.lv_contacts when
    // only the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
