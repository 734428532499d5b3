/*
 * Binds the fragment_art_detail layout, whose root is a RelativeLayout, to fifteen typed children:
 * CardViews, ImageViews, TextViews and two LinearLayout containers. inflate reads the layout and
 * passes it to bind. bind looks up each child under the root, with the static type each field
 * expects, and builds the holder only when all fifteen exist. A missing child ends in a
 * NullPointerException that names its ID, and no instance is created.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

/**
 * Sets no content and registers no listeners; it only exposes the views, and whoever holds the
 * binding does that work.
 */
public final class FragmentArtDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the filter bindings, because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bought;

  @NonNull
  public final CardView boughtFake;

  @NonNull
  public final CardView boughtReal;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView donated;

  @NonNull
  public final CardView donatedReal;

  @NonNull
  public final ImageView fake;

  @NonNull
  public final TextView fakeDesc;

  @NonNull
  public final TextView fakeText;

  @NonNull
  public final ImageView favorite;

  /**
   * Typed as LinearLayout, so the view under R.id.has_fake_container must be one, or bind fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout hasFakeContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noFakeContainer;

  @NonNull
  public final ImageView real;

  @NonNull
  public final TextView title;

  private FragmentArtDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView bought,
      @NonNull CardView boughtFake, @NonNull CardView boughtReal, @NonNull ImageView close,
      @NonNull CardView donated, @NonNull CardView donatedReal, @NonNull ImageView fake,
      @NonNull TextView fakeDesc, @NonNull TextView fakeText, @NonNull ImageView favorite,
      @NonNull LinearLayout hasFakeContainer, @NonNull TextView name,
      @NonNull LinearLayout noFakeContainer, @NonNull ImageView real, @NonNull TextView title) {
    this.rootView = rootView;
    this.bought = bought;
    this.boughtFake = boughtFake;
    this.boughtReal = boughtReal;
    this.close = close;
    this.donated = donated;
    this.donatedReal = donatedReal;
    this.fake = fake;
    this.fakeDesc = fakeDesc;
    this.fakeText = fakeText;
    this.favorite = favorite;
    this.hasFakeContainer = hasFakeContainer;
    this.name = name;
    this.noFakeContainer = noFakeContainer;
    this.real = real;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the root themselves, such as when returning it
    // as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own RelativeLayout; bind would
    // fail its cast if it received the parent instead.
    View root = inflater.inflate(R.layout.fragment_art_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bought;
      // bought must resolve to an androidx CardView. A view of another class under that ID fails
      // with ClassCastException when assigned, not with the missing-view message.
      CardView bought = rootView.findViewById(id);
      if (bought == null) {
        break missingId;
      }

      id = R.id.bought_fake;
      CardView boughtFake = rootView.findViewById(id);
      if (boughtFake == null) {
        break missingId;
      }

      id = R.id.bought_real;
      CardView boughtReal = rootView.findViewById(id);
      if (boughtReal == null) {
        break missingId;
      }

      // R.id.close is also looked up by the filter dialog binding, but each search is limited to
      // its own root, so the two never clash.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.donated;
      CardView donated = rootView.findViewById(id);
      if (donated == null) {
        break missingId;
      }

      id = R.id.donated_real;
      CardView donatedReal = rootView.findViewById(id);
      if (donatedReal == null) {
        break missingId;
      }

      id = R.id.fake;
      ImageView fake = rootView.findViewById(id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.fake_desc;
      TextView fakeDesc = rootView.findViewById(id);
      if (fakeDesc == null) {
        break missingId;
      }

      id = R.id.fake_text;
      TextView fakeText = rootView.findViewById(id);
      if (fakeText == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.has_fake_container;
      LinearLayout hasFakeContainer = rootView.findViewById(id);
      if (hasFakeContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_fake_container;
      LinearLayout noFakeContainer = rootView.findViewById(id);
      if (noFakeContainer == null) {
        break missingId;
      }

      id = R.id.real;
      ImageView real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all fifteen lookups, so a layout with every child but a
      // different root class throws ClassCastException, not NullPointerException.
      return new FragmentArtDetailBinding((RelativeLayout) rootView, bought, boughtFake, boughtReal,
          close, donated, donatedReal, fake, fakeDesc, fakeText, favorite, hasFakeContainer, name,
          noFakeContainer, real, title);
    }
    // Reached only through a break. For example, if title is absent, id still holds R.id.title and
    // the message ends with "com.privomex.acnhguide:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists when this throws, so a caller cannot end up holding a binding with unset
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
