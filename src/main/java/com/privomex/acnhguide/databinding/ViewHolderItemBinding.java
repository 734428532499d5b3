/*
 * Gives typed access to the views of the item row layout so callers do not repeat id lookups.
 * inflate builds the view tree from the layout, adds it to the parent itself if asked, and hands
 * the root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor. The root view must be a FrameLayout, because bind
 * casts it both for the root field and for the value getRoot returns.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

/**
 * Each field is final and set once in the constructor, so a binding always refers to the same
 * views it was created with.
 */
public final class ViewHolderItemBinding implements ViewBinding {
  /**
   * This is the same object as the public root field, because bind passes the cast root view for
   * both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView checkHollow;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView gaveThree;

  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView leaving;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ImageView owl;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * This is the same instance as rootView and the object getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView savedThree;

  @NonNull
  public final TextView shadow;

  @NonNull
  public final LinearLayout shadowContainer;

  @NonNull
  public final TextView speed;

  @NonNull
  public final LinearLayout speedContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Instances come only from bind, which calls this constructor after every lookup has returned a
   * view, so no field is null.
   */
  private ViewHolderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView check,
      @NonNull ImageView checkHollow, @NonNull ImageView favorite, @NonNull ImageView gaveThree,
      @NonNull TextView id, @NonNull ImageView image, @NonNull ImageView leaving,
      @NonNull TextView location, @NonNull LinearLayout locationContainer, @NonNull TextView name,
      @NonNull ImageView newIcon, @NonNull ImageView owl, @NonNull TextView price,
      @NonNull LinearLayout priceContainer, @NonNull FrameLayout root,
      @NonNull ImageView savedThree, @NonNull TextView shadow, @NonNull LinearLayout shadowContainer,
      @NonNull TextView speed, @NonNull LinearLayout speedContainer, @NonNull TextView time,
      @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.check = check;
    this.checkHollow = checkHollow;
    this.favorite = favorite;
    this.gaveThree = gaveThree;
    this.id = id;
    this.image = image;
    this.leaving = leaving;
    this.location = location;
    this.locationContainer = locationContainer;
    this.name = name;
    this.newIcon = newIcon;
    this.owl = owl;
    this.price = price;
    this.priceContainer = priceContainer;
    this.root = root;
    this.savedThree = savedThree;
    this.shadow = shadow;
    this.shadowContainer = shadowContainer;
    this.speed = speed;
    this.speedContainer = speedContainer;
    this.time = time;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so the root's layout attributes are not applied until something adds the view to a parent.
   */
  @NonNull
  public static ViewHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so the root gets layout params
    // that fit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_holder_item, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already inflated item row. Each lookup searches the whole subtree under
   * rootView.
   */
  @NonNull
  public static ViewHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below. At that point id still holds the resource
    // id whose lookup failed.
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_hollow;
      ImageView checkHollow = rootView.findViewById(id);
      if (checkHollow == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.gave_three;
      ImageView gaveThree = rootView.findViewById(id);
      if (gaveThree == null) {
        break missingId;
      }

      // The local is named idView because the name id is already taken by the int that holds the
      // resource id.
      id = R.id.id;
      TextView idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leaving;
      ImageView leaving = rootView.findViewById(id);
      if (leaving == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = rootView.findViewById(id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.owl;
      ImageView owl = rootView.findViewById(id);
      if (owl == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, unless an earlier lookup
      // has already failed. Because this cast comes before the saved_three lookup, a wrong root
      // type is reported before any missing view that is looked up later.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.saved_three;
      ImageView savedThree = rootView.findViewById(id);
      if (savedThree == null) {
        break missingId;
      }

      id = R.id.shadow;
      TextView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadow_container;
      LinearLayout shadowContainer = rootView.findViewById(id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_container;
      LinearLayout speedContainer = rootView.findViewById(id);
      if (speedContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view.
      return new ViewHolderItemBinding((FrameLayout) rootView, check, checkHollow, favorite,
          gaveThree, idView, image, leaving, location, locationContainer, name, newIcon, owl, price,
          priceContainer, root, savedThree, shadow, shadowContainer, speed, speedContainer, time,
          timeContainer);
    }
    // getResourceName gives the full name, package, type and entry, so a missing shadow view is
    // reported by that name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
