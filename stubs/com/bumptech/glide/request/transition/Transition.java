/* Stand-in for Glide's Transition type. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
