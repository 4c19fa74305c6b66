package app.ads;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Random;

import pelletix.com.surpriseeggsboys.R;

/**
 * Base of the game screen: sets its layout and holds the screen metrics, the shared random, the
 * loaded ads and the child-directed banner at the bottom of the screen.
 */
public class BannerInterstitialActivity extends FragmentActivity {

    public DisplayMetrics displayMetrics;
    public boolean isTablet;
    public Random random = new Random();
    public RewardedInterstitialAd rewardedAd;
    public RewardedInterstitialAd spinWheelRewardedAd;
    public InterstitialAd interstitialAd;
    public boolean interstitialLoaded;
    public AdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        displayMetrics = getResources().getDisplayMetrics();
        isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        loadBannerAd();
        showChildBanner();
    }

    /**
     * Creates a new banner at the bottom of the screen.
     */
    public void loadBannerAd() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout) findViewById(R.id.activity_main)).addView(bannerAdView, params);
    }

    /**
     * Shows the banner and loads it with a request designed for families.
     */
    public void showChildBanner() {
        Bundle extras = new Bundle();
        extras.putBoolean("is_designed_for_families", true);
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /**
     * Shows or hides the house interstitial (PelleTixAd).
     */
    public void setInterstitialVisibility(int visibility) {
        findViewById(R.id.PelleTixAd).setVisibility(visibility);
    }
}
