/* Stand-in for AndroidX's ArrayMap under its generated name: a plain map. */
package c.f;

import java.util.LinkedHashMap;

public class a<K, V> extends LinkedHashMap<K, V> {
}
