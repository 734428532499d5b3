/*
 * Holds typed references to the views of the fragment_museum layout, so callers reach them without
 * doing their own lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind. They can also call bind directly on a root they already
 * have. bind looks up the 27 required ids in a fixed order and then either passes every view to
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * All view fields are final and set once, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class FragmentMuseumBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. bind casts the supplied view to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This class only holds the reference and never sets a bar's max or progress. The same is true
   * of the other twelve ProgressBar fields.
   */
  @NonNull
  public final ProgressBar artBoughtBar;

  /**
   * This view is looked up by its own id, art_bought_bar_fake, separately from art_bought_bar, so
   * both views must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ProgressBar artBoughtBarFake;

  /**
   * Declared as TextView, so the view carrying art_bought_total may be a TextView or any subclass
   * of it. A different view class fails the cast in bind.
   */
  @NonNull
  public final TextView artBoughtTotal;

  @NonNull
  public final TextView artBoughtTotalFake;

  @NonNull
  public final ProgressBar artDonatedBar;

  @NonNull
  public final TextView artDonatedTotal;

  /**
   * Found by R.id.bg. The recycler and tabs bindings look up the same id constant, but
   * findViewById only searches the given root, so each binding gets the view from its own tree.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ProgressBar bugCaughtBar;

  @NonNull
  public final TextView bugCaughtTotal;

  @NonNull
  public final ProgressBar bugDonatedBar;

  @NonNull
  public final TextView bugDonatedTotal;

  @NonNull
  public final ProgressBar bugGaveBar;

  @NonNull
  public final TextView bugGaveTotal;

  @NonNull
  public final ProgressBar fishCaughtBar;

  @NonNull
  public final TextView fishCaughtTotal;

  @NonNull
  public final ProgressBar fishDonatedBar;

  @NonNull
  public final TextView fishDonatedTotal;

  @NonNull
  public final ProgressBar fishGaveBar;

  @NonNull
  public final TextView fishGaveTotal;

  @NonNull
  public final ProgressBar fossilDonatedBar;

  @NonNull
  public final TextView fossilDonatedTotal;

  @NonNull
  public final ProgressBar fossilFoundBar;

  @NonNull
  public final TextView fossilFoundTotal;

  @NonNull
  public final ProgressBar seaCaughtBar;

  @NonNull
  public final TextView seaCaughtTotal;

  @NonNull
  public final ProgressBar seaDonatedBar;

  @NonNull
  public final TextView seaDonatedTotal;

  /**
   * Private, so bind is the only way to build a binding and every argument has passed bind's null
   * check. The parameters follow the field order, so adding a view means adding a field, a
   * parameter, an assignment and a lookup together.
   */
  private FragmentMuseumBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar artBoughtBar,
      @NonNull ProgressBar artBoughtBarFake, @NonNull TextView artBoughtTotal,
      @NonNull TextView artBoughtTotalFake, @NonNull ProgressBar artDonatedBar,
      @NonNull TextView artDonatedTotal, @NonNull ImageView bg, @NonNull ProgressBar bugCaughtBar,
      @NonNull TextView bugCaughtTotal, @NonNull ProgressBar bugDonatedBar,
      @NonNull TextView bugDonatedTotal, @NonNull ProgressBar bugGaveBar,
      @NonNull TextView bugGaveTotal, @NonNull ProgressBar fishCaughtBar,
      @NonNull TextView fishCaughtTotal, @NonNull ProgressBar fishDonatedBar,
      @NonNull TextView fishDonatedTotal, @NonNull ProgressBar fishGaveBar,
      @NonNull TextView fishGaveTotal, @NonNull ProgressBar fossilDonatedBar,
      @NonNull TextView fossilDonatedTotal, @NonNull ProgressBar fossilFoundBar,
      @NonNull TextView fossilFoundTotal, @NonNull ProgressBar seaCaughtBar,
      @NonNull TextView seaCaughtTotal, @NonNull ProgressBar seaDonatedBar,
      @NonNull TextView seaDonatedTotal) {
    // Every assignment is to a final field, so these references cannot be swapped later for views
    // from another tree.
    this.rootView = rootView;
    this.artBoughtBar = artBoughtBar;
    this.artBoughtBarFake = artBoughtBarFake;
    this.artBoughtTotal = artBoughtTotal;
    this.artBoughtTotalFake = artBoughtTotalFake;
    this.artDonatedBar = artDonatedBar;
    this.artDonatedTotal = artDonatedTotal;
    this.bg = bg;
    this.bugCaughtBar = bugCaughtBar;
    this.bugCaughtTotal = bugCaughtTotal;
    this.bugDonatedBar = bugDonatedBar;
    this.bugDonatedTotal = bugDonatedTotal;
    this.bugGaveBar = bugGaveBar;
    this.bugGaveTotal = bugGaveTotal;
    this.fishCaughtBar = fishCaughtBar;
    this.fishCaughtTotal = fishCaughtTotal;
    this.fishDonatedBar = fishDonatedBar;
    this.fishDonatedTotal = fishDonatedTotal;
    this.fishGaveBar = fishGaveBar;
    this.fishGaveTotal = fishGaveTotal;
    this.fossilDonatedBar = fossilDonatedBar;
    this.fossilDonatedTotal = fossilDonatedTotal;
    this.fossilFoundBar = fossilFoundBar;
    this.fossilFoundTotal = fossilFoundTotal;
    this.seaCaughtBar = seaCaughtBar;
    this.seaCaughtTotal = seaCaughtTotal;
    this.seaDonatedBar = seaDonatedBar;
    this.seaDonatedTotal = seaDonatedTotal;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMuseumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container. Callers must add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMuseumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the inflater can build layout
    // params for the root from it. Attach is always false here, which leaves the addView call
    // below as the only place attachment happens.
    View root = inflater.inflate(R.layout.fragment_museum, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If an id is missing, the root has already been added to parent
    // by the time bind throws.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere. findViewById searches the root and its
   * descendants, and each result is cast to the local's type, so a view with the right id but a
   * different class throws ClassCastException.
   */
  @NonNull
  public static FragmentMuseumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, and when several are missing only the first in this order
      // is reported. For example, if both art_bought_bar and bg are absent, the message names
      // art_bought_bar.
      id = R.id.art_bought_bar;
      ProgressBar artBoughtBar = rootView.findViewById(id);
      if (artBoughtBar == null) {
        break missingId;
      }

      id = R.id.art_bought_bar_fake;
      ProgressBar artBoughtBarFake = rootView.findViewById(id);
      if (artBoughtBarFake == null) {
        break missingId;
      }

      id = R.id.art_bought_total;
      TextView artBoughtTotal = rootView.findViewById(id);
      if (artBoughtTotal == null) {
        break missingId;
      }

      id = R.id.art_bought_total_fake;
      TextView artBoughtTotalFake = rootView.findViewById(id);
      if (artBoughtTotalFake == null) {
        break missingId;
      }

      id = R.id.art_donated_bar;
      ProgressBar artDonatedBar = rootView.findViewById(id);
      if (artDonatedBar == null) {
        break missingId;
      }

      id = R.id.art_donated_total;
      TextView artDonatedTotal = rootView.findViewById(id);
      if (artDonatedTotal == null) {
        break missingId;
      }

      // Lookups stop at the first null, so none of the views after a missing one are searched.
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bug_caught_bar;
      ProgressBar bugCaughtBar = rootView.findViewById(id);
      if (bugCaughtBar == null) {
        break missingId;
      }

      id = R.id.bug_caught_total;
      TextView bugCaughtTotal = rootView.findViewById(id);
      if (bugCaughtTotal == null) {
        break missingId;
      }

      id = R.id.bug_donated_bar;
      ProgressBar bugDonatedBar = rootView.findViewById(id);
      if (bugDonatedBar == null) {
        break missingId;
      }

      id = R.id.bug_donated_total;
      TextView bugDonatedTotal = rootView.findViewById(id);
      if (bugDonatedTotal == null) {
        break missingId;
      }

      id = R.id.bug_gave_bar;
      ProgressBar bugGaveBar = rootView.findViewById(id);
      if (bugGaveBar == null) {
        break missingId;
      }

      id = R.id.bug_gave_total;
      TextView bugGaveTotal = rootView.findViewById(id);
      if (bugGaveTotal == null) {
        break missingId;
      }

      id = R.id.fish_caught_bar;
      ProgressBar fishCaughtBar = rootView.findViewById(id);
      if (fishCaughtBar == null) {
        break missingId;
      }

      id = R.id.fish_caught_total;
      TextView fishCaughtTotal = rootView.findViewById(id);
      if (fishCaughtTotal == null) {
        break missingId;
      }

      id = R.id.fish_donated_bar;
      ProgressBar fishDonatedBar = rootView.findViewById(id);
      if (fishDonatedBar == null) {
        break missingId;
      }

      id = R.id.fish_donated_total;
      TextView fishDonatedTotal = rootView.findViewById(id);
      if (fishDonatedTotal == null) {
        break missingId;
      }

      id = R.id.fish_gave_bar;
      ProgressBar fishGaveBar = rootView.findViewById(id);
      if (fishGaveBar == null) {
        break missingId;
      }

      id = R.id.fish_gave_total;
      TextView fishGaveTotal = rootView.findViewById(id);
      if (fishGaveTotal == null) {
        break missingId;
      }

      id = R.id.fossil_donated_bar;
      ProgressBar fossilDonatedBar = rootView.findViewById(id);
      if (fossilDonatedBar == null) {
        break missingId;
      }

      id = R.id.fossil_donated_total;
      TextView fossilDonatedTotal = rootView.findViewById(id);
      if (fossilDonatedTotal == null) {
        break missingId;
      }

      id = R.id.fossil_found_bar;
      ProgressBar fossilFoundBar = rootView.findViewById(id);
      if (fossilFoundBar == null) {
        break missingId;
      }

      id = R.id.fossil_found_total;
      TextView fossilFoundTotal = rootView.findViewById(id);
      if (fossilFoundTotal == null) {
        break missingId;
      }

      id = R.id.sea_caught_bar;
      ProgressBar seaCaughtBar = rootView.findViewById(id);
      if (seaCaughtBar == null) {
        break missingId;
      }

      id = R.id.sea_caught_total;
      TextView seaCaughtTotal = rootView.findViewById(id);
      if (seaCaughtTotal == null) {
        break missingId;
      }

      id = R.id.sea_donated_bar;
      ProgressBar seaDonatedBar = rootView.findViewById(id);
      if (seaDonatedBar == null) {
        break missingId;
      }

      id = R.id.sea_donated_total;
      TextView seaDonatedTotal = rootView.findViewById(id);
      if (seaDonatedTotal == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root cast happens only here, so a
      // root that is not a RelativeLayout gets through every lookup and then fails with
      // ClassCastException.
      return new FragmentMuseumBinding((RelativeLayout) rootView, artBoughtBar, artBoughtBarFake,
          artBoughtTotal, artBoughtTotalFake, artDonatedBar, artDonatedTotal, bg, bugCaughtBar,
          bugCaughtTotal, bugDonatedBar, bugDonatedTotal, bugGaveBar, bugGaveTotal, fishCaughtBar,
          fishCaughtTotal, fishDonatedBar, fishDonatedTotal, fishGaveBar, fishGaveTotal,
          fossilDonatedBar, fossilDonatedTotal, fossilFoundBar, fossilFoundTotal, seaCaughtBar,
          seaCaughtTotal, seaDonatedBar, seaDonatedTotal);
    }
    // id still holds the constant assigned just before the failing lookup. getResourceName turns
    // it into a name of the form package:id/entry, for example one ending in id/fossil_found_total
    // if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout missing any required view
    // fails here at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
