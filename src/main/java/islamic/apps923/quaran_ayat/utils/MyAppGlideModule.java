/*
 * An empty Glide AppGlideModule subclass that overrides none of its defaults.
 */
package islamic.apps923.quaran_ayat.utils;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule{}
