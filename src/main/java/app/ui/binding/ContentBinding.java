/*
 * The binding is made either by inflating R.layout.content or from a root that already exists.
 * bind looks up each required child by id in a fixed order, and the first one it cannot find ends
 * the lookups and throws. The root must be a FrameLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;

/**
 * Holds the views of the content layout, one page of the text reader: the page text inside its
 * scroll view, the titled frame and list of ayat, and the jump button.
 */
public final class ContentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView ayahText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatButton jumpButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  private ContentBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView ayahText,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatButton jumpButton,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ayahText = ayahText;
    this.contentFrame = contentFrame;
    this.jumpButton = jumpButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind always receives the
    // layout's own root. When attachToParent is true, parent must be non-null despite @Nullable,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break the error message names exactly the view that was
    // missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below it.
    missingId: {
      id = R.id.ayahText;
      AppCompatTextView ayahText = ViewBindings.findChildViewById(rootView, id);
      if (ayahText == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.jumpButton;
      AppCompatButton jumpButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a FrameLayout, even when every
      // child was found.
      return new ContentBinding((FrameLayout) rootView, ayahText, contentFrame, jumpButton,
          recyclerView, scrollView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message reads as a resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
