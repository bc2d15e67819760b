package app.ads.data;

import app.bitmaps.DefaultStrings;

/**
 * The camera's name for DefaultStrings: its statics are the same fields the capture screen reads.
 */
public class BaseClass extends DefaultStrings {
}
