package com.c25k.reboot;

import android.app.Application;

import com.c25k.reboot.achievements.client.AchievementsInfo;
import com.c25k.reboot.achievements.client.RunAchievementClient;
import com.c25k.reboot.database.RealmMigrations;
import com.c25k.reboot.rateme.RunningAppRateCasesBuilder;
import com.c25k.reboot.subscription.AppSubscriptionInitializer;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.zenlabs.achievements.api.Achievements;
import com.zenlabs.achievements.api.AchievementsConfig;
import com.zenlabs.rateme.AppRater;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import timber.log.Timber;

/**
 * The application: holds the process-wide app context and the current skin, and starts the
 * libraries that no screen starts.
 */
public class RunningApp extends Application {

    private static final String TAG = RunningApp.class.getSimpleName();

    /**
     * The Realm schema version before the Exercise "route" field was added; RealmMigrations adds
     * the field when migrating from it.
     */
    public static final long DB_SCHEMA_OLD_VERSION = 0;
    public static final long DB_SCHEMA_VERSION = 1;

    private static RunningApp app;

    private SkinData skinData = SkinData.forSkinType(SkinData.SKIN_LIGHT);

    private RealmConfiguration realmConfiguration;

    public static RunningApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        SharedPreferencesUtils.getInstance().init(this);

        initRealm();

        // The process may create the application more than once (tests); plant one tree only.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        setAppSkinColor(SharedPreferencesUtils.getInstance().get(SharedPreferencesUtils.SKIN_TYPE, SkinData.SKIN_LIGHT));

        initLibraries();
    }

    /**
     * Starts the subscription, achievements and rate-me libraries; the screens only use them.
     */
    private void initLibraries() {
        new AppSubscriptionInitializer(this).initialize();

        Achievements.INSTANCE.setConfig(new AchievementsConfig(AchievementsInfo.getAppSource(),
                                                               new RunAchievementClient(() -> this)));

        AppRater.INSTANCE.setup(this, new RunningAppRateCasesBuilder().buildRateCases());

        LogService.log(TAG, "Libraries started");
    }

    private void initRealm() {
        Realm.init(this);
        realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(DB_SCHEMA_VERSION)
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    public SkinData getSkinData() {
        return skinData;
    }

    /**
     * "DARK" selects the dark skin; any other value the light one.
     */
    public void setAppSkinColor(String skinType) {
        skinData = SkinData.forSkinType(skinType);
    }
}
