/*
 * Shows two text values read live from the Firebase Realtime Database children "firsttext" and
 * "r_omtext", while a Google Mobile Ads interstitial loads and is shown on a repeating timer.
 * onCreate starts the first ad load, schedules the timer, shows a loading dialog for 3.5 seconds
 * and looks up the two views. onStart and onStop attach and detach this activity as the value
 * listener, and onDataChange routes each snapshot to a view by its key. The interstitial field is
 * shared between the load callbacks, which set or clear it, and the timer task, which reads it.
 * Back opens MainActivity and finishes this screen.
 */
package com.lantarix.sattamatkavip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity8 extends AppCompatActivity implements ValueEventListener {

    private InterstitialAd mInterstitialAd3;
    ProgressDialog progressDialog;
    private ScheduledExecutorService executor;
    TextView textView,textView2;
    /**
     * These references are built when the activity object is constructed, before onCreate; they
     * only name paths and fetch nothing until onStart attaches the listener.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference = firebaseDatabase.getReference();
    /**
     * Each child reaches onDataChange as its own snapshot whose key is the child name, which is
     * how the two views are told apart.
     */
    private DatabaseReference firstDatabase = databaseReference.child("firsttext");
    private DatabaseReference r_omDatabase = databaseReference.child("r_omtext");




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main8);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loading here gives the first ad about 15 seconds to arrive before the first timer tick.
        prepareAd();
        // Runs every 60 seconds after a 15-second delay, until onDestroy. Each tick moves to the UI
        // thread, shows the interstitial if one has loaded, then requests the next ad.
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                MainActivity8.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd3 != null) {
                            mInterstitialAd3.show(MainActivity8.this);
                        }
                        // A new load starts on every tick whether or not an ad was shown; the
                        // field is replaced only when that load completes.
                        prepareAd();
                    }
                });
            }}, 15, 60, TimeUnit.SECONDS);

        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The custom layout replaces the dialog's default content, and the transparent window
        // background leaves only that layout visible.
        progressDialog.setContentView(R.layout.progress_dialogbar);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Thread thread = new Thread(){
            @Override
            public void run() {
                try {
                    // The dialog stays up for a fixed 3.5 seconds, whether or not data has
                    // arrived; an interrupt skips the dismiss and leaves it showing.
                    sleep(3500);
                    progressDialog.dismiss();
                    super.run();
                } catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        thread.start();

        textView=findViewById(R.id.first);
        textView2 = findViewById(R.id.r_om);

    }

    /**
     * Requests one interstitial for the ad unit named in the string resource; success stores it,
     * failure clears the field so the next tick skips showing.
     */
    private void prepareAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.Interstitial_ads3), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd3 reference will be null until
                        // an ad is loaded.
                        mInterstitialAd3 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd3 = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Going through MainActivity and then finishing means Back never lands on whatever screen
        // opened this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot datasnapshot) {
        // A child with no data gives null here, so the matching view keeps its last text. For
        // example, a snapshot keyed "r_omtext" with a value updates only textView2.
        if(datasnapshot.getValue(String.class)!=null){
            String key = datasnapshot.getKey();
            if(key.equals("firsttext")){
                String value = datasnapshot.getValue(String.class);
                textView.setText(value);
            }
            if(key.equals("r_omtext")){
                String value = datasnapshot.getValue(String.class);
                textView2.setText(value);
            }
        }
    }

    /**
     * A cancelled read leaves both views showing whatever they last received.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener fires once with the current data, then again on every change under these
        // two children, until onStop removes it.
        firstDatabase.addValueEventListener(this);
        r_omDatabase.addValueEventListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removal balances the additions in onStart, so the views stop updating while the activity
        // is stopped.
        firstDatabase.removeEventListener(this);
        r_omDatabase.removeEventListener(this);
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops future ticks; a tick already posted to the UI thread can still run
        // once.
        executor.shutdownNow();
        super.onDestroy();
    }

}
