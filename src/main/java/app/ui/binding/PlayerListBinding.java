/*
 * Binds the player_recycler layout, a RelativeLayout holding a header container, an included row,
 * a HorizontalRecyclerView and a PlayerDownloadView. bind casts the root and finds each child in
 * order. It wraps the included row in an ItemRowBinding, so the header's texts and icon are
 * reached through headerInclude. A missing ID ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.HorizontalRecyclerView;
import islamic.apps923.quaran_ayat.ui.custom_views.PlayerDownload.PlayerDownloadView;

public final class PlayerListBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as the private root; bind fills both from rootView.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final HorizontalRecyclerView horizontalList;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ItemRowBinding headerInclude;

  @NonNull
  public final PlayerDownloadView playerView;

  private PlayerListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRoot,
      @NonNull RelativeLayout headerContainer, @NonNull ItemRowBinding headerInclude,
      @NonNull HorizontalRecyclerView horizontalList, @NonNull PlayerDownloadView playerView) {
    this.root = rootView;
    this.contentRoot = contentRoot;
    this.headerContainer = headerContainer;
    this.headerInclude = headerInclude;
    this.horizontalList = horizontalList;
    this.playerView = playerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, if requested, is done by addView on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.player_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException first.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      // Fetched as a plain View so the include's own ID is checked first. ItemRowBinding.bind then
      // casts it to LinearLayout and checks its six children, throwing on its own before
      // horizontalList and playerView are looked up.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      ItemRowBinding binding_headerInclude = ItemRowBinding.bind(headerInclude);

      id = R.id.horizontalList;
      HorizontalRecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerDownloadView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where headerInclude precedes
      // horizontalList, unlike the field declarations.
      return new PlayerListBinding((RelativeLayout) rootView, contentRoot, headerContainer,
          binding_headerInclude, horizontalList, playerView);
    }
    // Resolves the stored id, the one that came back null, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
