package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code radio_sheet.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class RadioSheetBinding implements ViewBinding {
  /**
   * The same object backs both rootView and sheetView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The view for the {@code bhMain} ID.
   */
  @NonNull
  public final LinearLayout bhMain;

  /**
   * The view for the {@code sheetView} ID.
   */
  @NonNull
  public final CoordinatorLayout sheetView;

  private RadioSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bhMain,
      @NonNull CoordinatorLayout sheetView) {
    this.rootView = rootView;
    this.bhMain = bhMain;
    this.sheetView = sheetView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static RadioSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static RadioSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup below reads id directly, so id must be assigned first. On a miss, it is still
      // set for the message below.
      id = com.quatetro.newradio.R.id.bhMain;
      LinearLayout bhMain = rootView.findViewById(id);
      if (bhMain == null) {
        break missingId;
      }

      // sheetView is the root itself, not a lookup, so it needs no null check and leaves id
      // unchanged. A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout sheetView = (CoordinatorLayout) rootView;

      return new RadioSheetBinding((CoordinatorLayout) rootView, bhMain, sheetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
