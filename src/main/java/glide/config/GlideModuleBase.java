package glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Subclasses override only the hooks they need.
 */
public abstract class GlideModuleBase {
  /**
   * Replace or add components in the registry. Does nothing by default.
   */
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // Default empty impl.
  }
}
