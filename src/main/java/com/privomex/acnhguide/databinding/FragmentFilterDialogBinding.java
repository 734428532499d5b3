/*
 * Binds fragment_filter_dialog, a RelativeLayout holding a button, a close image, ten AcnhFilter
 * views and four nested sections. bind walks sixteen IDs in order. For each of the four sections
 * it first finds that section's root view by ID and then hands it to the section's own bind, so
 * the dialog holds nested bindings rather than raw views. A missing view at either level stops the
 * walk with a NullPointerException, and the holder is returned only when every level resolves.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;
import com.privomex.acnhguide.view.AcnhButton;
import com.privomex.acnhguide.view.AcnhFilter;

public final class FragmentFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AcnhButton allOff;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AcnhFilter filterArtType;

  @NonNull
  public final AcnhFilter filterBoughtFake;

  @NonNull
  public final AcnhFilter filterCaught;

  @NonNull
  public final FilterCritterTypeBinding filterCritterType;

  @NonNull
  public final AcnhFilter filterDonated;

  @NonNull
  public final AcnhFilter filterFavorite;

  @NonNull
  public final AcnhFilter filterGave;

  @NonNull
  public final AcnhFilter filterLeaving;

  /**
   * filterLocation.getRoot() is the very view found under R.id.filter_location, and its twenty
   * TextViews are reached through this object, for example filterLocation.pier.
   */
  @NonNull
  public final FilterLocationCritterBinding filterLocation;

  @NonNull
  public final AcnhFilter filterNew;

  @NonNull
  public final AcnhFilter filterSaved;

  @NonNull
  public final FilterShadowBinding filterShadow;

  @NonNull
  public final FilterSpeedBinding filterSpeed;

  @NonNull
  public final AcnhFilter filterTime;

  private FragmentFilterDialogBinding(@NonNull RelativeLayout rootView, @NonNull AcnhButton allOff,
      @NonNull ImageView close, @NonNull AcnhFilter filterArtType,
      @NonNull AcnhFilter filterBoughtFake, @NonNull AcnhFilter filterCaught,
      @NonNull FilterCritterTypeBinding filterCritterType, @NonNull AcnhFilter filterDonated,
      @NonNull AcnhFilter filterFavorite, @NonNull AcnhFilter filterGave,
      @NonNull AcnhFilter filterLeaving, @NonNull FilterLocationCritterBinding filterLocation,
      @NonNull AcnhFilter filterNew, @NonNull AcnhFilter filterSaved,
      @NonNull FilterShadowBinding filterShadow, @NonNull FilterSpeedBinding filterSpeed,
      @NonNull AcnhFilter filterTime) {
    this.rootView = rootView;
    this.allOff = allOff;
    this.close = close;
    this.filterArtType = filterArtType;
    this.filterBoughtFake = filterBoughtFake;
    this.filterCaught = filterCaught;
    this.filterCritterType = filterCritterType;
    this.filterDonated = filterDonated;
    this.filterFavorite = filterFavorite;
    this.filterGave = filterGave;
    this.filterLeaving = filterLeaving;
    this.filterLocation = filterLocation;
    this.filterNew = filterNew;
    this.filterSaved = filterSaved;
    this.filterShadow = filterShadow;
    this.filterSpeed = filterSpeed;
    this.filterTime = filterTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the dialog layout itself, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_filter_dialog, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.all_off;
      AcnhButton allOff = rootView.findViewById(id);
      if (allOff == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_art_type;
      AcnhFilter filterArtType = rootView.findViewById(id);
      if (filterArtType == null) {
        break missingId;
      }

      id = R.id.filter_bought_fake;
      AcnhFilter filterBoughtFake = rootView.findViewById(id);
      if (filterBoughtFake == null) {
        break missingId;
      }

      id = R.id.filter_caught;
      AcnhFilter filterCaught = rootView.findViewById(id);
      if (filterCaught == null) {
        break missingId;
      }

      id = R.id.filter_critter_type;
      // Held as a plain View because the outer binding only checks that the view is present; what
      // the section needs from it is decided by FilterCritterTypeBinding.bind.
      View filterCritterType = rootView.findViewById(id);
      if (filterCritterType == null) {
        break missingId;
      }
      // A failure inside the nested bind throws directly from that call, naming the nested ID,
      // without breaking out of this block. Later outer IDs, such as filter_donated, are then not
      // checked.
      FilterCritterTypeBinding binding_filterCritterType = FilterCritterTypeBinding.bind(filterCritterType);

      id = R.id.filter_donated;
      AcnhFilter filterDonated = rootView.findViewById(id);
      if (filterDonated == null) {
        break missingId;
      }

      id = R.id.filter_favorite;
      AcnhFilter filterFavorite = rootView.findViewById(id);
      if (filterFavorite == null) {
        break missingId;
      }

      id = R.id.filter_gave;
      AcnhFilter filterGave = rootView.findViewById(id);
      if (filterGave == null) {
        break missingId;
      }

      id = R.id.filter_leaving;
      AcnhFilter filterLeaving = rootView.findViewById(id);
      if (filterLeaving == null) {
        break missingId;
      }

      id = R.id.filter_location;
      View filterLocation = rootView.findViewById(id);
      if (filterLocation == null) {
        break missingId;
      }
      // FilterLocationCritterBinding.bind casts this view to LinearLayout and requires all twenty
      // of its children, so a nested view that is present but incomplete fails here.
      FilterLocationCritterBinding binding_filterLocation = FilterLocationCritterBinding.bind(filterLocation);

      id = R.id.filter_new;
      AcnhFilter filterNew = rootView.findViewById(id);
      if (filterNew == null) {
        break missingId;
      }

      id = R.id.filter_saved;
      AcnhFilter filterSaved = rootView.findViewById(id);
      if (filterSaved == null) {
        break missingId;
      }

      id = R.id.filter_shadow;
      View filterShadow = rootView.findViewById(id);
      if (filterShadow == null) {
        break missingId;
      }
      // The same nested rule applies: the view under R.id.filter_shadow must be a LinearLayout
      // holding all nine shadow TextViews.
      FilterShadowBinding binding_filterShadow = FilterShadowBinding.bind(filterShadow);

      id = R.id.filter_speed;
      View filterSpeed = rootView.findViewById(id);
      if (filterSpeed == null) {
        break missingId;
      }
      // The view under R.id.filter_speed must be a LinearLayout holding all seven speed TextViews.
      FilterSpeedBinding binding_filterSpeed = FilterSpeedBinding.bind(filterSpeed);

      id = R.id.filter_time;
      AcnhFilter filterTime = rootView.findViewById(id);
      if (filterTime == null) {
        break missingId;
      }

      // The four nested bindings are passed in place of their root views; each is complete, since
      // its own bind has already returned.
      return new FragmentFilterDialogBinding((RelativeLayout) rootView, allOff, close,
          filterArtType, filterBoughtFake, filterCaught, binding_filterCritterType, filterDonated,
          filterFavorite, filterGave, filterLeaving, binding_filterLocation, filterNew, filterSaved,
          binding_filterShadow, binding_filterSpeed, filterTime);
    }
    // id holds the last outer ID tried, for example R.id.filter_speed when that section's root is
    // absent. A missing view inside a section never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only outer-level IDs; nested sections throw their own exceptions, which
    // carry nested IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
