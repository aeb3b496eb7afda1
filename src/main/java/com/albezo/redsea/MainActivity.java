/*
 * Hosts the app's main screen: a toolbar and drawer wired to the navigation component, plus a
 * player view. Three Koin view models and an event bus feed the player view. onCreate inflates the
 * binding, connects toolbar, drawer and navigation, then registers the observers and bus
 * subscriptions. Each onStart counts a visit in Prefs and logs it to Firebase Analytics. onDestroy
 * removes the content observers and clears the bus subscriptions.
 */
package com.albezo.redsea;

import app.billing.BillingViewModel;

import ui.binding.ActivityMainBinding;

import com.albezo.redsea.player.PlaybackStatus;

import adapter.NavigateUpListenerAdapter;

import viewmodel.ContentClickHandler;

import event.PlaybackStatusEvent;
import event.ProgressEvent;
import event.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import ext.ViewExtKt;

import nav.NavViewModel;

import prefs.Prefs;

import util.LocaleUtils;

import android.media.AudioManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import timber.log.Timber;

public final class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private AppBarConfiguration appBarConfiguration;
    private FirebaseAnalytics firebaseAnalytics;
    private NavController navController;

    /**
     * Each view model is resolved through Koin on its first getValue, scoped by the owner its
     * OwnerProvider builds from this activity; NONE adds no locking, so reads belong on the main
     * thread.
     */
    final private Lazy billingViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewModelProvider(this, null, new BillingOwnerProvider(this), null));

    final private Lazy navViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavViewModelProvider(this, null, new NavOwnerProvider(this), null));

    final private Lazy contentViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContentViewModelProvider(this, null, new ContentOwnerProvider(this), null));

    /**
     * Holds the bus subscriptions made in observeViewModels so onDestroy can end them together.
     */
    final private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean onSupportNavigateUp() {
        // When navigateUp can neither go up nor open the drawer, the fallback listener answers
        // false, so super.onSupportNavigateUp decides.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewModel(getBillingViewModel());
        // The toolbar must be the support action bar before setupNavigation, whose
        // setupActionBarWithNavController drives that action bar.
        setSupportActionBar(binding.toolbar);

        setupDrawer();

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Assigned here because onStart, which follows onCreate, logs through it in logVisitCount.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must follow setContentView, since findNavController looks up nav_host_fragment inside
        // the inflated layout.
        setupNavigation();
        observeViewModels();

        binding.playerView.init(getContentViewModel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentViewModel().getContent().removeObservers(this);
        // The bus subscriptions from onCreate end with this activity; a new one subscribes again.
        disposables.clear();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setupNavigation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        countVisit();
    }

    private void countVisit() {
        // Example: a stored count of 1 becomes 2 on this start and sets showAds; any other count
        // leaves the flag alone. onStart runs each time the activity becomes visible, so this
        // counts starts, not launches.
        int count = Prefs.INSTANCE.getInt("visitCount", 0);

        count++;

        if(count == 2) {
            Prefs.INSTANCE.putBoolean("showAds", true);
        }

        Prefs.INSTANCE.putInt("visitCount", count);

        logVisitCount(count);
    }

    private void setupNavigation() {
        navController = Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment);
        NavGraph navGraph = navController.getGraph();

        // Building from the graph makes its start destination the top-level one; there navigateUp
        // opens drawerLayout instead of going up.
        appBarConfiguration = new AppBarConfiguration.Builder(navGraph)
                .setOpenableLayout(binding.drawerLayout)
                .setFallbackOnNavigateUpListener(new NavigateUpListenerAdapter(UpNavigationDisabled.INSTANCE))
                .build();

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    private ContentClickHandler getContentViewModel() {
        return (ContentClickHandler)contentViewModel.getValue();
    }

    private NavViewModel getNavViewModel() {
        return (NavViewModel)navViewModel.getValue();
    }

    private BillingViewModel getBillingViewModel() {
        return (BillingViewModel)billingViewModel.getValue();
    }

    private void setupDrawer() {
        // Only nav_home acts, starting the billing connection and closing the drawer; returning
        // true for every item shows it as selected.
        binding.navView.setNavigationItemSelectedListener(it -> {
            if (it.getItemId() == R.id.nav_home) {
                getBillingViewModel().startConnection(MainActivity.this);
                binding.drawerLayout.closeDrawers();
            }
            return true;
        });
    }

    /**
     * 语言客户统计
     */
    private void logVisitCount(int count) {
        Locale locale = LocaleUtils.INSTANCE.getLocale(this);

        Bundle bundle = new Bundle();
        bundle.putInt("visit_count", count);
        bundle.putString("displayCountry", locale.getDisplayCountry());
        bundle.putString("displayLanguage", locale.getDisplayLanguage());

        firebaseAnalytics.logEvent("user_event", bundle);

        Timber.d("user_event: %s", bundle.toString());
    }

    private void observeViewModels() {
        getContentViewModel().getContent().observe(this, content -> {
            // Null content and info are skipped, while playing and speed below are passed through
            // as they come.
            if(content != null) {
                binding.playerView.setContent(content);
            }
        });

        getContentViewModel().getPlayerInfo().observe(this, info -> {
            if(info != null) {
                binding.playerView.initPlayerView(info);
            }
        });

        getContentViewModel().getPlaying().observe(this, playing -> {
            binding.playerView.playOrPause(playing);
        });

        getContentViewModel().getPlaySpeed().observe(this, speed -> {
            binding.playerView.setPlaySpeed(speed);
        });

        getBillingViewModel().getPurchaseToken().observe(this, parameter -> {
            // Example: a null or "" token sets purchased to false; any non-empty token sets it to
            // true.
            boolean isParameterValid = parameter != null && !parameter.isEmpty();
            getNavViewModel().setPurchased(isParameterValid);
        });

        disposables.add(RxBus.INSTANCE.listen(PlaybackStatusEvent.class).subscribe(playbackEvent -> {
            // An ERROR status shows its message in a snackbar on rlParent instead of updating the
            // player's status.
            if(PlaybackStatus.ERROR.equals(playbackEvent.getStatus())) {
                ViewExtKt.showSnackbar(binding.rlParent, playbackEvent.getMessage());
            } else {
                binding.playerView.updateStatus(playbackEvent.getStatus());
            }
        }));

        disposables.add(RxBus.INSTANCE.listen(ProgressEvent.class).subscribe(progress -> {
            binding.playerView.setProgress(progress.getPosition(), progress.getDuration());
        }));
    }
}
