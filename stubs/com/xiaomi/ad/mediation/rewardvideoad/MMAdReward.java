// Stand-in for the Xiaomi mediation ad SDK's reward of a watched video (stubs/, not the SDK).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
