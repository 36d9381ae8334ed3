/*
 * Wraps the facial recognition results screen in typed view fields. inflate builds the view tree
 * from the layout and hands its root to bind. bind resolves each required child by id and throws
 * at the first one absent; only then does the private constructor store the views. The constructor
 * also subscribes the existingUserView row to resultLiveData, so the row can be updated by setting
 * that LiveData instead of the view. Because of that subscription, bind and inflate must run on
 * the main thread.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

/**
 * Typed handle on the views of R.layout.onboard_sdk_fragment_facial_recognition_results.
 * Once bind returns, every field is non-null.
 */
public final class FacialRecognitionResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ScrollView, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView selfieView;

  @NonNull
  public final ImageView documentPlaceholder;

  @NonNull
  public final ImageView documentView;

  @NonNull
  public final PropertyViewBold existingUserView;

  /** The value the existingUserView row shows; setting it updates the row. */
  @NonNull
  public final MutableLiveData<Pair<String, ResultsStatus>> resultLiveData = new MutableLiveData<>();

  /**
   * Called only from bind, after every view was found. The observer registered below has no
   * lifecycle owner. LiveData throws IllegalStateException if observeForever is called off the
   * main thread. The LiveData starts with no value, so the row is untouched until the first set.
   */
  private FacialRecognitionResultsBinding(@NonNull ScrollView rootView, @NonNull ImageView statusIcon, @NonNull TextView scoreText, @NonNull TextView resultText, @NonNull ImageView selfieView, @NonNull ImageView documentPlaceholder, @NonNull ImageView documentView, @NonNull PropertyViewBold existingUserView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.scoreText = scoreText;
    this.resultText = resultText;
    this.selfieView = selfieView;
    this.documentPlaceholder = documentPlaceholder;
    this.documentView = documentView;
    this.existingUserView = existingUserView;
    // The binding lives as long as its views, so the row follows the value for that long.
    this.resultLiveData.observeForever(existingUserView::setValue);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacialRecognitionResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  /** Inflates with the parent's layout params, without attaching (a fragment's view, a list item). */
  @NonNull
  public static FacialRecognitionResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Passing true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FacialRecognitionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_facial_recognition_results, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater's flag keeps the returned view the layout's
      // ScrollView, which bind needs; with that flag set, inflate would return the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacialRecognitionResultsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below, and full success returns from inside, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this order and stop at the first miss: if scoreText and resultText were
      // both absent, the message would name scoreText only.
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.selfieView;
      ImageView selfieView = ViewBindings.findChildViewById(rootView, id);
      if (selfieView == null) {
        break missingId;
      }

      id = R.id.documentPlaceholder;
      ImageView documentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (documentPlaceholder == null) {
        break missingId;
      }

      id = R.id.documentView;
      ImageView documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.existingUserView;
      PropertyViewBold existingUserView = ViewBindings.findChildViewById(rootView, id);
      if (existingUserView == null) {
        break missingId;
      }

      return new FacialRecognitionResultsBinding((ScrollView) rootView, statusIcon, scoreText, resultText, selfieView, documentPlaceholder, documentView, existingUserView);
    }
    // id was last set to the missing view's id, so this resolves that view's full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
