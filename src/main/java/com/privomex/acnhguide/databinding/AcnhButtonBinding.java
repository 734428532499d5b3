/*
 * Binds the acnh_button layout, whose root is a CardView holding a TextView with id button_text.
 * Both inflate overloads end in bind, which looks up that TextView and throws a
 * NullPointerException naming the missing id if it is absent. A built binding therefore always
 * holds a non-null buttonText.
 */
package com.privomex.acnhguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privomex.acnhguide.R;

public final class AcnhButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonText;

  private AcnhButtonBinding(@NonNull CardView rootView, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcnhButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcnhButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent only for layout params and returns the button
    // root itself. The view is added by hand below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.acnh_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcnhButtonBinding bind(@NonNull View rootView) {
    TextView buttonText = rootView.findViewById(R.id.button_text);
    if (buttonText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a CardView; any other root type throws
    // ClassCastException.
    return new AcnhButtonBinding((CardView) rootView, buttonText);
  }
}
