package com.c25k.reboot.home;

/**
 * The home screen as its presenter sees it: what changes when the unlock state changes.
 */
public interface MainScreenView {

    void removeAds();

    void unlockStats();

    void updateWorkouts();

    void unlockMusic();
}
