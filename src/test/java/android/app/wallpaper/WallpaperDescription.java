package android.app.wallpaper;

/**
 * Test-side placeholder: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which
 * the SDK 35 framework lacks, so WallpaperManager (used by Flipper) fails to load without it.
 */
public final class WallpaperDescription {
}
