/*
 * Binds the acnh_filter_indicator_item layout: a LinearLayout root holding an ImageView
 * indicator_icon and a TextView indicator_text. inflate turns the layout into views and always
 * finishes in bind, which resolves both children or throws. Instances therefore exist only when
 * both views are present.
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
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class AcnhFilterIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorText;

  private AcnhFilterIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIcon, @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcnhFilterIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcnhFilterIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached because inflating with attach true would return parent instead
    // of the item root, and bind would then search the wrong view. Adding it to parent afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.acnh_filter_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcnhFilterIndicatorItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the failing lookup. If indicator_icon is found but indicator_text is
    // not, id equals R.id.indicator_text and that name goes into the exception message.
    missingId: {
      id = R.id.indicator_icon;
      ImageView indicatorIcon = rootView.findViewById(id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout.
      return new AcnhFilterIndicatorItemBinding((LinearLayout) rootView, indicatorIcon,
          indicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
