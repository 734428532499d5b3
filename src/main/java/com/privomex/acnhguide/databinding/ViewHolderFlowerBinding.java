/*
 * Holds typed references for the view_holder_flower layout, whose root is a LinearLayout rather
 * than the RelativeLayout used by the fragment bindings. Besides a TextView with id chance,
 * flowerOne and flowerTwo each have an ImageView, a CardView and two more ImageViews, and
 * flowerResult has an ImageView and a CardView. Either inflate overload or a direct bind call
 * checks the eleven ids in order and throws on the first missing one.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class ViewHolderFlowerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so using this binding on a tree whose root is another
   * ViewGroup fails with ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chance;

  /**
   * Looked up by its own id rather than reached through flowerOneCard, so the ImageView must carry
   * flower_one in the layout even though the card holds it.
   */
  @NonNull
  public final ImageView flowerOne;

  @NonNull
  public final CardView flowerOneCard;

  @NonNull
  public final ImageView flowerOneGoldCan;

  @NonNull
  public final ImageView flowerOneIsland;

  @NonNull
  public final ImageView flowerResult;

  @NonNull
  public final CardView flowerResultCard;

  @NonNull
  public final ImageView flowerTwo;

  @NonNull
  public final CardView flowerTwoCard;

  @NonNull
  public final ImageView flowerTwoGoldCan;

  @NonNull
  public final ImageView flowerTwoIsland;

  /**
   * Parameter order matches bind's lookup order, so changing one means changing the other and the
   * constructor call together.
   */
  private ViewHolderFlowerBinding(@NonNull LinearLayout rootView, @NonNull TextView chance,
      @NonNull ImageView flowerOne, @NonNull CardView flowerOneCard,
      @NonNull ImageView flowerOneGoldCan, @NonNull ImageView flowerOneIsland,
      @NonNull ImageView flowerResult, @NonNull CardView flowerResultCard,
      @NonNull ImageView flowerTwo, @NonNull CardView flowerTwoCard,
      @NonNull ImageView flowerTwoGoldCan, @NonNull ImageView flowerTwoIsland) {
    this.rootView = rootView;
    this.chance = chance;
    this.flowerOne = flowerOne;
    this.flowerOneCard = flowerOneCard;
    this.flowerOneGoldCan = flowerOneGoldCan;
    this.flowerOneIsland = flowerOneIsland;
    this.flowerResult = flowerResult;
    this.flowerResultCard = flowerResultCard;
    this.flowerTwo = flowerTwo;
    this.flowerTwoCard = flowerTwoCard;
    this.flowerTwoGoldCan = flowerTwoGoldCan;
    this.flowerTwoIsland = flowerTwoIsland;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adds item views itself, so when inflating a row for one, attachToParent must
    // be false. Passing the RecyclerView as parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.view_holder_flower, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFlowerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chance;
      TextView chance = rootView.findViewById(id);
      if (chance == null) {
        break missingId;
      }

      // If chance is present but flower_one is absent, the loop exits here with id set to
      // R.id.flower_one, and the views after it are never searched.
      id = R.id.flower_one;
      ImageView flowerOne = rootView.findViewById(id);
      if (flowerOne == null) {
        break missingId;
      }

      id = R.id.flower_one_card;
      CardView flowerOneCard = rootView.findViewById(id);
      if (flowerOneCard == null) {
        break missingId;
      }

      id = R.id.flower_one_gold_can;
      ImageView flowerOneGoldCan = rootView.findViewById(id);
      if (flowerOneGoldCan == null) {
        break missingId;
      }

      id = R.id.flower_one_island;
      ImageView flowerOneIsland = rootView.findViewById(id);
      if (flowerOneIsland == null) {
        break missingId;
      }

      // flowerResult is checked after both of flowerOne's extra images. With several ids missing,
      // this order decides which one the error reports.
      id = R.id.flower_result;
      ImageView flowerResult = rootView.findViewById(id);
      if (flowerResult == null) {
        break missingId;
      }

      id = R.id.flower_result_card;
      CardView flowerResultCard = rootView.findViewById(id);
      if (flowerResultCard == null) {
        break missingId;
      }

      id = R.id.flower_two;
      ImageView flowerTwo = rootView.findViewById(id);
      if (flowerTwo == null) {
        break missingId;
      }

      id = R.id.flower_two_card;
      CardView flowerTwoCard = rootView.findViewById(id);
      if (flowerTwoCard == null) {
        break missingId;
      }

      id = R.id.flower_two_gold_can;
      ImageView flowerTwoGoldCan = rootView.findViewById(id);
      if (flowerTwoGoldCan == null) {
        break missingId;
      }

      id = R.id.flower_two_island;
      ImageView flowerTwoIsland = rootView.findViewById(id);
      if (flowerTwoIsland == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast here is the only check on
      // the root's type.
      return new ViewHolderFlowerBinding((LinearLayout) rootView, chance, flowerOne, flowerOneCard,
          flowerOneGoldCan, flowerOneIsland, flowerResult, flowerResultCard, flowerTwo,
          flowerTwoCard, flowerTwoGoldCan, flowerTwoIsland);
    }
    // id names the first missing view in lookup order. For example, if flower_two_island is the
    // only one absent, the name ends in id/flower_two_island.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
