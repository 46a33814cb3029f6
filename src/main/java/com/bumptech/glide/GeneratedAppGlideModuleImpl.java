/*
 * Adapts MyAppGlideModule to the module contract Glide loads. Options, component registration and
 * the manifest-parsing flag are all passed straight through to it. No other module is excluded,
 * and each request manager Glide builds is a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import app.quran.prefs.GlideRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import islamic.apps923.quaran_ayat.utils.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide finds it by name at start. It hands out GlideRequestManager, the
 * typed request manager GlideHelper returns.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  /**
   * The context is not used; the wrapped module is built without one.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty, so no other module is left out.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      public RequestManager build(Glide glide, Lifecycle lifecycle,
          RequestManagerTreeNode treeNode, Context context) {
        // Because every request manager comes from here, casting what Glide returns to
        // GlideRequestManager holds.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
      }
    };
  }
}
