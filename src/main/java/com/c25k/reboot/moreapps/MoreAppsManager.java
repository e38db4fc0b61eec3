package com.c25k.reboot.moreapps;

import android.content.Context;

import com.plist.xml.parser.Array;
import com.plist.xml.parser.Dict;

import java.util.ArrayList;

/**
 * Builds the more apps lists from the three arrays of the more apps plist. Each entry is a dict:
 * <ul>
 * <li>subscriptions and apps: name, url, image (icon), panel_image (banner), new</li>
 * <li>bundles: name, icon, background, new and buttons, an array of dicts with link, image, x, y,
 * width and height</li>
 * </ul>
 * A missing string reads as "", a missing number as 0. An item counts as new when its new flag is
 * set and the user has not seen it yet (UtilsMoreAppsAlerts). A null array gives an empty list.
 */
public class MoreAppsManager {

    private final Context context;
    private final ArrayList<App> subscriptions;
    private final ArrayList<App> apps;
    private final ArrayList<BundlePage> bundlePages;

    public MoreAppsManager(Context context, Array subscriptions, Array apps, Array bundles) {
        this.context = context;
        this.subscriptions = parseApps(subscriptions);
        this.apps = parseApps(apps);
        this.bundlePages = parseBundlePages(bundles);
    }

    public ArrayList<App> getSubscriptions() {
        return subscriptions;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public ArrayList<BundlePage> getBundlePages() {
        return bundlePages;
    }

    private ArrayList<App> parseApps(Array array) {
        ArrayList<App> result = new ArrayList<>();
        for (Dict dict : getDicts(array)) {
            String name = getString(dict, "name");
            result.add(new App(name,
                    getString(dict, "url"),
                    getString(dict, "image"),
                    getString(dict, "panel_image"),
                    isNew(dict, name)));
        }
        return result;
    }

    private ArrayList<BundlePage> parseBundlePages(Array array) {
        ArrayList<BundlePage> result = new ArrayList<>();
        for (Dict dict : getDicts(array)) {
            ArrayList<BundleButton> buttons = new ArrayList<>();
            for (Dict buttonDict : getDicts(dict.getConfigurationArray("buttons"))) {
                buttons.add(new BundleButton(
                        getString(buttonDict, "link"),
                        getString(buttonDict, "image"),
                        getInt(buttonDict, "x"),
                        getInt(buttonDict, "y"),
                        getInt(buttonDict, "width"),
                        getInt(buttonDict, "height")));
            }
            String name = getString(dict, "name");
            result.add(new BundlePage(name,
                    getString(dict, "icon"),
                    getString(dict, "background"),
                    buttons,
                    isNew(dict, name)));
        }
        return result;
    }

    private boolean isNew(Dict dict, String name) {
        return getInt(dict, "new") == 1 && !UtilsMoreAppsAlerts.isAlertSaved(context, name);
    }

    private static ArrayList<Dict> getDicts(Array array) {
        ArrayList<Dict> dicts = new ArrayList<>();
        if (array == null) {
            return dicts;
        }
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            if (item instanceof Dict) {
                dicts.add((Dict) item);
            }
        }
        return dicts;
    }

    private static String getString(Dict dict, String key) {
        String value = dict.getConfiguration(key) != null ? dict.getConfiguration(key).getValue() : null;
        return value == null ? "" : value;
    }

    private static int getInt(Dict dict, String key) {
        Integer value = dict.getConfigurationInteger(key) != null ? dict.getConfigurationInteger(key).getValue() : null;
        return value == null ? 0 : value;
    }
}
