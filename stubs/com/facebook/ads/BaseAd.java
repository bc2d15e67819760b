/* Stand-in load logic shared by the Audience Network ads (ad service, not rebuilt here): no ad server, answers on the main looper per AdSettings.fill. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

abstract class BaseAd<L extends AdListener> implements Ad {
    final Handler main = new Handler(Looper.getMainLooper());
    L listener;
    boolean loaded;

    public LoadConfig<L> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        main.post(() -> {
            loaded = AdSettings.fill;
            if (listener == null) return;
            // Only load results reach listeners; none of these stubs calls onAdClicked or
            // onLoggingImpression, which the real SDK reports.
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    /** Calls the listener (if any) later on the main looper. */
    void post(Consumer<L> call) {
        main.post(() -> {
            if (listener != null) call.accept(listener);
        });
    }
}
