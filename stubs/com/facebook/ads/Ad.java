/* Stand-in for the Audience Network ad type (ad service, not rebuilt here), with its load config that is also its own builder. */
package com.facebook.ads;

public interface Ad {
    final class LoadConfig<L extends AdListener> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
