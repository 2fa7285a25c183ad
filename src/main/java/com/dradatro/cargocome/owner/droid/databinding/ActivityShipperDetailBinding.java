/*
 * Binds the activity_shipper_detail layout: a LinearLayout root holding a TabLayout, a ViewPager2,
 * four TextViews and one further LinearLayout. inflate loads the layout and passes its root to
 * bind. bind resolves the seven ids in the order of the fields and throws NullPointerException
 * naming the first id it cannot find. The binding only holds the TabLayout and ViewPager2 side by
 * side; nothing here links tabs to pages, so callers have to connect them.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityShipperDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts its argument to LinearLayout, so any other
   * root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityShipperDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAttribute, @NonNull TextView tvContact,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ll = ll;
    this.tabLayout = tabLayout;
    this.tvAttribute = tvAttribute;
    this.tvContact = tvContact;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is left to addView. That keeps
    // the layout's own root as the view passed to bind. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_shipper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipperDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // R.id constants copy the layout's id strings exactly, which is why tabLayout and viewPager2
      // keep camel case here. Renaming an id in the layout changes the constant this lookup must
      // use.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Example: a layout missing only viewPager2 passes the six earlier checks, then breaks with
      // id set to R.id.viewPager2. The constructor call and root cast run only when all seven
      // views exist.
      return new ActivityShipperDetailBinding((LinearLayout) rootView, ll, tabLayout, tvAttribute,
          tvContact, tvTag, tvTitle, viewPager2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
