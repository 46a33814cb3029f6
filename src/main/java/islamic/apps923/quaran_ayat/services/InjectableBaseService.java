/*
 * Lazily builds a Hilt service component manager and injects the service exactly once, before the
 * framework's onCreate runs. The injected flag and the lock-guarded component field together keep
 * creation and injection to a single pass per instance.
 */
package islamic.apps923.quaran_ayat.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Service;

import di.ServiceInjector;

public abstract class InjectableBaseService extends Service implements GeneratedComponentManager {
   private volatile ServiceComponentManager component;
   private final Object lock = new Object();
   private boolean injected = false;

   InjectableBaseService() {
   }

   public final ServiceComponentManager getComponent() {
      // Double-checked locking on a volatile field: concurrent callers get one shared manager, and
      // later calls skip the lock.
      if (this.component == null) {
         synchronized (this.lock) {
            if (this.component == null) {
               this.component = this.createComponent();
            }
         }
      }
      return this.component;
   }

   protected ServiceComponentManager createComponent() {
      return new ServiceComponentManager(this);
   }

   protected void inject() {
      // The flag makes repeated calls no-ops. The injector receives this instance as a
      // WerdiService.
      if (!this.injected) {
         this.injected = true;
         ((ServiceInjector) this.generatedComponent()).injectService(UnsafeCasts.<WerdiService>unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponent().generatedComponent();
   }

   @Override
   public void onCreate() {
      // Injection comes before super.onCreate, so injected fields are already set when the base
      // onCreate runs.
      this.inject();
      super.onCreate();
   }
}
