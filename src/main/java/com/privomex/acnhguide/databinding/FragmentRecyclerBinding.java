/*
 * Wraps the fragment_recycler layout in final, typed references to five child views plus its
 * RelativeLayout root. Both inflate overloads end in bind, which checks the ids bg, empty,
 * filter_indicator, recycler and top_shadow in that order. It throws on the first one it cannot
 * find, so a binding exists only when all five are present.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;
import com.privomex.acnhguide.view.AcnhFilterIndicator;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CardView empty;

  /**
   * findViewById casts to AcnhFilterIndicator, so the view with id filter_indicator must be of
   * that class or a subclass of it.
   */
  @NonNull
  public final AcnhFilterIndicator filterIndicator;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as plain View, so any widget class carrying the id top_shadow satisfies the lookup.
   */
  @NonNull
  public final View topShadow;

  private FragmentRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull CardView empty, @NonNull AcnhFilterIndicator filterIndicator,
      @NonNull RecyclerView recycler, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bg = bg;
    this.empty = empty;
    this.filterIndicator = filterIndicator;
    this.recycler = recycler;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, which callers must add to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that only the addView below performs it. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.empty;
      CardView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_indicator;
      AcnhFilterIndicator filterIndicator = rootView.findViewById(id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all five lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new FragmentRecyclerBinding((RelativeLayout) rootView, bg, empty, filterIndicator,
          recycler, topShadow);
    }
    // id holds the constant of the failed lookup. For example, if empty is absent, the name
    // resolves to an entry ending in id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
