/*
 * Shared static slots for a typeface and a context; both stay null until assigned.
 */
package app.bitmaps;

import android.content.Context;
import android.graphics.Typeface;

public final  class FontHolder {
	public static Typeface typeface;
	public static Context context;
}
