// Stand-in for the Xiaomi mediation ad SDK's load error (stubs/, not the SDK).
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
