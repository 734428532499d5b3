/*
 * Holds typed references to every child view that the item detail layout must contain, looked up
 * once so callers can read and change them directly. Either inflate overload inflates the layout
 * and hands its root to bind. bind checks each required id in turn, stops at the first absent one
 * and throws with that id's resource name; otherwise it passes all the found views to the private
 * constructor. Once an instance exists, every public field is final and non-null, and getRoot
 * returns the RelativeLayout root they all live under. bind also works on a layout inflated
 * elsewhere, provided its root is a RelativeLayout.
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

public final class FragmentItemDetailBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind casts the view it receives to RelativeLayout, so a root
   * of any other type fails with ClassCastException at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * There is one CardView per calendar month, january through december. Each is a separate
   * required id, so removing any month from the layout makes bind throw.
   */
  @NonNull
  public final CardView april;

  @NonNull
  public final CardView august;

  /**
   * The calendar rows are bound as plain LinearLayouts. Nothing here ties a month card to a
   * particular row, so which months sit in which row is decided by the layout alone.
   */
  @NonNull
  public final LinearLayout calendarRowOne;

  @NonNull
  public final LinearLayout calendarRowTwo;

  /**
   * catchPhrase and the other text fields that have a matching Container field are looked up
   * independently. Both the text view and its container must therefore exist, even if a caller
   * only ever shows or hides one of them.
   */
  @NonNull
  public final TextView catchPhrase;

  @NonNull
  public final LinearLayout catchPhraseContainer;

  /**
   * caught, donated, gaveThree and savedThree are CardViews, while caughtText, gaveThreeText and
   * savedThreeText are TextViews. The declared types must match the layout, because a view found
   * under the right id but of another class throws ClassCastException in bind instead of the
   * missing-view exception.
   */
  @NonNull
  public final CardView caught;

  @NonNull
  public final TextView caughtText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView december;

  @NonNull
  public final CardView donated;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final CardView february;

  @NonNull
  public final CardView gaveThree;

  @NonNull
  public final ImageView gaveThreeIcon;

  @NonNull
  public final TextView gaveThreeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView january;

  @NonNull
  public final CardView july;

  @NonNull
  public final CardView june;

  @NonNull
  public final LinearLayout leaving;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final CardView march;

  @NonNull
  public final CardView may;

  @NonNull
  public final LinearLayout museumDetailsContainer;

  @NonNull
  public final LinearLayout museumInfo;

  @NonNull
  public final TextView museumText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView netRod;

  @NonNull
  public final LinearLayout newContainer;

  @NonNull
  public final CardView november;

  @NonNull
  public final CardView october;

  /**
   * price, priceDropbox and priceSpecial are three independent TextViews. priceSpecialContainer,
   * priceSpecialIcon and priceSpecialText are required alongside them, so the whole set must stay
   * in the layout together.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDropbox;

  @NonNull
  public final TextView priceSpecial;

  @NonNull
  public final LinearLayout priceSpecialContainer;

  @NonNull
  public final ImageView priceSpecialIcon;

  @NonNull
  public final TextView priceSpecialText;

  @NonNull
  public final LinearLayout saveGaveContainer;

  @NonNull
  public final CardView savedThree;

  @NonNull
  public final TextView savedThreeText;

  @NonNull
  public final CardView september;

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
   * This is the last field in alphabetical order and matches the last lookup in bind. When adding
   * a view, keep the fields, constructor parameters and lookups in the same sequence so the
   * positional constructor call still lines up.
   */
  @NonNull
  public final TextView timeLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameter list is positional: swapping two arguments of the same type,
   * such as two month CardViews, would compile and silently bind the wrong view.
   */
  private FragmentItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView april,
      @NonNull CardView august, @NonNull LinearLayout calendarRowOne,
      @NonNull LinearLayout calendarRowTwo, @NonNull TextView catchPhrase,
      @NonNull LinearLayout catchPhraseContainer, @NonNull CardView caught,
      @NonNull TextView caughtText, @NonNull ImageView close, @NonNull CardView december,
      @NonNull CardView donated, @NonNull ImageView favorite, @NonNull CardView february,
      @NonNull CardView gaveThree, @NonNull ImageView gaveThreeIcon,
      @NonNull TextView gaveThreeText, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull CardView january, @NonNull CardView july, @NonNull CardView june,
      @NonNull LinearLayout leaving, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull CardView march, @NonNull CardView may,
      @NonNull LinearLayout museumDetailsContainer, @NonNull LinearLayout museumInfo,
      @NonNull TextView museumText, @NonNull TextView name, @NonNull ImageView netRod,
      @NonNull LinearLayout newContainer, @NonNull CardView november, @NonNull CardView october,
      @NonNull TextView price, @NonNull TextView priceDropbox, @NonNull TextView priceSpecial,
      @NonNull LinearLayout priceSpecialContainer, @NonNull ImageView priceSpecialIcon,
      @NonNull TextView priceSpecialText, @NonNull LinearLayout saveGaveContainer,
      @NonNull CardView savedThree, @NonNull TextView savedThreeText,
      @NonNull CardView september, @NonNull TextView shadow,
      @NonNull LinearLayout shadowContainer, @NonNull TextView speed,
      @NonNull LinearLayout speedContainer, @NonNull TextView time,
      @NonNull LinearLayout timeContainer, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.april = april;
    this.august = august;
    this.calendarRowOne = calendarRowOne;
    this.calendarRowTwo = calendarRowTwo;
    this.catchPhrase = catchPhrase;
    this.catchPhraseContainer = catchPhraseContainer;
    this.caught = caught;
    this.caughtText = caughtText;
    this.close = close;
    this.december = december;
    this.donated = donated;
    this.favorite = favorite;
    this.february = february;
    this.gaveThree = gaveThree;
    this.gaveThreeIcon = gaveThreeIcon;
    this.gaveThreeText = gaveThreeText;
    this.icon = icon;
    this.image = image;
    this.january = january;
    this.july = july;
    this.june = june;
    this.leaving = leaving;
    this.location = location;
    this.locationContainer = locationContainer;
    this.march = march;
    this.may = may;
    this.museumDetailsContainer = museumDetailsContainer;
    this.museumInfo = museumInfo;
    this.museumText = museumText;
    this.name = name;
    this.netRod = netRod;
    this.newContainer = newContainer;
    this.november = november;
    this.october = october;
    this.price = price;
    this.priceDropbox = priceDropbox;
    this.priceSpecial = priceSpecial;
    this.priceSpecialContainer = priceSpecialContainer;
    this.priceSpecialIcon = priceSpecialIcon;
    this.priceSpecialText = priceSpecialText;
    this.saveGaveContainer = saveGaveContainer;
    this.savedThree = savedThree;
    this.savedThreeText = savedThreeText;
    this.september = september;
    this.shadow = shadow;
    this.shadowContainer = shadowContainer;
    this.speed = speed;
    this.speedContainer = speedContainer;
    this.time = time;
    this.timeContainer = timeContainer;
    this.timeLabel = timeLabel;
  }

  /**
   * Returns the stored root each time without a new lookup. Every bound field was found by
   * searching this view's subtree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one produced by inflate.
   * findViewById searches rootView and its descendants and returns the first match, so a
   * duplicated id binds whichever copy that search reaches first.
   */
  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Lookups run in alphabetical order of field name, so if
    // several views are absent, only the first in that order is reported.
    missingId: {
      // For example, if april is present but august is missing, id is left as R.id.august. The
      // block is exited at the second check, and the message names the august resource.
      id = R.id.april;
      CardView april = rootView.findViewById(id);
      if (april == null) {
        break missingId;
      }

      id = R.id.august;
      CardView august = rootView.findViewById(id);
      if (august == null) {
        break missingId;
      }

      id = R.id.calendar_row_one;
      LinearLayout calendarRowOne = rootView.findViewById(id);
      if (calendarRowOne == null) {
        break missingId;
      }

      id = R.id.calendar_row_two;
      LinearLayout calendarRowTwo = rootView.findViewById(id);
      if (calendarRowTwo == null) {
        break missingId;
      }

      id = R.id.catch_phrase;
      TextView catchPhrase = rootView.findViewById(id);
      if (catchPhrase == null) {
        break missingId;
      }

      id = R.id.catch_phrase_container;
      LinearLayout catchPhraseContainer = rootView.findViewById(id);
      if (catchPhraseContainer == null) {
        break missingId;
      }

      id = R.id.caught;
      CardView caught = rootView.findViewById(id);
      if (caught == null) {
        break missingId;
      }

      id = R.id.caught_text;
      TextView caughtText = rootView.findViewById(id);
      if (caughtText == null) {
        break missingId;
      }

      // close is an ImageView here and uses the same R.id.close constant as the hemisphere dialog
      // binding. Each class searches only the layout it was given.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.december;
      CardView december = rootView.findViewById(id);
      if (december == null) {
        break missingId;
      }

      id = R.id.donated;
      CardView donated = rootView.findViewById(id);
      if (donated == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.february;
      CardView february = rootView.findViewById(id);
      if (february == null) {
        break missingId;
      }

      id = R.id.gave_three;
      CardView gaveThree = rootView.findViewById(id);
      if (gaveThree == null) {
        break missingId;
      }

      id = R.id.gave_three_icon;
      ImageView gaveThreeIcon = rootView.findViewById(id);
      if (gaveThreeIcon == null) {
        break missingId;
      }

      id = R.id.gave_three_text;
      TextView gaveThreeText = rootView.findViewById(id);
      if (gaveThreeText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.january;
      CardView january = rootView.findViewById(id);
      if (january == null) {
        break missingId;
      }

      id = R.id.july;
      CardView july = rootView.findViewById(id);
      if (july == null) {
        break missingId;
      }

      id = R.id.june;
      CardView june = rootView.findViewById(id);
      if (june == null) {
        break missingId;
      }

      id = R.id.leaving;
      LinearLayout leaving = rootView.findViewById(id);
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

      id = R.id.march;
      CardView march = rootView.findViewById(id);
      if (march == null) {
        break missingId;
      }

      id = R.id.may;
      CardView may = rootView.findViewById(id);
      if (may == null) {
        break missingId;
      }

      id = R.id.museum_details_container;
      LinearLayout museumDetailsContainer = rootView.findViewById(id);
      if (museumDetailsContainer == null) {
        break missingId;
      }

      id = R.id.museum_info;
      LinearLayout museumInfo = rootView.findViewById(id);
      if (museumInfo == null) {
        break missingId;
      }

      id = R.id.museum_text;
      TextView museumText = rootView.findViewById(id);
      if (museumText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The layout's underscored id net_rod becomes the camel-case local and field netRod. Follow
      // the same mapping when adding a lookup so the names stay in step with the layout.
      id = R.id.net_rod;
      ImageView netRod = rootView.findViewById(id);
      if (netRod == null) {
        break missingId;
      }

      id = R.id.new_container;
      LinearLayout newContainer = rootView.findViewById(id);
      if (newContainer == null) {
        break missingId;
      }

      id = R.id.november;
      CardView november = rootView.findViewById(id);
      if (november == null) {
        break missingId;
      }

      id = R.id.october;
      CardView october = rootView.findViewById(id);
      if (october == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_dropbox;
      TextView priceDropbox = rootView.findViewById(id);
      if (priceDropbox == null) {
        break missingId;
      }

      id = R.id.price_special;
      TextView priceSpecial = rootView.findViewById(id);
      if (priceSpecial == null) {
        break missingId;
      }

      id = R.id.price_special_container;
      LinearLayout priceSpecialContainer = rootView.findViewById(id);
      if (priceSpecialContainer == null) {
        break missingId;
      }

      id = R.id.price_special_icon;
      ImageView priceSpecialIcon = rootView.findViewById(id);
      if (priceSpecialIcon == null) {
        break missingId;
      }

      id = R.id.price_special_text;
      TextView priceSpecialText = rootView.findViewById(id);
      if (priceSpecialText == null) {
        break missingId;
      }

      id = R.id.save_gave_container;
      LinearLayout saveGaveContainer = rootView.findViewById(id);
      if (saveGaveContainer == null) {
        break missingId;
      }

      id = R.id.saved_three;
      CardView savedThree = rootView.findViewById(id);
      if (savedThree == null) {
        break missingId;
      }

      id = R.id.saved_three_text;
      TextView savedThreeText = rootView.findViewById(id);
      if (savedThreeText == null) {
        break missingId;
      }

      id = R.id.september;
      CardView september = rootView.findViewById(id);
      if (september == null) {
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

      id = R.id.time_label;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded. The cast to RelativeLayout happens here,
      // after the lookups, so a missing child is reported before a wrong root type would be.
      return new FragmentItemDetailBinding((RelativeLayout) rootView, april, august,
          calendarRowOne, calendarRowTwo, catchPhrase, catchPhraseContainer, caught, caughtText,
          close, december, donated, favorite, february, gaveThree, gaveThreeIcon, gaveThreeText,
          icon, image, january, july, june, leaving, location, locationContainer, march, may,
          museumDetailsContainer, museumInfo, museumText, name, netRod, newContainer, november,
          october, price, priceDropbox, priceSpecial, priceSpecialContainer, priceSpecialIcon,
          priceSpecialText, saveGaveContainer, savedThree, savedThreeText, september, shadow,
          shadowContainer, speed, speedContainer, time, timeContainer, timeLabel);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing. No instance is created when any required view is absent, so
    // callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
