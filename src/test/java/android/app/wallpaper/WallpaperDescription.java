// The host's gap, not the app's: Robolectric's WallpaperManager shadow names this API 36 class.
package android.app.wallpaper;

/**
 * Has no members; code that names the class only needs it to load.
 */
public class WallpaperDescription {
}
