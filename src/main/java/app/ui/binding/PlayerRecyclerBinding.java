/*
 * Binds the player_list layout, a RelativeLayout holding a header container, an included row, a
 * RecyclerView and a PlayerDownloadView. inflate builds the tree and calls bind. bind casts the
 * root, resolves the children in order and wraps the included row in an ItemRowBinding. It throws
 * a NullPointerException naming the first ID whose lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.custom_views.PlayerDownload.PlayerDownloadView;

public final class PlayerRecyclerBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ItemRowBinding headerInclude;

  @NonNull
  public final PlayerDownloadView playerView;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Parameter order puts recyclerList before playerView, matching the call in bind; field
   * assignment is by name.
   */
  private PlayerRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRoot, @NonNull RelativeLayout headerContainer,
      @NonNull ItemRowBinding headerInclude, @NonNull RecyclerView recyclerList,
      @NonNull PlayerDownloadView playerView) {
    this.root = rootView;
    this.contentRoot = contentRoot;
    this.headerContainer = headerContainer;
    this.headerInclude = headerInclude;
    this.playerView = playerView;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentRoot and is cast before any lookup, so a wrong root type fails
      // before any child check.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // A failure inside ItemRowBinding.bind is thrown from there and names a row child's ID,
      // before recyclerList and playerView are checked.
      ItemRowBinding binding_headerInclude = ItemRowBinding.bind(headerInclude);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerDownloadView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new PlayerRecyclerBinding((RelativeLayout) rootView, contentRoot, headerContainer,
          binding_headerInclude, recyclerList, playerView);
    }
    // id holds the ID whose lookup returned null, since each is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
