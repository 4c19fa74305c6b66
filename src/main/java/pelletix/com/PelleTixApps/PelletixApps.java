/*
 * Fragment that fills up to four fixed "related app" slots in its layout with apps listed by
 * RelatedAppLoader, using each app's image from the ImageDownloader cache file. onCreateView loads
 * the list, decodes each cached image and sends each entry to populateRelatedApp according to its
 * appId. populateRelatedApp tags the slot's image and button with the entry's package string and
 * wires both to itemClickListener. A tap then reads that tag back to either launch the installed
 * app or open its store page.
 */
package pelletix.com.PelleTixApps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.related.ImageDownloader;
import app.related.RelatedApp;
import app.related.RelatedAppLoader;

import pelletix.com.surpriseeggsboys.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PelletixApps extends Fragment{
    public static final int DEFAULT_INDEX=0;
    /**
     * Set to the inflated root in onCreateView, so it is null until the view has been created.
     */
    public ViewGroup container;

    // Opens the tapped app if it is installed, otherwise its store page
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the googlePlayUrl value set in populateRelatedApp, and it is used here as
            // a package name, so it must be a bare package id for both the launch lookup and the
            // store URLs to work.
            String packageName=(String)v.getTag();
            PackageManager packageManager=requireContext().getPackageManager();
            try {
                Intent launchIntent=packageManager.getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity; throwing NameNotFoundException sends that case into the
                // same store fallback as a missing package.
                if(launchIntent==null){
                    throw new PackageManager.NameNotFoundException();
                }
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(launchIntent);
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    // Tries the market: scheme first, which only works if some installed app
                    // handles it; otherwise ActivityNotFoundException drops to the https page
                    // below. The referrer parameters are percent-encoded so their inner & and =
                    // stay part of the referrer value.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName
                            +"&referrer=utm_source%3DBoysSurpriseEggs%26utm_medium%3DCompletedScreen%26anid%3Dadmob")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName
                            +"&referrer=utm_source%3DBoysSurpriseEggs%26utm_medium%3DCompletedScreen%26anid%3Dadmob")));
                }
            }
        }
    };

    /**
     * Receives resource ids for one slot and looks them up inside v. appImage may be null for
     * Facebook native entries, because onCreateView still passes those through;
     * setImageBitmap(null) then clears the image.
     */
    public final void populateRelatedApp(View v, int fragment_container,  RelatedApp o, int layout, int title, int ctaButton, Bitmap appImage){
        LinearLayout container=(LinearLayout)v.findViewById(layout);
        ImageButton imageView=(ImageButton)v.findViewById(fragment_container);
        TextView titleView=(TextView)v.findViewById(title);
        Button ctaButtonView=(Button)v.findViewById(ctaButton);
        // Both views carry the same tag, so a tap on the image or on the button leads to the same
        // app.
        imageView.setTag(o.googlePlayUrl);
        ctaButtonView.setTag(o.googlePlayUrl);
        imageView.setOnClickListener(itemClickListener);
        ctaButtonView.setOnClickListener(itemClickListener);
        imageView.setImageBitmap(appImage);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view=inflater.inflate(R.layout.fragment_pelletix_apps, container, false);
         LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.fragment_layout1);
        // The parameter named container shadows the field, so this. is needed to store the root
        // view.
        this.container=(ViewGroup)view;
        try {
            // The cast assumes the loader returns an ArrayList. Any exception from loading or
            // populating is caught below, which leaves the remaining slots as the layout defines
            // them.
            ArrayList<RelatedApp> related_apps=(ArrayList<RelatedApp>) RelatedAppLoader.getRelatedApps(requireContext());

            for (RelatedApp o : related_apps) {
                // If the image has not been cached yet, FileInputStream throws
                // FileNotFoundException, which is an IOException, and bmp stays null.
                File file=ImageDownloader.getCacheFile(requireContext(), o.imageName);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bmp = null;
                try {
                    FileInputStream imageStream = new FileInputStream(file);
                    // decodeStream returns null rather than throwing when the bytes are not a
                    // decodable image, so a corrupt file also leaves bmp null.
                    bmp = BitmapFactory.decodeStream(imageStream,null,options);
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Entries with no bitmap are skipped, except Facebook native ones, which are
                // populated with a null image.
                if(bmp==null && !o.isFacebookNative){
                    continue;
                }
                // appId selects one of four hard-wired slots, and ids outside 1 to 4 are ignored.
                // If two entries share an appId, the later one overwrites the earlier one's tags
                // and image.
                if(o.appId==1){
                    populateRelatedApp(view, R.id.relatedApp1, o, R.id.adv_layout1, R.id.app_name1, R.id.appinstall_call_to_action1, bmp);
                }else if(o.appId==2){
                    populateRelatedApp(view, R.id.relatedApp2, o, R.id.adv_layout2, R.id.app_name2, R.id.appinstall_call_to_action2, bmp);
                }else if(o.appId==3){
                    populateRelatedApp(view, R.id.relatedApp3, o, R.id.adv_layout3, R.id.app_name3, R.id.appinstall_call_to_action3, bmp);
                }else if(o.appId==4){
                    populateRelatedApp(view, R.id.relatedApp4, o, R.id.adv_layout4, R.id.app_name4, R.id.appinstall_call_to_action4, bmp);
                }
            }
        }catch(Exception e){
            Log.e("Error", "can not populate related apps"+e.getMessage());

        }



        return view;

    }


}
