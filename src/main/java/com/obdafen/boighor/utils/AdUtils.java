/*
 * Loads one rewarded interstitial ad, shows it, and runs a short countdown dialog before opening a
 * book. The loaded ad sits in a static slot that every AdUtils instance shares, while the reward
 * earned during showing is kept per instance until the ad is dismissed. loadRewardInterstitialAds
 * must succeed before showRewardedInterstitialAds can show anything; otherwise show reports a
 * placeholder reward at once, so the caller carries on either way. showAdDialog uses Countdown to
 * update the dialog's label and calls GoToOpenBook when the timer ends or the watch view is
 * tapped, but not when skip is tapped.
 */
package com.obdafen.boighor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdafen.boighor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdUtils {
    /**
     * Static, so an ad loaded through one instance can be shown through another. It is cleared on
     * a failed load and after dismissal, so another load is needed before the next show.
     */
    private static RewardedInterstitialAd rewardedAd;
    private static String TAG = "adView";

    /**
     * Set by the reward listener while the ad is on screen and handed to AdDismissed on dismissal;
     * it stays null if the ad is closed before a reward is earned.
     */
    private RewardItem rewardItem;

    public interface AdLoaded {
        void onAdLoaded();
        void onAdLoadFailed();
    }

    public interface AdDismissed {
        void onAdDismissed(RewardItem rewardItem);
    }

    public interface GoToOpenBook {
        void onGoToOpenBook();
    }


    /**
     * Requests an ad with the unit id from string resources, and the result arrives later through
     * the callback. On success the slot is filled before onAdLoaded runs, so a show call made from
     * that callback finds the ad.
     */
    public void loadRewardInterstitialAds(Activity activity, AdLoaded adLoaded) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, activity.getString(R.string.reward_interstitial_ad_id), adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adLoaded.onAdLoadFailed();
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedAd = ad;
                        adLoaded.onAdLoaded();
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

    /**
     * With an ad loaded, onAdDismissed runs only when the full-screen content is dismissed. With
     * none loaded, it runs immediately with a placeholder reward.
     */
    public void showRewardedInterstitialAds(Activity activity, AdDismissed adDismissed) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, rewardItem -> {
                this.rewardItem = rewardItem;
                Log.d(TAG, "The user earned the reward." + rewardItem.getType());
            });

            // On dismissal, passes the reward captured by the listener above (possibly null) and
            // then clears both fields, so a later show without a new load takes the placeholder
            // path.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    adDismissed.onAdDismissed(rewardItem);
                    rewardItem = null;
                    rewardedAd = null;
                }
            });

        } else {
            // The assignment also stores the placeholder in the instance field; it reports amount
            // 10 and type "Reward".
            adDismissed.onAdDismissed(rewardItem = new RewardItem() {
                @Override
                public int getAmount() {
                    return 10;
                }

                @Override
                public String getType() {
                    return "Reward";
                }
            });
        }
    }


    /**
     * Inflates the ad prompt, shows it centred and starts a five-second countdown. Timer expiry
     * and a tap on the watch view both call onGoToOpenBook and dismiss the dialog; skip only
     * dismisses it.
     */
    public void showAdDialog(Activity mContext, GoToOpenBook goToOpenBook) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_ad_show, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);

        TextView skipTv = dialogView.findViewById(R.id.skipTv);
        TextView adCountdownTv = dialogView.findViewById(R.id.adCountdownTv);
        View adWatchView = dialogView.findViewById(R.id.adWatchView);
        final AlertDialog alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // ANDs the flags with the complement of FLAG_DIM_BEHIND, which turns off dimming and
        // leaves every other window flag as it was.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.show();

        // With start 5, labels "5 Sec" down to "1 Sec" post one second apart and the finish runs
        // at five seconds. The returned Handler is kept so the taps below can cancel them.
        Handler handler = new Countdown(new Countdown.OnCountdown() {
            @Override
            public void onCountdown(String time) {
                adCountdownTv.setText(time);
            }

            @Override
            public void onCountdownFinished() {
                goToOpenBook.onGoToOpenBook();
                alertDialog.dismiss();
            }
        }).startCountdown(5);

        skipTv.setOnClickListener(v -> {
            // Removing every pending message stops the remaining ticks and the finish callback, so
            // the book is not opened when the timer would have run out.
            handler.removeCallbacksAndMessages(null);
            alertDialog.dismiss();
        });

        adWatchView.setOnClickListener(v -> {
            // Cancels first, so onGoToOpenBook runs once here and not again from the timer.
            handler.removeCallbacksAndMessages(null);
            goToOpenBook.onGoToOpenBook();
           alertDialog.dismiss();
        });
    }



}
