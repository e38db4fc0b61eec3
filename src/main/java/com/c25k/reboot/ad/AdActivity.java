package com.c25k.reboot.ad;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. No ad SDK is built in; the home screen's banner place is handled by
 * AdManagerActivity.
 */
public class AdActivity extends AppCompatActivity {
}
