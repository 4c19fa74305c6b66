/*
 * Runs a surprise-egg game screen. setupLevel deals each of the 20 grid eggs a type under
 * per-level quotas, a tap on a grid egg shows it large in eggButton, and repeated taps on that
 * large image step it through unwrap frames 1 to 5, then a toy box, then the toy. The string in
 * currentEggName is the state that onImageClick branches on, while eggOpened, usedToys and the
 * quota counters are shared between methods and cleared by setupLevel. Opening every egg raises
 * the level and shows a level popup, which may come with a review request, and passing the last
 * level starts Completed. Gift and spin-wheel slots appear at random open counts and lead into
 * rewarded-ad popups. onCreate also schedules six reminder alarms and starts a related-apps
 * download on a worker thread.
 */
package pelletix.com.surpriseeggsboys;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.review.InAppRequestFailureListener;
import app.ads.review.ReviewFlowLauncher;
import app.ads.AnimationHelper;
import app.ads.RewardedLoadCallback;
import app.ads.SpinWheelLoadCallback;
import app.ads.BannerInterstitialActivity;
import app.ads.InterstitialLoadCallback;
import app.ads.CloseWheelListener;
import app.ads.AdCountdownTimer;
import app.ads.SpinCountdownTimer;
import app.ads.CloseAdClickListener;
import app.ads.LevelUpClickListener;
import app.ads.RatingTwoSetter;
import app.ads.RatingThreeSetter;
import app.ads.RatingFourSetter;
import app.ads.RatingFiveSetter;
import app.ads.ToySoundPlayer;
import app.ads.ToySoundCompletionListener;
import app.related.ImageDownloader;
import app.related.RelatedAppLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Level, egg and toy state is kept in public fields. Names used but not declared in this class,
 * such as displayMetrics, random, rewardedAd, spinWheelRewardedAd, interstitialLoaded, isTablet
 * and bannerAdView, come from BannerInterstitialActivity.
 */
public class MainActivity extends BannerInterstitialActivity {

    /**
     * Drawable id last chosen for the large egg view. onImageClick and showEggButton load it
     * through Glide, and the OutOfMemoryError path may swap it for a smaller image.
     */
    public int
            imageResource = R.drawable.kinder_egg_1;

    /**
     * Back and front layers are made visible only at the egg_5 step, when the toy box appears.
     * They are hidden again by the next grid-egg click or box tap through setEggVisibility.
     */
    public ImageView eggBackView;
    public ImageView eggFrontView;
    public AnimationHelper eggAnimator;
    public ToySoundPlayer soundPlayer;

    public ImageButton giftButton;
    public ImageButton spinButton;
    /**
     * Grid button of the egg in play, set by selectEggView. When a box is opened, its image
     * becomes the toy's "_small" drawable.
     */
    public ImageView currentEggButton;
    /**
     * Toy picked by pickToyForType or by the gift branch, held without the "_box" suffix.
     */
    public String currentToyName = "toy1";
    /**
     * Drives onImageClick, which moves it through "<base>_egg_1" to "_egg_3", then "egg_4" and
     * "egg_5", then "toyN_box", then "toyN".
     */
    public String currentEggName = "kinder_egg_1";
    public String lastEggName = "";

    public FirebaseAnalytics analytics;
    public ReviewManager reviewManager;
    public static final int NO_SELECTION = 0;
    /**
     * With eggCount at 20, giftSlot is 21 and spinSlot is 23; these are the values selectedEgg
     * takes for the gift and spin buttons. They are computed once when the object is built, so
     * later changes to eggCount do not move them.
     */
    public int eggCount = 20;
    public int giftSlot = eggCount + 1;
    public int spinSlot = eggCount + 3;

    public boolean rewardShown = true;
    /**
     * Type 1 to 14 for each grid egg, indexed by egg number minus one and filled by pickEggType in
     * setupLevel.
     */
    public int[] eggTypes = new int[eggCount];
    /**
     * One-based egg number. Values 1 to 20 index eggTypes and eggOpened at selectedEgg - 1, so
     * every such access is guarded against giftSlot and spinSlot first.
     */
    public int selectedEgg = 1;
    /**
     * Only read in the OutOfMemoryError fallback of onImageClick, where it forms the "_egg_5"
     * pattern.
     */
    public int targetEggNumber = 5;

    /**
     * Re-draw counter for pickToyForType. After 15 re-draws it falls back to a fixed toy.
     */
    public int toyRetryCount = 0;
    public int level = 1;
    /**
     * Hint animations played on the toy currently shown. showEggButton resets it, so each newly
     * shown egg allows two hints before the jump to another egg.
     */
    public int hintCount = 0;
    /**
     * Last roll drawn by pickEggType, whether that roll was accepted or rejected.
     */
    public int lastRollValue;


    /**
     * Target number of eggs of each type for the current level. A quota of 0 means pickEggType
     * never deals that type. setupLevel zeroes all fourteen before configureLevelQuotas sets the
     * types the level uses.
     */
    public int typeOneQuota = 0;
    public int typeTwoQuota = 0;
    public int typeThreeQuota = 0;
    public int typeFourQuota = 0;
    public int typeFiveQuota = 0;
    public int typeSixQuota = 0;
    public int typeSevenQuota = 0;
    public int typeEightQuota = 0;
    public int typeNineQuota = 0;
    public int typeTenQuota = 0;
    public int typeElevenQuota = 0;
    public int typeTwelveQuota = 0;
    public int typeThirteenQuota = 0;
    public int typeFourteenQuota = 0;

    /**
     * Eggs of each type dealt so far this level. pickEggType stops dealing a type once its count
     * equals its quota.
     */
    public int typeOneCount = 0;
    public int typeTwoCount = 0;
    public int typeThreeCount = 0;
    public int typeFourCount = 0;
    public int typeFiveCount = 0;
    public int typeSixCount = 0;
    public int typeSevenCount = 0;
    public int typeEightCount = 0;
    public int typeNineCount = 0;
    public int typeTenCount = 0;
    public int typeElevenCount = 0;
    public int typeTwelveCount = 0;
    public int typeThirteenCount = 0;
    public int typeFourteenCount = 0;

    /**
     * Toy pools keyed by egg type. Batch one serves type 1, batch two serves type 2 and any
     * unknown type, and so on up to batch fourteen; batch fifteen is drawn only for the gift slot.
     * Each name is used as drawable "<toy>", "<toy>_box" and "<toy>_small".
     */
    public String[] toysBatchOne = {"toy46", "toy48", "toy49", "toy50", "toy60", "toy73", "toy74", "toy75", "toy76", "toy77", "toy78", "toy79", "toy80", "toy81", "toy82", "toy83", "toy84", "toy125", "toy126", "toy127", "toy128"};
    public String[] toysBatchTwo = {"toy37", "toy38", "toy39", "toy42", "toy43", "toy45", "toy51", "toy61", "toy62", "toy122"};
    public String[] toysBatchThree = {"toy1", "toy5", "toy14", "toy15", "toy16", "toy18", "toy21", "toy25", "toy28", "toy31", "toy33", "toy34"};
    public String[] toysBatchFour = {"toy7", "toy10", "toy11", "toy12", "toy13", "toy23", "toy135", "toy133", "toy142"};
    public String[] toysBatchFive = {"toy17", "toy19", "toy22", "toy26", "toy30", "toy32", "toy35", "toy44"};
    public String[] toysBatchSix = {"toy24", "toy27", "toy29", "toy36", "toy41", "toy85", "toy86", "toy87", "toy134", "toy139"};
    public String[] toysBatchSeven = {"toy52", "toy53", "toy54", "toy55", "toy56", "toy57", "toy58", "toy59", "toy123", "toy124"};
    public String[] toysBatchEight = {"toy20", "toy40", "toy47", "toy88", "toy89", "toy90", "toy91", "toy92", "toy139"};
    public String[] toysBatchNine = {"toy63", "toy64", "toy65", "toy66", "toy67", "toy68", "toy69", "toy70", "toy71", "toy72","toy100"};
    public String[] toysBatchTen = {"toy115", "toy116", "toy117", "toy118", "toy119", "toy120", "toy121","toy137"};
    public String[] toysBatchEleven = {"toy108", "toy109", "toy110", "toy111", "toy112", "toy113", "toy114"};
    public String[] toysBatchTwelve = {"toy101", "toy102", "toy103", "toy104", "toy105", "toy106", "toy107","toy143","toy140"};
    public String[] toysBatchThirteen = {"toy2", "toy3", "toy4", "toy6", "toy8", "toy9", "toy132", "toy136"};
    public String[] toysBatchFourteen = {"toy93", "toy94", "toy95", "toy96", "toy97", "toy98", "toy99", "toy129", "toy130", "toy131","toy141"};
    public String[] toysBatchFifteen = {"toy144", "toy145", "toy146", "toy147", "toy148", "toy149", "toy150"};

    /**
     * Toy names, without "_box", opened this level. pickToyForType re-draws to avoid them, and
     * setupLevel clears the list, so toys may repeat across levels.
     */
    public List<String> usedToys = new ArrayList<>();
    /**
     * Highest level that gets its own popup. Finishing that level resets level to 1 and starts
     * Completed. The value is also appended to the analytics screen name.
     */
    public int screenNumber = 10;

    /**
     * Entry i is the grid button for egg number i + 1, so eggButtonIds[selectedEgg - 1] is the
     * selected egg's button.
     */
    public int[] eggButtonIds = {
            R.id.egg1, R.id.egg2, R.id.egg3, R.id.egg4, R.id.egg5,
            R.id.egg6, R.id.egg7, R.id.egg8, R.id.egg9, R.id.egg10,
            R.id.egg11, R.id.egg12, R.id.egg13, R.id.egg14, R.id.egg15,
            R.id.egg16, R.id.egg17, R.id.egg18, R.id.egg19, R.id.egg20
    };

    /**
     * Set once an egg's toy has been revealed. Gift and spin slots have no entry, so they never
     * count towards finishing a level.
     */
    public boolean[] eggOpened = new boolean[eggCount];

    public int lastRandomIndex;
    /**
     * Open counts at which the gift and spin buttons appear. setupLevel replaces these defaults
     * with randomUpTo(25) and randomUpTo(12).
     */
    public int giftThreshold = 5;
    public int spinThreshold = 4;
    /**
     * Egg type used for the spin slot's frames and toy. With value 2, its toys come from
     * toysBatchTwo.
     */
    public int spinEggType = 2;

    /**
     * Detaches the old drawable's callback before a new image is loaded, so that drawable no
     * longer refers back to the view; System.gc only requests a collection. A view with no
     * drawable is left alone.
     */
    public final void clearDrawable(ImageView view) {
        if (view.getDrawable() != null) {
            view.getDrawable().setCallback(null);
            System.gc();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // null is passed instead of savedInstanceState, so the base class gets no saved state and
        // the level and eggs start from the field defaults.
        super.onCreate(null);
        analytics = FirebaseAnalytics.getInstance(this);
         analytics.setCurrentScreen(this, "Main Activity", null);
        eggAnimator = new AnimationHelper();
        soundPlayer = new ToySoundPlayer();

         RelativeLayout mainLayout = findViewById(R.id.activity_main);
        eggBackView = findViewById(R.id.eggBack);
        eggFrontView = findViewById(R.id.eggfront);
        // The gift and spin buttons must be looked up before setupLevel, which clears, tags and
        // disables them. analytics must also exist by then, because setupLevel logs a screen view.
        giftButton = findViewById(R.id.egg21);
        spinButton = findViewById(R.id.egg23);

        // Deals the first level's eggs and shows egg 1 in the large view.
        setupLevel();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Creating a AlarmNotificationReceiver intent
        Intent notifyIntent = new Intent(getApplicationContext(), AlarmNotificationReceiver.class);


        // Six alarms, the day offset growing by one more day each time
        int intervalTime = 1;
        // Offsets come out as 1, 4, 8, 13, 19 and 26 days from now, because each step adds i + 2
        // (3, 4, 5, 6, 7). Request codes 1 to 6 keep the six PendingIntents distinct even though
        // they wrap the same intent, and cancelling first replaces any alarm left from an earlier
        // launch.
        for (int i = 1; i <= 6; i++) {
            // Set Notification ID
            int notificationId = i;

            // Create PendingIntent holding the <code>notifyIntent</code> with notification ID
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationId, notifyIntent, 0);

            // Cancel the existing alarm (if already exist)
            am.cancel(pendingIntent);

            // Each alarm counts from the current moment, so it fires at the same time of day as
            // this launch.
            Calendar cal = Calendar.getInstance();

            // Adding date
            cal.add(Calendar.DATE, intervalTime);
            app.related.DebugLog.log("Calendar date", " \n" + cal.getTime() );

                // Api >= 23 (Marshmallow+)
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // RTC_WAKEUP fires at wall-clock time and wakes the device.
                    // setExactAndAllowWhileIdle also lets the alarm fire while the device is idle
                    // in Doze.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                }
            // Increment the interval time day
            intervalTime = intervalTime + i + 2;

        }


        ImageView eggButton = findViewById(R.id.eggButton);
        // Padding of one fifth of the screen width on each side leaves the middle three fifths for
        // the image. On a 1080-pixel-wide screen that is 216 px per side and 648 px for the egg.
        // All three views get the same padding so the back, front and egg images line up.
        eggButton.setPadding(displayMetrics.widthPixels / 5, 0, displayMetrics.widthPixels / 5, 0);
        eggBackView.setPadding(displayMetrics.widthPixels / 5, 0, displayMetrics.widthPixels / 5, 0);
        eggFrontView.setPadding(displayMetrics.widthPixels / 5, 0, displayMetrics.widthPixels / 5, 0);

        // With selectedEgg at 1, this yields egg 1's first frame, which is loaded here without the
        // size and cache options used elsewhere.
        imageResource = resolveEggImage(1);
        clearDrawable(eggButton);
       Glide.with(this)
                .load(imageResource)

               .into(eggButton);



        // Enables the Play Core dialog wrapper component declared under this package.
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName(getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");

        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // Falls back to the activity when no application context is available. The ReviewManager
        // built from it is used when a level is finished.
        Context context = getApplicationContext();

        if (context == null) {
            context = this;
        }

        reviewManager = ReviewManagerFactory.create(context);

        // Related-app work runs off the main thread. If RelatedAppLoader.loaded is still false
        // after loadRelatedApps, the current time is stored as "time_last_synch" and the related
        // apps' images are downloaded. loaded is true only while that download runs and is set
        // back to false in finally, even if the download throws.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RelatedAppLoader.loadRelatedApps(MainActivity.this, false);
              Context c = MainActivity.this;
                if (!RelatedAppLoader.loaded) {
                    try {
                        SharedPreferences prefs = c.getSharedPreferences("BoysSurpriseEggsPelleTixPrefs", Context.MODE_PRIVATE);

                        SharedPreferences.Editor edit = prefs.edit();
                        Long lastSyncTime = prefs.getLong("time_last_synch", 0L);
                        Calendar lastSync = Calendar.getInstance();
                        lastSync.setTimeInMillis(lastSyncTime);
                        lastSync.add(Calendar.HOUR, 4);

                        edit.putLong("time_last_synch", Calendar.getInstance().getTimeInMillis());
                        // commit writes synchronously, which here blocks only this worker thread
                        // and not the UI.
                        edit.commit();
                        RelatedAppLoader.loaded = true;
                        (new ImageDownloader()).downloadImages(RelatedAppLoader.getRelatedApps(c), c);
                    } finally {
                        RelatedAppLoader.loaded = false;
                    }
                }

            }
        }).start();
    }

    /**
     * Math.random() times floor(upper) lies in [0, upper); flooring gives 0 to upper - 1, and
     * adding 1 shifts that to 1 to upper. For example, randomUpTo(25) returns 1 to 25.
     */
    public final int randomUpTo(int upper) {
        return (int) (Math.floor(Math.random() * Math.floor(upper)) + 1);
    }

     /**
      * Resolves a drawable by its resource name. getIdentifier returns 0 when no drawable has that
      * name.
      */
     public final int drawableIdByName(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }



    /**
     * Deals one egg type. Rolls 1 to 13 map to types 2 to 14 and roll 14 maps to type 1. A roll is
     * accepted only if its type has a non-zero quota not yet reached; otherwise the method calls
     * itself to roll again. For example, at level 2 a roll of 5 means type 6, whose quota is 0, so
     * it re-rolls. Each level's quotas add up to 24, so the 20 deals in setupLevel always find
     * room.
     */
    public final int pickEggType() {
        int roll = random.nextInt(14) + 1;
        lastRollValue = roll;
        switch (roll) {
            case 1:
                if (typeTwoCount != typeTwoQuota && typeTwoQuota != 0) {
                    typeTwoCount++;
                    return 2;
                }
                return pickEggType();
            case 2:
                if (typeThreeCount != typeThreeQuota && typeThreeQuota != 0) {
                    typeThreeCount++;
                    return 3;
                }
                return pickEggType();

            case 3:
                if (typeFourCount != typeFourQuota && typeFourQuota != 0) {
                    typeFourCount++;
                    return 4;
                }
                return pickEggType();
            case 4:
                if (typeFiveCount != typeFiveQuota && typeFiveQuota != 0) {
                    typeFiveCount++;
                    return 5;

                }
                return pickEggType();
            case 5:
                if (typeSixCount != typeSixQuota && typeSixQuota != 0) {
                    typeSixCount++;
                    return 6;
                }
                return pickEggType();
            case 6:
                if (typeSevenCount != typeSevenQuota&& typeSevenQuota != 0) {
                    typeSevenCount++;
                    return 7;
                }
                return pickEggType();
            case 7:
                if (typeEightCount != typeEightQuota && typeEightQuota != 0) {
                    typeEightCount++;
                    return 8;
                }
                return pickEggType();
            case 8:
                if (typeNineCount != typeNineQuota && typeNineQuota != 0) {
                    typeNineCount++;
                    return 9;
                }
                return pickEggType();
            case 9:
                if (typeTenCount != typeTenQuota && typeTenQuota != 0) {
                    typeTenCount++;
                    return 10;

                }
                return pickEggType();
            case 10:
                if (typeElevenCount != typeElevenQuota && typeElevenQuota != 0) {
                    typeElevenCount++;
                    return 11;

                }
                return pickEggType();
            case 11:
                if (typeTwelveCount != typeTwelveQuota && typeTwelveQuota != 0) {
                    typeTwelveCount++;
                    return 12;

                }
                return pickEggType();
            case 12:
                if (typeThirteenCount != typeThirteenQuota && typeThirteenQuota != 0) {
                    typeThirteenCount++;
                    return 13;

                }
                return pickEggType();
            case 13:
                if (typeFourteenCount != typeFourteenQuota && typeFourteenQuota != 0) {
                    typeFourteenCount++;
                    return 14;

                }
                return pickEggType();

            case 14:
                if (typeOneCount != typeOneQuota && typeOneQuota != 0) {
                    typeOneCount++;
                    return 1;

                }
                return pickEggType();
            default:
                if (typeTwoCount != typeTwoQuota && typeTwoQuota != 0) {
                    typeTwoCount++;
                    return 2;
                }
                return pickEggType();
        }
    }
    /**
     * Prepares a level in this order: log a screen view, pick new gift and spin thresholds, hide
     * and tag both slot buttons, start loading two rewarded interstitials, set the background,
     * reset quotas and counts, then deal the eggs and show egg 1.
     */
    public final void setupLevel() {
         RelativeLayout mainLayout = findViewById(R.id.activity_main);
        String name="MainActivity";
        Bundle bundle = new Bundle();
        // screenNumber, not level, is appended to the screen name, so with its initial value of 10
        // the name is "MainActivity10".
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name+screenNumber);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
         analytics.b.e(null, FirebaseAnalytics.Event.SCREEN_VIEW, bundle, false, true, null);


        // The count of opened grid eggs never exceeds 20. A gift threshold of 21 to 25 therefore
        // never matches, and no gift appears in that level.
        giftThreshold = randomUpTo(25);
        spinThreshold = randomUpTo(12);

        // The exact tags "gift" and "spinwhell" are what onGiftClick and onSpinWhellClick compare
        // against to choose between the ad popup and an ordinary egg click.
        giftButton.setImageResource(android.R.color.transparent);
        giftButton.setTag("gift");
        giftButton.clearAnimation();
        spinButton.setImageResource(android.R.color.transparent);
        spinButton.setTag("spinwhell");
        spinButton.clearAnimation();

        app.related.DebugLog.log("show gift on", "" + giftThreshold + "egg opened");
        app.related.DebugLog.log("LoadEggs", "show spin at " + spinThreshold  + " egg.");
        // Both buttons stay unclickable until onImageClick reveals them at their thresholds.
        giftButton.setClickable(false);
        spinButton.setClickable(false);



        // One rewarded interstitial is loaded for the gift and one for the spin wheel.
        // onImageClick reveals the gift only while rewardedAd is non-null, and the wheel only
        // while spinWheelRewardedAd is non-null.
        RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001",
                new AdRequest.Builder().build(), new RewardedLoadCallback(this));
        RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002",
                new AdRequest.Builder().build(), new SpinWheelLoadCallback(this));


        // Levels 2 to 9 have their own backgrounds, level 10 uses lvl5bg, and level 1 or any other
        // value gets bg2.
        if (level == 2)
        {
           mainLayout.setBackgroundResource(R.drawable.lvl2bg);
            mainLayout.invalidate();
        }else  if (level == 3)
        {
            mainLayout.setBackgroundResource(R.drawable.lvl3bg);
            mainLayout.invalidate();
       }else  if (level == 4)
       {
        mainLayout.setBackgroundResource(R.drawable.lvl4bg);
       mainLayout.invalidate();
    }else  if (level == 5)
    {
        mainLayout.setBackgroundResource(R.drawable.lvl5bg);
        mainLayout.invalidate();
    }else  if (level == 6)
    {
        mainLayout.setBackgroundResource(R.drawable.lvl6bg);
        mainLayout.invalidate();
    }else  if (level == 7)
    {
        mainLayout.setBackgroundResource(R.drawable.lvl7bg);
        mainLayout.invalidate();
    }else  if (level == 8)
    {
        mainLayout.setBackgroundResource(R.drawable.lvl8bg);
        mainLayout.invalidate();
    }else  if (level == 9)
    {
        mainLayout.setBackgroundResource(R.drawable.lvl9bg);
        mainLayout.invalidate();
    }else  if (level == 10)
    {
        mainLayout.setBackgroundResource(R.drawable.lvl5bg);
        mainLayout.invalidate();
    }else {
        mainLayout.setBackgroundResource(R.drawable.bg2);
            mainLayout.invalidate();
        }
        // A fresh Random is created for the level before the dealing loop below, which needs it.
        // pickToyForType and the random jump in onImageClick use the same instance.
        random = new Random();
        toyRetryCount = 0;



        // All quotas are zeroed first because configureLevelQuotas only sets the types a level
        // uses. Without this reset, a type from the previous level would keep its quota and could
        // be dealt again.
        typeOneQuota  = 0;
        typeThreeQuota= 0;
        typeFourQuota= 0;
        typeFiveQuota= 0;
        typeSixQuota= 0;
        typeTwoQuota = 0;
        typeSevenQuota= 0;
        typeEightQuota= 0;
        typeNineQuota= 0;
        typeTenQuota= 0;
        typeElevenQuota = 0;
        typeTwelveQuota= 0;
        typeThirteenQuota= 0;
        typeFourteenQuota= 0;
        typeTwoQuota = 0;
         // Clearing the used-toy list lets toys from earlier levels be drawn again.
         usedToys.clear();
        typeOneCount  = 0;
        typeTwoCount  = 0;
        typeThreeCount= 0;
        typeFourCount= 0;
        typeFiveCount= 0;
        typeSixCount= 0;
        typeSevenCount= 0;
        typeEightCount= 0;
        typeNineCount= 0;
        typeTenCount= 0;
        typeElevenCount = 0;
        typeTwelveCount= 0;
        typeThirteenCount= 0;
        typeFourteenCount= 0;

        // Must run after the reset and before the loop. Otherwise pickEggType would find every
        // quota at 0 and keep re-rolling until the stack overflows.
        configureLevelQuotas();

        // Each of the 20 eggs gets a type and its grid image, and is marked unopened. A button
        // missing from the layout is skipped, but its type is still dealt and counted.
        for (int i = 0; i < eggCount; i++) {
            eggTypes[i] = pickEggType();
            int baseType = eggTypes[i];
            ImageButton floatingButton = findViewById(eggButtonIds[i]);
            if (floatingButton != null) {
                floatingButton.setImageResource(eggDrawableForType(baseType));
                floatingButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            eggOpened[i] = false;
        }
        // Egg 1 starts selected. showEggButton then loads its first frame and resets hintCount.
        selectedEgg = 1;

        showEggButton();
    }

     /**
      * Builds the name of an unwrapping frame for the selected egg and returns its drawable id.
      * Frames 4 and 5 use the shared names "egg_4" and "egg_5". Other indexes use
      * "<base>_egg_<index>", with base taken from the gift slot, the spin type or the egg's dealt
      * type; for example, type 3 at index 2 gives "racecar_egg_2". The name is written to both
      * lastEggName and currentEggName, and onImageClick reads the latter on the next tap.
      */
     public final int resolveEggImage(int index) {
        if (index == 4 || index == 5) {
            lastEggName = "egg_" + String.valueOf(index);
         } else {
            StringBuilder eggImageName = new StringBuilder();
            String baseName;
            if (selectedEgg == giftSlot) {
                baseName = "gift";
            } else if (selectedEgg == spinSlot) {
                baseName = EggTypes.nameOf(spinEggType).toLowerCase();
            } else if (eggTypes[selectedEgg - 1] == 2) {
                baseName = "kinder";
            } else if (eggTypes[selectedEgg - 1] == 1) {
                baseName = "animal";
            } else if (eggTypes[selectedEgg - 1] == 3) {
                baseName = "racecar";
            } else if (eggTypes[selectedEgg - 1] == 13) {
                baseName = "overhaulin";
            } else if (eggTypes[selectedEgg - 1] == 4) {
                baseName = "police";
            } else if (eggTypes[selectedEgg - 1] == 5) {
                baseName = "formula";
            } else if (eggTypes[selectedEgg - 1] == 6) {
                baseName = "truck";
            } else if (eggTypes[selectedEgg - 1] == 7) {
                baseName = "monster";
            } else if (eggTypes[selectedEgg - 1] == 8) {
                baseName = "bike";
            } else if (eggTypes[selectedEgg - 1] == 9) {
                baseName = "superhero";
            } else if (eggTypes[selectedEgg - 1] == 10) {
                baseName = "plane";
            } else if (eggTypes[selectedEgg - 1] == 11) {
                baseName = "turtle";
            } else if (eggTypes[selectedEgg - 1] == 12) {
                baseName = "autobot";
            } else if (eggTypes[selectedEgg - 1] == 14) {
                baseName = "dino";
            } else
                    baseName = "kinder";

            lastEggName = eggImageName
                    .append(baseName)
                    .append("_egg_")
                    .append(String.valueOf(index))
                    .toString();
        }

        app.related.DebugLog.log("", lastEggName);
         currentEggName = lastEggName;
        return drawableIdByName(currentEggName);
    }

    /**
     * Draws a random toy from the type's pool, sets currentEggName to "<toy>_box" and returns the
     * box drawable id. If the toy is already in usedToys, it re-draws recursively, up to 15 times
     * counted in toyRetryCount. After that it resets the counter and takes toysBatchFour[4],
     * "toy13", even if that toy was used. The counter is otherwise reset only in setupLevel, so
     * retries add up across draws within one level.
     */
    public final int pickToyForType(int type) {
        if (type == 1) {
            lastRandomIndex = random.nextInt(toysBatchOne.length);
            currentToyName = toysBatchOne[lastRandomIndex];

        } else if (type == 2) {
            lastRandomIndex = random.nextInt(toysBatchTwo.length);
            currentToyName = toysBatchTwo[lastRandomIndex];

        } else if (type == 3) {
            lastRandomIndex = random.nextInt(toysBatchThree.length);
            currentToyName = toysBatchThree[lastRandomIndex];

        }  else if (type == 13) {
            lastRandomIndex = random.nextInt(toysBatchThirteen.length);
            currentToyName = toysBatchThirteen[lastRandomIndex];

        } else if (type == 4) {
            lastRandomIndex = random.nextInt(toysBatchFour.length);
            currentToyName = toysBatchFour[lastRandomIndex];

        } else if (type == 5) {
            lastRandomIndex = random.nextInt(toysBatchFive.length);
            currentToyName = toysBatchFive[lastRandomIndex];

        } else if (type == 6) {
            lastRandomIndex = random.nextInt(toysBatchSix.length);
            currentToyName = toysBatchSix[lastRandomIndex];

        } else if (type == 7) {
            lastRandomIndex = random.nextInt(toysBatchSeven.length);
            currentToyName = toysBatchSeven[lastRandomIndex];

        } else if (type == 8) {
            lastRandomIndex = random.nextInt(toysBatchEight.length);
            currentToyName = toysBatchEight[lastRandomIndex];

        } else if (type == 9) {
            lastRandomIndex = random.nextInt(toysBatchNine.length);
            currentToyName = toysBatchNine[lastRandomIndex];

        } else if (type == 10) {
            lastRandomIndex = random.nextInt(toysBatchTen.length);
            currentToyName = toysBatchTen[lastRandomIndex];

        } else if (type == 11) {
            lastRandomIndex = random.nextInt(toysBatchEleven.length);
            currentToyName = toysBatchEleven[lastRandomIndex];

        } else if (type == 12) {
            lastRandomIndex = random.nextInt(toysBatchTwelve.length);
            currentToyName = toysBatchTwelve[lastRandomIndex];

        } else if (type == 14) {
            lastRandomIndex = random.nextInt(toysBatchFourteen.length);
            currentToyName = toysBatchFourteen[lastRandomIndex];

        } else {
            lastRandomIndex = random.nextInt(toysBatchTwo.length);
            currentToyName = toysBatchTwo[lastRandomIndex];

        }
        currentEggName = currentToyName + "_box";
        if (usedToys.contains(currentToyName)) {
            if (toyRetryCount < 15) {
                toyRetryCount++;
                return pickToyForType(type);
            }
            toyRetryCount = 0;
            currentToyName = toysBatchFour[4];
            currentEggName = currentToyName + "_box";
       }

        return drawableIdByName(currentToyName + "_box");
    }

    /**
     * Grid image for an egg type. Type 15 gives the gift egg and anything else unlisted gives the
     * kinder egg; pickEggType itself only deals types 1 to 14.
     */
    public final int eggDrawableForType(int type) {
        if (type == 1) return R.drawable.animal_egg;
        if (type == 2) return R.drawable.kinder_egg;
        if (type == 3) return R.drawable.racecar_egg;
        if (type == 13) return R.drawable.overhaulin_egg;
        if (type == 4) return R.drawable.police_egg;
        if (type == 5) return R.drawable.formula_egg;
        if (type == 6) return R.drawable.truck_egg;
        if (type == 7) return R.drawable.monster_egg;
        if (type == 8) return R.drawable.bike_egg;
        if (type == 9) return R.drawable.superhero_egg;
        if (type == 10) return R.drawable.plane_egg;
        if (type == 11) return R.drawable.turtle_egg;
        if (type == 12) return R.drawable.autobot_egg;
        if (type == 14) return R.drawable.dino_egg;
        if (type == 15) return R.drawable.gift_egg_1;
        return R.drawable.kinder_egg;
    }

    /**
     * The view's tag must hold the egg number as a decimal string, or Integer.valueOf throws
     * NumberFormatException. Gift and spin slots, and unopened grid eggs, get their first frame
     * via showEggButton, while an already opened egg only beeps and shakes. The slot checks come
     * first, so the eggOpened lookup only ever sees numbers 1 to 20.
     */
    public void onEggClick(View v) {
        // Hides the back and front layers left over from a toy box and undoes the 0.6 scale
        // applied at the egg_5 step.
        setEggVisibility(View.GONE);
        selectEggView();
        ImageView eggButton = findViewById(R.id.eggButton);
        eggButton.setScaleX(1F);
        eggButton.setScaleY(1F);
        selectedEgg = Integer.valueOf((String) v.getTag());
        if ((selectedEgg == giftSlot) || (selectedEgg == spinSlot) || (!eggOpened[selectedEgg - 1])) {
            showEggButton();
        } else {
            // Already opened egg: play a random beep and animate it
            try {
                // One of beep1 to beep9 is chosen at random. Any failure, such as
                // MediaPlayer.create returning null, is swallowed so that the shake still plays.
                soundPlayer.soundIndex = soundPlayer.random.nextInt(9) + 1;
                String soundName = "beep" + String.valueOf(soundPlayer.soundIndex);
                MediaPlayer mediaPlayer = MediaPlayer.create(this,
                        getResources().getIdentifier(soundName, "raw", getPackageName()));
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new ToySoundCompletionListener(soundPlayer));
            } catch (Exception e) {
            }
            eggAnimator.playShake(this, v);
        }
    }

    /**
     * Only a view tagged "gift" opens the full-screen offer popup; any other tag falls through to
     * onEggClick. The countdown timer, started with 3000 and 1000, and the "No thanks" listener
     * both receive the same popup instance.
     */
    public void onGiftClick(View v) {
        if ("gift".equals(v.getTag())) {
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.rewarded_interstitial, null);
            rewardShown = true;
            PopupWindow mpopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView countdownText = popupView.findViewById( R.id.btnCountDown);
            new AdCountdownTimer(this, 3000, 1000, countdownText, mpopup).start();
            Button closepopup = popupView.findViewById(R.id.btnNoThanks);
            closepopup.setOnClickListener(new CloseAdClickListener(this, mpopup));
            mpopup.showAtLocation((View) findViewById(R.id.eggButton), Gravity.CENTER_VERTICAL, 0, 0);
        } else {
            onEggClick(v);
        }
    }

    /**
     * Advances the large egg by one step per tap, choosing a branch from currentEggName. After any
     * branch, the chosen imageResource is loaded into the large view.
     */
    public void onImageClick(View v) {
        ImageView eggButton = findViewById(R.id.eggButton);

        // "box" must be tested before "toy", because box names such as "toy46_box" contain both
        // strings.
        if (currentEggName.contains("box")) {
            // countOpenedEggs is read before this egg is marked opened below. With giftThreshold
            // at 5, the gift appears when a box is tapped while five grid eggs are already open.
            // The else-if means that when both thresholds are equal, only the gift is considered.
            if (countOpenedEggs() == giftThreshold) {
                if (rewardedAd != null) {
                    ImageButton floatingButton = findViewById(eggButtonIds[4]);
                    giftButton.setVisibility(View.VISIBLE);
                    giftButton.setClickable(true);
                    eggAnimator.playGiftZoom(this, giftButton);
                    // The background is read back as an AnimationDrawable, so gift_anim_list must
                    // be an animation-list drawable or the cast fails.
                    giftButton.setBackgroundResource(R.drawable.gift_anim_list);
                    eggAnimator.giftAnimation = (AnimationDrawable) giftButton.getBackground();
                    eggAnimator.giftAnimation.start();
                }
            } else if (countOpenedEggs() == spinThreshold) {
                if (spinWheelRewardedAd != null)
                {
                    spinButton.setVisibility(View.VISIBLE);
                    spinButton.setClickable(true);
                     spinButton.setImageResource(R.drawable.spin_whell );
                    eggAnimator.playGiftZoom(this, spinButton);

                }
            }
            soundPlayer.playRandomSound(MainActivity.this, null);
            selectEggView();
            setEggVisibility(View.GONE);
            eggButton.setScaleX(1F);
            eggButton.setScaleY(1F);
            // The large view switches to the full toy drawable "toyN", and the grid button
            // switches to "toyN_small".
            imageResource = drawableIdByName(currentEggName.replace("_box", ""));
            currentEggButton.setImageResource(drawableIdByName(currentEggName.replace("_box", "_small")));
            // Gift and spin slots are never marked, so they do not count towards finishing the
            // level.
            if (selectedEgg != giftSlot && selectedEgg != spinSlot) {
                eggOpened[selectedEgg - 1] = true;
            }
            // CENTER_INSIDE never enlarges the small toy image on tablets, while FIT_CENTER scales
            // it to fill the button.
            if (isTablet) {
                currentEggButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                currentEggButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
             // From here on, currentEggName is the bare toy name, so the next tap takes the "toy"
             // branch.
             currentEggName = currentEggName.replace("_box", "");
            usedToys.add(currentEggName);


            // count is the number of unopened eggs. When exactly 10 of the 20 remain, an
            // interstitial flagged as designed for families is requested, with interstitialLoaded
            // cleared first.
            int count = 0;
            for (int a = 0; a < eggOpened.length; a++) {
                if (!eggOpened[a]) count++;
            }
             if (count == 10) {
                  interstitialLoaded = false ;
                 Bundle extras = new Bundle();
                 extras.putBoolean("is_designed_for_families", true);
                 AdRequest adRequest = new AdRequest.Builder()
                         .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                         .build();
                 app.related.DebugLog.log("waterfall", "child AdMob Interstitial requested ");
                 InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000003",
                         adRequest, new InterstitialLoadCallback(this));
             }
            boolean allOpened = true;
            for (int a = 0; a < eggOpened.length; a++) {
                if (!eggOpened[a]) {
                    allOpened = false;
                    break;
                }
            }
            // Opening the last egg raises the level. Levels 2 to screenNumber show that level's
            // popup, whose start-again button gets LevelUpClickListener. Going past screenNumber
            // resets level to 1 and starts Completed; for example, finishing level 10 makes level
            // 11, so Completed runs.
            if (allOpened) {
                level++;
                if (level>1 && level<=screenNumber)
                {
                    // Applies the new level's quotas now; setupLevel zeroes and re-applies them
                    // whenever it runs.
                    configureLevelQuotas();
                    LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView;

                    switch (level) {
                        case 2:
                            popupView = inflater.inflate(R.layout.level2, null);
                            break;
                        case 3:
                            popupView = inflater.inflate(R.layout.level3, null);
                            break;
                        case 4:
                            popupView = inflater.inflate(R.layout.level4, null);
                            break;
                        case 5:
                            popupView = inflater.inflate(R.layout.level5, null);
                            break;
                        case 6:
                            popupView = inflater.inflate(R.layout.level6, null);
                            break;
                        case 7:
                            popupView = inflater.inflate(R.layout.level7, null);
                            break;
                        case 8:
                            popupView = inflater.inflate(R.layout.level8, null);
                            break;
                        case 9:
                            popupView = inflater.inflate(R.layout.level9, null);
                            break;
                        case 10:
                            popupView = inflater.inflate(R.layout.level10, null);
                            break;
                        default:
                            popupView = inflater.inflate(R.layout.level2, null);
                            break;
                    }
                    PopupWindow mpopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    Button closepopup = popupView.findViewById(R.id.btnStartAgain);
                    closepopup.setOnClickListener(new LevelUpClickListener(this, mpopup));


                    mpopup.showAtLocation((View) findViewById(R.id.activity_main), Gravity.CENTER_VERTICAL, 0, 0);
                    boolean doRequest;

                    SharedPreferences sharedPreferences = this.getSharedPreferences("ratersurpriseeggsboys", Context.MODE_PRIVATE);
                    boolean neverAgainAsked = sharedPreferences.getBoolean("dontshowagain", false);
                        if (neverAgainAsked) {
                            doRequest = false;
                        } else {
                            // Ask for an in-app review only on the 2nd and 4th launch
                            long cnt = sharedPreferences.getLong("launch_count", 0);
                            doRequest = cnt == 2 || cnt == 4;
                        }

                        if (doRequest) {
                            // Without a Play Store the task fails: ReviewFlowLauncher then does
                            // nothing and only the failure listener logs.
                            Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
                            ReviewFlowLauncher reviewListener = new ReviewFlowLauncher(reviewManager, this);
                            reviewTask.addOnCompleteListener(reviewListener);
                            reviewTask.addOnFailureListener(new InAppRequestFailureListener());
                        }






   mpopup.showAtLocation((View) findViewById(R.id.activity_main), Gravity.CENTER_VERTICAL, 0, 0);
                        // A five-star bar starting at one star is added to the popup. Four setter
                        // runnables are posted on main-thread handlers at 300, 600, 900 and 1200
                        // ms.
                        LinearLayout ratingBarLayout = popupView.findViewById(R.id.ratingBarLayout);
                        RatingBar ratingBar = new RatingBar(this);
                        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        ratingBar.setNumStars(5);
                        ratingBar.setStepSize(1);
                        ratingBar.setRating(1);
                        ratingBarLayout.addView(ratingBar);
                        ratingBar.setNumStars(5);
                        ratingBar.setRating(1);

                        app.related.DebugLog.log("rating bar", " \n"  + ratingBar.getNumStars());
                        Handler handler2 = new Handler();
                        Runnable r2 = new RatingTwoSetter(this, ratingBar);
                        handler2.postDelayed(r2,300);
                        Handler handler3 = new Handler();
                        Runnable r3 = new RatingThreeSetter(this, ratingBar);
                        handler3.postDelayed(r3,600);
                        Handler handler4 = new Handler();
                        Runnable r4 = new RatingFourSetter(this, ratingBar);
                        handler4.postDelayed(r4,900);
                        Handler handler5 = new Handler();
                        Runnable r5 = new RatingFiveSetter(this, ratingBar);
                        handler5.postDelayed(r5,1200);
                    }else {
                    level=1;
                     Intent intent = new Intent(MainActivity.this, Completed.class);
                    startActivity(intent);}
        }
        } else if (currentEggName.contains("toy")) {
            soundPlayer.playRandomSound(MainActivity.this, null);
            // The first two taps on a shown toy play a random hint animation: choice 2 rotates
            // left, choice 3 shakes and choice 1 bounces. The rotate animation is loaded once and
            // reset for later reuse.
            if (hintCount < 2) {
                hintCount++;
                if (eggButton == null) {
                    eggButton = findViewById(R.id.eggButton);
                }
                // Pick one of three hint animations at random
                int animationChoice = eggAnimator.random.nextInt(3) + 1;
                eggAnimator.animationChoice = animationChoice;
                if (animationChoice == 2) {
                    Animation rotateLeft = eggAnimator.rotateLeftAnimation;
                    if (rotateLeft == null) {
                        eggAnimator.rotateLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_left);
                        eggButton.setAnimation(eggAnimator.rotateLeftAnimation);
                    } else {
                        rotateLeft.reset();
                    }
                    eggButton.startAnimation(eggAnimator.rotateLeftAnimation);
                } else if (animationChoice == 3) {
                    eggAnimator.playShake(this, eggButton);
                } else {
                    eggAnimator.playBounce(this, eggButton);
                }
            } else {
                // Later taps jump to a random unopened egg, with the first guess in 1 to 19 and
                // later guesses in 1 to 20, for at most 1001 tries. When one is found,
                // showEggButton shows its first frame and resets hintCount.
                selectedEgg = random.nextInt(eggOpened.length-1) + 1;
                int attempts = 0;
                do {
                    if (!eggOpened[selectedEgg - 1]) {
                        showEggButton();
                        break;
                    } else {
                        selectedEgg = random.nextInt(eggOpened.length) + 1;
                    }
                } while (++attempts <=1000);
            }
        } else if (currentEggName.contains("_egg_1")) {
            // Each tap on frames 1 to 4 shows the next frame and plays unwrap_1 to unwrap_4 in
            // turn.
            imageResource = resolveEggImage(2);
            soundPlayer.playSound(MainActivity.this, null, "unwrap_1");

        } else if (currentEggName.contains("_egg_2")) {
            imageResource = resolveEggImage(3);
            soundPlayer.playSound(MainActivity.this, null, "unwrap_2");

        } else if (currentEggName.contains("_egg_3")) {
            imageResource = resolveEggImage(4);
            soundPlayer.playSound(MainActivity.this, null, "unwrap_3");
        } else if (currentEggName.contains("egg_4")) {
            imageResource = resolveEggImage(5);
            soundPlayer.playSound(MainActivity.this, null, "unwrap_4");
        } else if (currentEggName.contains("egg_5")) {
            // The fifth frame reveals the toy box. The gift slot draws from toysBatchFifteen
            // without a usedToys check, the spin slot uses spinEggType, and grid eggs use their
            // dealt type. The back and front layers appear and the large view shrinks to 0.6.
            if (selectedEgg == giftSlot) {
                lastRandomIndex = random.nextInt(toysBatchFifteen.length);
                currentToyName = toysBatchFifteen[lastRandomIndex];
 currentEggName = currentToyName + "_box";
                imageResource = drawableIdByName(currentEggName);
            } else if (selectedEgg == spinSlot) {
                imageResource = pickToyForType(spinEggType);
            } else {
                int eggType = eggTypes[selectedEgg - 1];
                imageResource = pickToyForType(eggType);
            }
            soundPlayer.playSound(MainActivity.this, null, "open_egg");
            setEggVisibility(View.VISIBLE);
            eggButton.setScaleX(0.6F);
            eggButton.setScaleY(0.6F);
        }
        clearDrawable(eggButton);
        try {
            app.related.DebugLog.log("", "imageresources" + imageResource);
             // Width is fixed at 300 px with the original height, and all decoded variants are
             // cached on disk.
             RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, Target.SIZE_ORIGINAL);
            if ((currentEggName.contains("box"))||(currentEggName.contains("toy"))) {
             Glide.with(this)
                        .load(imageResource)
                        .apply(options)
                        .into(eggButton);
              } else {
                Glide.with(this)
                        .load(imageResource)
                        .apply(options)
                        .into(eggButton);
             }
            eggButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } catch (OutOfMemoryError e) {
            Log.d("test", "OutOfMemoryError" + imageResource);
            if (currentEggName.contains("box")) {
                imageResource = drawableIdByName("toy91_small");
            } else if (currentEggName.contains("_egg_" + String.valueOf(targetEggNumber))) {
                imageResource = drawableIdByName("toy91");
            } else if (currentEggName.contains("_egg_")) {
                imageResource = drawableIdByName("kinder_egg_2");
                if (!currentEggName.contains("toy")) {
                    Glide.with(this).load(imageResource).into(eggButton);

                    eggButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
    }

    /**
     * Same flow as onGiftClick, but for the spin wheel. Only the "spinwhell" tag opens the popup,
     * using SpinCountdownTimer and CloseWheelListener; any other tag is handled as an ordinary egg
     * click.
     */
    public void onSpinWhellClick(View v) {
        if ("spinwhell".equals(v.getTag())) {
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.rewarded_interstitial, null);
            rewardShown = true;
            PopupWindow mpopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView countdownText = popupView.findViewById( R.id.btnCountDown);
            new SpinCountdownTimer(this, 3000, 1000, countdownText, mpopup).start();
            Button closepopup = popupView.findViewById(R.id.btnNoThanks);
            closepopup.setOnClickListener(new CloseWheelListener(this, mpopup));
            mpopup.showAtLocation((View) findViewById(R.id.eggButton), Gravity.CENTER_VERTICAL, 0, 0);
        } else {
            onEggClick(v);
        }
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume, so it is active
     * only while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * The banner is destroyed first, then the eggView tree is released. eggView must be in the
     * layout, because releaseViewTree uses its argument without a null check.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        releaseViewTree(findViewById(R.id.eggView));
        System.gc();
    }

    @Override
    public void onStart() {
        super.onStart();

     }

    @Override
    public void onStop() {
        super.onStop();
     }
    /**
     * Sets only the non-zero quotas for the current level, so callers rely on setupLevel having
     * zeroed the rest. Each branch sums to 24, four more than the 20 eggs; for example, level 2
     * gives 3+3+6+1+7+4. Level 1 and any other value not listed get types 1, 2, 8 and 9 at 6 each.
     */
    public final void configureLevelQuotas() {
        if (level == 2) {
            typeOneQuota = 3;
            typeNineQuota = 3;
            typeFourQuota = 6;
            typeEightQuota = 1;
            typeTwelveQuota = 7;
            typeTwoQuota = 4;
       } else if (level == 3) {
            typeOneQuota = 4;
            typeNineQuota = 4;
            typeSevenQuota = 7;
            typeEightQuota = 2;
            typeTwelveQuota = 3;
            typeTwoQuota = 4;
        } else if (level == 4) {
            typeOneQuota = 3;
            typeNineQuota = 2;
            typeThreeQuota = 7;
            typeFourQuota = 2;
            typeSevenQuota = 3;
            typeEightQuota = 2;
            typeTwelveQuota = 3;
            typeTwoQuota = 2;
       } else if (level == 5) {
            typeOneQuota = 2;
            typeNineQuota = 2;
            typeThreeQuota = 4;
            typeSixQuota = 7;
            typeFourQuota = 1;
            typeSevenQuota = 3;
            typeEightQuota = 2;
            typeTwelveQuota = 3;
         } else if (level == 6) {
             typeOneQuota = 3;
             typeNineQuota = 3;
             typeThreeQuota = 3;
             typeSixQuota = 3;
             typeFourteenQuota = 7;
             typeTwelveQuota = 3;
             typeTwoQuota = 2;
          } else if (level == 7) {
              typeOneQuota = 4;
              typeNineQuota = 3;
              typeThreeQuota = 2;
              typeSixQuota = 2;
              typeFourteenQuota = 2;
              typeTwelveQuota = 2;
              typeElevenQuota = 7;
              typeTwoQuota = 2;
          } else if (level == 8) {
            typeNineQuota = 2;
            typeThreeQuota = 2;
            typeSixQuota = 2;
            typeFourQuota = 2;
            typeSevenQuota = 2;
            typeFourteenQuota = 3;
            typeElevenQuota = 2;
            typeTenQuota = 7;
            typeTwoQuota = 2;
       } else if (level == 9) {
            typeOneQuota = 3;
            typeNineQuota = 2;
            typeFourQuota = 2;
            typeSevenQuota = 3;
            typeThirteenQuota = 6;
            typeTwelveQuota = 2;
            typeElevenQuota = 3;
            typeTenQuota = 3;
       } else if (level == 10) {
                typeThreeQuota = 2;
                typeFiveQuota = 8;
                typeFourQuota = 3;
                typeSevenQuota = 2;
                typeThirteenQuota = 2;
                typeFourteenQuota = 2;
                typeElevenQuota = 2;
                typeTenQuota = 2;
                typeTwoQuota = 1;
             } else {
                typeOneQuota = 6;
                typeTwoQuota = 6;
                typeNineQuota = 6;
                typeEightQuota = 6;
            }
     }

    /**
     * Counts opened grid eggs, from 0 to 20. Gift and spin slots have no entry and are never
     * counted.
     */
    public final int countOpenedEggs() {
        int count = 0;
        for (int index = 0; index < eggOpened.length; index++) {
            if (eggOpened[index]) count++;
        }
        return count;
    }

    /**
     * Maps selectedEgg to its button: giftButton for 21, spinButton for 23, otherwise the grid
     * button. Any other value outside 1 to 20 would index eggButtonIds out of range.
     */
    public void selectEggView() {
        if (selectedEgg == giftSlot) {
            currentEggButton = giftButton;
        } else if (selectedEgg == spinSlot) {
            currentEggButton = spinButton;
        } else {
            currentEggButton = findViewById(eggButtonIds[selectedEgg - 1]);
        }
    }

    /**
     * Shows frame 1 of the selected egg in the large view and resets hintCount. Because
     * resolveEggImage also sets currentEggName, the next tap on the large view takes the "_egg_1"
     * branch.
     */
    public void showEggButton() {
        hintCount = 0;
        ImageView eggButton = findViewById(R.id.eggButton);
         imageResource = resolveEggImage(1);
        clearDrawable(eggButton);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, Target.SIZE_ORIGINAL);
        Glide.with(this)
                .load(imageResource)
                .apply(options)
                .into(eggButton);

    }
    /**
     * Either layer may be null if its id is missing from the layout; a null layer is skipped.
     */
    public final void setEggVisibility(int visibility) {
        if ((eggBackView != null)) {
            eggBackView.setVisibility(visibility);
        }
        if (eggFrontView != null){
            eggFrontView.setVisibility(visibility);
        }
    }
    /**
     * Recurses into the children before removeAllViews, so every descendant's background loses its
     * callback before the tree is emptied. view must not be null.
     */
    public final void releaseViewTree(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                releaseViewTree(group.getChildAt(index));
            }
            group.removeAllViews();
         }
    }

}
