/*
 * Turns the filter_location_critter layout into a typed holder for its twenty TextViews. Either
 * inflate overload reads the layout and hands the new view to bind, or a caller passes an existing
 * view straight to bind. bind resolves every child by ID beneath that view, casts the view to
 * LinearLayout and stores everything through the private constructor. The outcome is
 * all-or-nothing: bind either returns an instance whose fields are all non-null or throws on the
 * first ID it cannot find.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

/**
 * Instances never change: every field is final and set once, and only bind can create one because
 * the constructor is private.
 */
public final class FilterLocationCritterBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way to reach it; it is the very object passed to bind,
   * cast but not replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field mirrors one child ID. For example, riverCliff holds the view found under
   * R.id.river_cliff, and none of these fields can be null after bind succeeds.
   */
  @NonNull
  public final TextView beach;

  @NonNull
  public final TextView diving;

  @NonNull
  public final TextView flowers;

  @NonNull
  public final TextView flying;

  @NonNull
  public final TextView ground;

  @NonNull
  public final TextView heads;

  @NonNull
  public final TextView offCritterLocation;

  @NonNull
  public final TextView pier;

  @NonNull
  public final TextView pond;

  @NonNull
  public final TextView pondsRivers;

  @NonNull
  public final TextView river;

  @NonNull
  public final TextView riverCliff;

  @NonNull
  public final TextView riverMouth;

  @NonNull
  public final TextView rocks;

  @NonNull
  public final TextView rottenFood;

  @NonNull
  public final TextView sea;

  @NonNull
  public final TextView stumps;

  @NonNull
  public final TextView trash;

  @NonNull
  public final TextView trees;

  @NonNull
  public final TextView underground;

  private FilterLocationCritterBinding(@NonNull LinearLayout rootView, @NonNull TextView beach,
      @NonNull TextView diving, @NonNull TextView flowers, @NonNull TextView flying,
      @NonNull TextView ground, @NonNull TextView heads, @NonNull TextView offCritterLocation,
      @NonNull TextView pier, @NonNull TextView pond, @NonNull TextView pondsRivers,
      @NonNull TextView river, @NonNull TextView riverCliff, @NonNull TextView riverMouth,
      @NonNull TextView rocks, @NonNull TextView rottenFood, @NonNull TextView sea,
      @NonNull TextView stumps, @NonNull TextView trash, @NonNull TextView trees,
      @NonNull TextView underground) {
    this.rootView = rootView;
    this.beach = beach;
    this.diving = diving;
    this.flowers = flowers;
    this.flying = flying;
    this.ground = ground;
    this.heads = heads;
    this.offCritterLocation = offCritterLocation;
    this.pier = pier;
    this.pond = pond;
    this.pondsRivers = pondsRivers;
    this.river = river;
    this.riverCliff = riverCliff;
    this.riverMouth = riverMouth;
    this.rocks = rocks;
    this.rottenFood = rottenFood;
    this.sea = sea;
    this.stumps = stumps;
    this.trash = trash;
    this.trees = trees;
    this.underground = underground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLocationCritterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLocationCritterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflater returns
    // the layout root rather than the parent and bind runs on the right view. The addView below
    // then attaches the root by hand.
    View root = inflater.inflate(R.layout.filter_location_critter, parent, false);
    // A null parent combined with attachToParent set to true fails here with a
    // NullPointerException, so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLocationCritterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the ID that
    // failed. Finishing the block returns instead, so the code after it runs only on failure.
    missingId: {
      id = R.id.beach;
      // findViewById searches rootView itself and all its descendants, so a child nested deep in
      // the layout still counts as found.
      TextView beach = rootView.findViewById(id);
      if (beach == null) {
        break missingId;
      }

      id = R.id.diving;
      TextView diving = rootView.findViewById(id);
      if (diving == null) {
        break missingId;
      }

      id = R.id.flowers;
      TextView flowers = rootView.findViewById(id);
      if (flowers == null) {
        break missingId;
      }

      id = R.id.flying;
      TextView flying = rootView.findViewById(id);
      if (flying == null) {
        break missingId;
      }

      id = R.id.ground;
      TextView ground = rootView.findViewById(id);
      if (ground == null) {
        break missingId;
      }

      id = R.id.heads;
      TextView heads = rootView.findViewById(id);
      if (heads == null) {
        break missingId;
      }

      id = R.id.off_critter_location;
      TextView offCritterLocation = rootView.findViewById(id);
      if (offCritterLocation == null) {
        break missingId;
      }

      id = R.id.pier;
      TextView pier = rootView.findViewById(id);
      if (pier == null) {
        break missingId;
      }

      id = R.id.pond;
      TextView pond = rootView.findViewById(id);
      if (pond == null) {
        break missingId;
      }

      id = R.id.ponds_rivers;
      TextView pondsRivers = rootView.findViewById(id);
      if (pondsRivers == null) {
        break missingId;
      }

      id = R.id.river;
      TextView river = rootView.findViewById(id);
      if (river == null) {
        break missingId;
      }

      id = R.id.river_cliff;
      TextView riverCliff = rootView.findViewById(id);
      if (riverCliff == null) {
        break missingId;
      }

      id = R.id.river_mouth;
      TextView riverMouth = rootView.findViewById(id);
      if (riverMouth == null) {
        break missingId;
      }

      id = R.id.rocks;
      TextView rocks = rootView.findViewById(id);
      if (rocks == null) {
        break missingId;
      }

      id = R.id.rotten_food;
      TextView rottenFood = rootView.findViewById(id);
      if (rottenFood == null) {
        break missingId;
      }

      id = R.id.sea;
      TextView sea = rootView.findViewById(id);
      if (sea == null) {
        break missingId;
      }

      id = R.id.stumps;
      TextView stumps = rootView.findViewById(id);
      if (stumps == null) {
        break missingId;
      }

      id = R.id.trash;
      TextView trash = rootView.findViewById(id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.trees;
      TextView trees = rootView.findViewById(id);
      if (trees == null) {
        break missingId;
      }

      id = R.id.underground;
      TextView underground = rootView.findViewById(id);
      if (underground == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new FilterLocationCritterBinding((LinearLayout) rootView, beach, diving, flowers,
          flying, ground, heads, offCritterLocation, pier, pond, pondsRivers, river, riverCliff,
          riverMouth, rocks, rottenFood, sea, stumps, trash, trees, underground);
    }
    // getResourceName gives the full "package:id/name" form, so the message reads like "Missing
    // required view with ID: com.privomex.acnhguide:id/pier".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups follow the fixed order above, so with both pier and sea absent the message names
    // pier, and nothing after the first gap is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
