/*
 * Resolves a Hilt entry point from any Context by going up to its Application and casting that
 * application's component to the requested entry point class.
 */
package app.entry;

import android.content.Context;

import dagger.hilt.internal.Preconditions;
import app.component.ComponentCaster;
import dagger.hilt.android.internal.Contexts;

public final class EntryPointHelper {

  public static final EntryPointHelper instance = new EntryPointHelper();
  private EntryPointHelper() {}

  public static final Object getEntryPoint(Context context, Class entryPointClass) {
    Preconditions.checkNotNull(context, "context");
    Preconditions.checkNotNull(entryPointClass, "entryPoint");

    // The application context is used so that an Activity or Service context reaches the same
    // application component.
    return ComponentCaster.castComponent(Contexts.getApplication(context.getApplicationContext()), entryPointClass);
  }
}
