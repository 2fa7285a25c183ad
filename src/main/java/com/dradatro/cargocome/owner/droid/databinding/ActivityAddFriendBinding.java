/*
 * Gives typed access to the four required views of the activity_add_friend layout: a LinearLayout,
 * a SearchEditText, a RecyclerView and a TextView. The inflate overloads build the tree and call
 * bind, which finds each child by id. bind throws at the first one missing, or else returns an
 * immutable instance whose getRoot is the outer LinearLayout.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.SearchEditText;

/**
 * Fields are final and non-null once bind returns, so callers can use them without checks.
 */
public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentAddFriend;

  @NonNull
  public final SearchEditText messageSearchAddFriend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearchNoFriends;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentAddFriend, @NonNull SearchEditText messageSearchAddFriend,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSearchNoFriends) {
    this.rootView = rootView;
    this.contentAddFriend = contentAddFriend;
    this.messageSearchAddFriend = messageSearchAddFriend;
    this.recyclerView = recyclerView;
    this.tvSearchNoFriends = tvSearchNoFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters, since attach is false. The addView call
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Left by the return after all four views are found, or by a break with id set to the first
    // one missing.
    missingId: {
      id = R.id.content_add_friend;
      LinearLayout contentAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (contentAddFriend == null) {
        break missingId;
      }

      // The id is spelled message_search_addFriend, with mixed case, and must match the layout
      // entry exactly.
      id = R.id.message_search_addFriend;
      SearchEditText messageSearchAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchAddFriend == null) {
        break missingId;
      }

      // This id is recyclerView in camel case, not recycler_view as in other layouts, and the
      // lookup fails if the layout uses the other form.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_no_friends;
      TextView tvSearchNoFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoFriends == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind throws ClassCastException for any other root type.
      return new ActivityAddFriendBinding((LinearLayout) rootView, contentAddFriend,
          messageSearchAddFriend, recyclerView, tvSearchNoFriends);
    }
    // Only the first missing view is named. For example, with tv_search_no_friends absent, the
    // message ends with id/tv_search_no_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
