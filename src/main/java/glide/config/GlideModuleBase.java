package glide.config;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

/**
 * Subclasses override only the hooks they need.
 */
public abstract class GlideModuleBase {
  /**
   * Replace or add components in the registry. Does nothing by default.
   */
  public void registerComponents(Context context, c_2 glide, j_2 registry) {
    // Default empty impl.
  }
}
