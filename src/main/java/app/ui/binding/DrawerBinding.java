/*
 * Binds the drawer layout, whose root is a DrawerLayout, exposing its content frame, top and
 * bottom bars, navigation menu and an included row wrapped in its own TextRowBinding. inflate
 * builds the tree and passes it to bind; the one-argument inflate does the same with no parent.
 * bind resolves each view once and either returns a complete binding or throws for the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.NavigationViews.Menu;

public final class DrawerBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as the private root; bind fills both from rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Menu navigationMenu;

  /**
   * A nested binding over the included layout rather than a raw view, so the row's children are
   * reached through its fields.
   */
  @NonNull
  public final TextRowBinding contentInclude;

  private DrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout content, @NonNull LinearLayout topBar,
      @NonNull LinearLayout bottomBar, @NonNull Menu navigationMenu,
      @NonNull TextRowBinding contentInclude) {
    this.root = rootView;
    this.drawerLayout = drawerLayout;
    this.content = content;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.navigationMenu = navigationMenu;
    this.contentInclude = contentInclude;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer, parent, false);
    // attachToParent true requires a non-null parent, which is added to directly rather than
    // through the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing child is reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.navigationMenu;
      Menu navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.contentInclude;
      // Fetched as a plain View so a missing include is reported by its own ID; only then is it
      // passed to TextRowBinding.bind, whose exceptions are not caught here.
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      TextRowBinding binding_contentInclude = TextRowBinding.bind(contentInclude);

      return new DrawerBinding((DrawerLayout) rootView, drawerLayout, content, topBar, bottomBar,
          navigationMenu, binding_contentInclude);
    }
    // id still names the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
