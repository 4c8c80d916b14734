/*
 * Names on-screen views with a string and finds them again from that name, and also converts JSON
 * arrays and passes events to a registered listener. getViewName produces the names that
 * findViewInActivity resolves: a string tag, a "PL_" tag, a resource entry name, or a "CD_"
 * content-description name for bottom-navigation and tab items. Under the REACT_NATIVE framework,
 * both naming and lookup use tags only. The React Native tag id is looked up once and kept in a
 * static field that all calls share.
 */
package so.plotline.insights.Helpers;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Plotline;

public class ViewUtils {

    public static ArrayList<JSONObject> parseJsonObjects(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (array == null) return list;

        // An entry that is not a JSON object throws JSONException and is logged and skipped, so
        // the result can be shorter than the array.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject curController = array.getJSONObject(i);
                list.add(curController);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public static List<String> parseJsonStrings(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array == null) return list;

        // Entries whose getString throws JSONException are logged and skipped.
        for (int i = 0; i < array.length(); i++) {
            try {
                String curString = array.getString(i);
                list.add(curString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public static Set<String> parseJsonStringSet(JSONArray array) {
        // Duplicate strings collapse into one entry, and the array's order is not kept.
        Set<String> set = new HashSet<>();
        if (array == null) return set;

        for (int i = 0; i < array.length(); i++) {
            try {
                String cur = array.getString(i);
                set.add(cur);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return set;
    }

    // Returns the name under which a view is identified
    public static String getViewName(View view) {
        if (view == null) return null;
        if (Plotline.getInstance().getFramework() != null && Plotline.getInstance().getFramework().equals("REACT_NATIVE")) {
            // A string tag set on the view takes precedence over the native-id tag
            if (view.getTag() != null && view.getTag() instanceof String) {
                return view.getTag().toString();
            }
            return getReactNativeTag(view);
        }
        // Outside React Native, only string tags starting with "PL_" serve as names, so a tag like
        // "header" falls through to the resource id.
        if (view.getTag() != null && view.getTag() instanceof String && view.getTag().toString().startsWith("PL_")) {
            return view.getTag().toString();
        }
        try {
            if (view.getId() != View.NO_ID) {
                Resources r = view.getResources();
                // getResourceEntryName throws for an id with no resource entry; the exception is
                // caught and the content-description check runs next.
                return r.getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((view instanceof BottomNavigationItemView
                || view instanceof TabLayout.TabView) && view.getContentDescription() != null) {
            // The "CD_" prefix tells findViewInActivity to search by content description, e.g.
            // "Home" becomes "CD_Home".
            return ("CD_" + view.getContentDescription().toString());
        }
        return null;
    }

    // Resource id of React Native's native-id tag, looked up once
    public static Integer rnNativeTagId = null;

    /**
     * Returns the string stored under React Native's native-id tag key, or null when there is
     * none.
     */
    public static String getReactNativeTag(View view) {
        if (rnNativeTagId == null) {
            try {
                rnNativeTagId = view.getResources().getIdentifier("view_tag_native_id", "id", view.getContext().getPackageName());
                DebugHelper.log("Found RN Native ID: " + rnNativeTagId);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure 0 is stored, so the lookup is not retried on later calls.
                rnNativeTagId = 0;
            }
        }
        if (rnNativeTagId != null) {
            final Object obj = view.getTag(rnNativeTagId);
            if (obj instanceof String) {
                return obj.toString();
            }
        }
        return null;
    }

    // Searches the view tree recursively for a React Native native-id tag
    public static View findViewByTag(View curView, String tag) {
        // Depth-first and pre-order: the current view is checked before its children, and the
        // first match in child order wins.
        final String curTag = getReactNativeTag(curView);
        if (curTag != null && curTag.equals(tag)) return curView;
        if (curView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) curView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                View v = findViewByTag(child, tag);
                if (v != null) return v;
            }
        }
        return null;
    }

    // finds the respective view in the current layout parent
    public static View findViewInActivity(Activity activity, View rootView, String viewName) {
        if (rootView != null && activity != null && viewName != null) {
            if (Plotline.getInstance().getFramework() != null && Plotline.getInstance().getFramework().equals("REACT_NATIVE")) {
                // findViewWithTag matches the plain view tag, which getViewName prefers under
                // React Native; the native-id tag is the fallback.
                final View viewByTag = rootView.findViewWithTag(viewName);
                if (viewByTag != null) return viewByTag;

                // If the above failed, need to do a more thorough search
                return findViewByTag(rootView, viewName);
            }
            if (viewName.startsWith("PL_")) {
                View view = rootView.findViewWithTag(viewName);
                if (view != null) return view;
            }

            // The length check needs text after the prefix, so a bare "CD_" skips this search.
            if (viewName.startsWith("CD_") && viewName.length() > 3) {
                final String trimmedViewName = viewName.substring(3);
                final ArrayList<View> outViews = new ArrayList<>();
                // if multiple items have the same content-desc, they will
                // all be returned in outViews ...
                // ... so extract a TabView/BottomBarItemView
                rootView.findViewsWithText(outViews, trimmedViewName, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (outViews.size() > 0) {
                    for (final View v : outViews) {
                        // Only a tab or bottom-navigation view is returned; other matches are
                        // ignored and the lookup falls through to the resource id.
                        if (v instanceof BottomNavigationItemView || v instanceof TabLayout.TabView) {
                            return v;
                        }
                    }
                }
            }

            // Last resort: the name is treated as a resource entry name of type id in the
            // activity's package.
            return rootView.findViewById(activity.getResources().getIdentifier(viewName, "id", activity.getPackageName()));
        } else {
            return null;
        }
    }

    public static void fireEvent(String type, JSONObject data) {
        if (Plotline.getInstance().getPlotlineEventListener() != null) {
            try {
                // Seconds rather than milliseconds, e.g. 12345 ms becomes 12.
                long timestamp = System.currentTimeMillis() / 1000;
                // A null data gets a fresh object; an object passed in is changed in place,
                // gaining "timestamp" and "userId" keys.
                if (data == null) data = new JSONObject();
                data.put("timestamp", timestamp);
                data.put("userId", Plotline.getInstance().getDefaultAttributes().getUserId());
                Plotline.getInstance().getPlotlineEventListener().onEvent(type, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
