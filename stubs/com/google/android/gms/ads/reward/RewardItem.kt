// Stand-in for the Google Mobile Ads SDK (not served): what a rewarded ad hands to onRewarded.
package com.google.android.gms.ads.reward

interface RewardItem
