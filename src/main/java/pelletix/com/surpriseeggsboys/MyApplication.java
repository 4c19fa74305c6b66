/*
 * Runs once when the process starts. It initializes the Mobile Ads SDK with an empty completion
 * listener, then sets a global request configuration that marks requests as child-directed and
 * lists test device ids. Finally it creates the AppOpenManager that drives app-open ads and launch
 * counting. Because the configuration is set after initialize is called, it applies to the ad
 * requests made after that point.
 */
package pelletix.com.surpriseeggsboys;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("154329E3BA90D6E54A6C10EF1165C148", "89895E9FFB83ED8BD0E120C5104F491C", "E6D6FC8880253AC38E2DE6F84378943E", "1132CCD48374A5A7F96D2DFF765A1C62", "89895E9FFB83ED8BD0E120C5104F491C", "53EB026CC1663507879A79C939F96B49", "1CAB2C60A2D40071BE0CF4990EC266E6", "334DEA545B8E76DE10BFC5E4AC22D300");
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder().setTagForChildDirectedTreatment(1);
        MobileAds.setRequestConfiguration(builder.setTestDeviceIds(testDeviceIds).build());
        // The instance is not stored here; it stays reachable through the lifecycle callbacks and
        // observer it registers in its constructor.
        new AppOpenManager(MyApplication.this);

    }


}
